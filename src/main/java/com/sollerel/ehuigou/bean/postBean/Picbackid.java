/*
 * Read-only code, message and list of strings; getData returns the stored list itself, or null
 * when it was never filled.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.util.List;

public class Picbackid {

    private String code;
    private String msg;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
