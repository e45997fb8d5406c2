/*
 * Wraps one UserInfo under data.
 */
package com.talrarel.pro.mvc.model;

import java.io.Serializable;

public class UserInfoResponse implements Serializable {

    public UserInfo data;
}
