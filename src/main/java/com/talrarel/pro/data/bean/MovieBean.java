/*
 * Serializable type with no fields of its own.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class MovieBean implements Serializable {
}
