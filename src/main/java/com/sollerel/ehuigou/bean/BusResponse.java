/*
 * Same shape as BaseBean: only code and msg Strings, read through getters.
 */
package com.sollerel.ehuigou.bean;

public class BusResponse {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
