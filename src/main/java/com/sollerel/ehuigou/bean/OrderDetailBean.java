/*
 * Holds code, msg and a DataBean describing one deal: id, serial, add_time, store_name, the totals
 * count_order and count_price, and the OrdersBean items in it. OrdersBean is Serializable, so a
 * single item can be put into an Intent or Bundle; DataBean and the outer class are not
 * Serializable.
 */
package com.sollerel.ehuigou.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean {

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
        private String deal_sn;
        private String add_time;
        private String store_name;
        /**
         * count_order and count_price are Strings delivered with the list; nothing here checks
         * them against orders.size() or the sum of order_price.
         */
        private String count_order;
        private String count_price;
        private List<OrdersBean> orders;

        public String getDeal_id() {
            return deal_id;
        }

        public String getDeal_sn() {
            return deal_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getCount_order() {
            return count_order;
        }

        public String getCount_price() {
            return count_price;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        /**
         * Serializable with no declared serialVersionUID, so one is computed from the class shape;
         * adding or renaming a field changes it, and copies written before the change no longer
         * read back.
         */
        public static class OrdersBean implements Serializable {

            private String order_id;
            private String order_sn;
            private String type_name;
            private String order_price;
            private String cate_id;
            private String type_id;
            /**
             * A list of Strings per item, separate from the response's own msg String.
             */
            private List<String> msg;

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

            public String getCate_id() {
                return cate_id;
            }

            public String getType_id() {
                return type_id;
            }

            public List<String> getMsg() {
                return msg;
            }
        }
    }
}
