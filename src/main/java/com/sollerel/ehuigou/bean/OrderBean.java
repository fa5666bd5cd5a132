/*
 * Holds code, msg and a DataBean whose single field is deal_id, kept as a String; getData returns
 * null if no data object was filled.
 */
package com.sollerel.ehuigou.bean;

public class OrderBean {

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

        private String deal_id;

        public String getDeal_id() {
            return deal_id;
        }
    }
}
