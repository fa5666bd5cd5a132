/*
 * Holds code, msg and a DataBean with count, a count_price total and a list of ListBean orders.
 * Each order has its id, order_sn, type name, price and add_time as Strings.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class GetMyWaitOrder {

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
         * count and count_price are Strings delivered alongside the list; nothing here recomputes
         * them from it, so they can differ from list.size() or from the sum of the prices.
         */
        private String count;
        private String count_price;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public String getCount_price() {
            return count_price;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String order_id;
            private String order_sn;
            private String type_name;
            private String order_price;
            private String add_time;
            /**
             * cheack is the only writable field and defaults to false; it is a per-item boolean
             * kept on the bean itself, so it is lost when the list is replaced by a new response.
             */
            private boolean cheack;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getType_name() {
                return type_name;
            }

            public String getOrder_price() {
                return order_price;
            }

            public String getAdd_time() {
                return add_time;
            }

            public boolean isCheack() {
                return cheack;
            }

            public void setCheack(boolean cheack) {
                this.cheack = cheack;
            }
        }
    }
}
