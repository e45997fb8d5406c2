/*
 * Groups the details of a log entry: the url, the request parameters, the result, the error
 * message, and start and end times, all as strings.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class ErrorLogBean implements Serializable {

    public String url;
    public String requestParam;
    public String result;
    public String errorMsg;
    public String startTime;
    public String endTime;
}
