/*
 * Holds a long contentLength, which reads 0 until assigned, so zero and unset look alike.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class ResponseLengthBean implements Serializable {

    public long contentLength;
}
