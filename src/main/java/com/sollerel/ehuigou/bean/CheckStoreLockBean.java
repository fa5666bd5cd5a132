/*
 * Holds code, msg and a DataBean whose is_lock value is a String rather than a boolean, so any
 * test of it is a String comparison.
 */
package com.sollerel.ehuigou.bean;

public class CheckStoreLockBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String is_lock;

        public String getIs_lock() {
            return is_lock;
        }
    }
}
