/*
 * Models a nested reply: a code and message wrap a DataBean, which holds a count, a count_price
 * and a list of ListBean rows. Each row describes one order with its serial, type, time, price,
 * user name and two status strings. Every level has getters only, so values arrive through
 * reflection. Numeric-looking fields such as count and order_price stay strings that callers must
 * parse themselves.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.util.List;

public class AllOrderBean {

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

        private String count;
        private String count_price;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public String getCount_price() {
            return count_price;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that edits it changes
         * this object; it is null if nothing filled it.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String order_sn;
            private String type_name;
            private String add_time;
            private String order_price;
            private String user_name;
            private String wuliu_status;
            private String order_state;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getType_name() {
                return type_name;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getWuliu_status() {
                return wuliu_status;
            }

            public String getOrder_state() {
                return order_state;
            }
        }
    }
}
