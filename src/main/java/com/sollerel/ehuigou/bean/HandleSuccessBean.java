/*
 * Holds code, msg and a DataBean with an int type plus msg, msgs and url Strings.
 */
package com.sollerel.ehuigou.bean;

public class HandleSuccessBean {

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

        /**
         * type is an int, so an absent value reads as 0; the data object's msg is a separate field
         * from the outer msg.
         */
        private int type;
        private String msg;
        private String msgs;
        private String url;

        public int getType() {
            return type;
        }

        public String getMsg() {
            return msg;
        }

        public String getMsgs() {
            return msgs;
        }

        public String getUrl() {
            return url;
        }
    }
}
