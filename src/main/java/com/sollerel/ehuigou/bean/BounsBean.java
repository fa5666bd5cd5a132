/*
 * Holds code, msg and a DataBean whose single field is price, kept as a String; getData returns
 * null when no data object was filled.
 */
package com.sollerel.ehuigou.bean;

public class BounsBean {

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

        private String price;

        public String getPrice() {
            return price;
        }
    }
}
