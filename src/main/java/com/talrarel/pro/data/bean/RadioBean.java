/*
 * Carries no state; serializing it writes only the class and no field values.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class RadioBean implements Serializable {
}
