/*
 * Read-only code and message; both getters return null until reflection fills the fields.
 */
package com.sollerel.ehuigou.bean.postBean;

public class SendSdFhResultBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
