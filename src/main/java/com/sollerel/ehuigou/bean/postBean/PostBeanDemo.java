/*
 * Reads a code and one int cart_id nested in a DataBean; getCart_id returns 0 when the value was
 * never filled.
 */
package com.sollerel.ehuigou.bean.postBean;

public class PostBeanDemo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int cart_id;

        public int getCart_id() {
            return cart_id;
        }
    }
}
