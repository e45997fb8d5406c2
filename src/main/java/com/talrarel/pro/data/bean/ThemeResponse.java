/*
 * Carries the list of ThemeBean entries that a theme reply returns.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class ThemeResponse implements Serializable {

    public List<ThemeBean> data;
}
