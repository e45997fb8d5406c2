package com.talrarel.pro.data.bean;

import java.io.Serializable;

/**
 * Reply envelope {"status":200,"msg":..} that NetClient reads before handing the body on.
 */
public class ApiResponse implements Serializable {

    public int status;
    public String msg;
}
