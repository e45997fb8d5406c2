/*
 * Holds only an int status, which reads 0 until assigned.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class SendCodeResponse implements Serializable {

    public int status;
}
