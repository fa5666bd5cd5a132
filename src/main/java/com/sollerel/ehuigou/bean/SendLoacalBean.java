/*
 * Holds only the code and msg Strings, with getters only.
 */
package com.sollerel.ehuigou.bean;

public class SendLoacalBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
