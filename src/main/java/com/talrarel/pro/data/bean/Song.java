/*
 * An empty serializable type with no fields or methods.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class Song implements Serializable {
}
