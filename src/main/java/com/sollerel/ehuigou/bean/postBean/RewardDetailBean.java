/*
 * Reads back a code, a message and a DataBean of three strings: price, deal_sn and add_time.
 * Because price and add_time are strings, callers must parse them for arithmetic or date work, and
 * getData returns null when no DataBean was filled.
 */
package com.sollerel.ehuigou.bean.postBean;

public class RewardDetailBean {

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
        private String deal_sn;
        private String add_time;

        public String getPrice() {
            return price;
        }

        public String getDeal_sn() {
            return deal_sn;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
