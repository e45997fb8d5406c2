/*
 * Empty Serializable type that adds no fields or methods to Object.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class MusicBean implements Serializable {
}
