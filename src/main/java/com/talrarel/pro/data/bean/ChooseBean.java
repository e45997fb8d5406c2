/*
 * Pairs a text label with a selected flag, both public and writable.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class ChooseBean implements Serializable {

    public String desc;
    public boolean isSelect;
}
