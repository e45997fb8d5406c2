/*
 * Holds its data as a public list of string lists.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.List;

public class CountryCodeResponse implements Serializable {

    public List<List<String>> data;
}
