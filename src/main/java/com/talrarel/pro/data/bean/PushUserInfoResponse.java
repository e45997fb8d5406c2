/*
 * Wraps a DataBean that declares no fields, so data carries nothing beyond being present or null.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class PushUserInfoResponse implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {
    }
}
