/*
 * Reads back a code, a message and a DataBean with is_ce, cart_id and a price; price is an int, so
 * it stays 0 when never filled, unlike the null strings beside it.
 */
package com.sollerel.ehuigou.bean.postBean;

public class GetPriceBean {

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

        private String is_ce;
        private int price;
        private String cart_id;

        public String getIs_ce() {
            return is_ce;
        }

        public int getPrice() {
            return price;
        }

        public String getCart_id() {
            return cart_id;
        }
    }
}
