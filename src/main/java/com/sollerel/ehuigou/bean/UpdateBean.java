/*
 * Holds code, msg and a DataBean with a version String and an int is_update, which reads 0 when
 * absent.
 */
package com.sollerel.ehuigou.bean;

public class UpdateBean {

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

    /**
     * Prints data with the default toString, because DataBean does not override it, so version and
     * is_update do not appear in the output.
     */
    @Override
    public String toString() {
        return "UpdateBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        private String version;
        private int is_update;

        public String getVersion() {
            return version;
        }

        public int getIs_update() {
            return is_update;
        }
    }
}
