/*
 * Read-only shape of a paged response: code and msg, then data holding a count string and a list
 * of records, each record carrying its own list of orders. There are no setters, so every field
 * stays at its default (null, or 0 for the int flags) unless filled from outside the class. Only
 * the two innermost record classes implement Serializable, so a record or an order can be
 * serialized on its own, while getMyWlOrder and DataBean cannot.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.io.Serializable;
import java.util.List;

public class getMyWlOrder {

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
         * The count arrives as text, so a caller needing a number must parse it and handle a null
         * or non-numeric value.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        /**
         * Returns the list held by the bean, not a copy, so changes made through it show up in
         * this object.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, unlike DataBean, so a single record can be written out without its
         * container.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String wuliu_sn;
            /**
             * Both count and shou_count are strings; comparing them as numbers needs parsing
             * first.
             */
            private String count;
            private String shou_count;
            private String gongsi;
            private String send_time;
            private String get_time;
            private String wuliu_stauts;
            private String kuaidi_sn;
            private String is_biu;
            /**
             * is_show and is_del are ints, unlike the string is_biu, so a value that was never
             * filled reads as 0 rather than null.
             */
            private int is_show;
            private int is_del;
            /**
             * The field is not transient, so serializing a record also serializes this list, and
             * the list object itself must be serializable.
             */
            private List<OrderListBean> order_list;

            public String getId() {
                return id;
            }

            public String getWuliu_sn() {
                return wuliu_sn;
            }

            public String getCount() {
                return count;
            }

            public String getShou_count() {
                return shou_count;
            }

            public String getGongsi() {
                return gongsi;
            }

            public String getSend_time() {
                return send_time;
            }

            public String getGet_time() {
                return get_time;
            }

            public String getWuliu_stauts() {
                return wuliu_stauts;
            }

            public String getKuaidi_sn() {
                return kuaidi_sn;
            }

            public String getIs_biu() {
                return is_biu;
            }

            public int getIs_show() {
                return is_show;
            }

            public int getIs_del() {
                return is_del;
            }

            public List<OrderListBean> getOrder_list() {
                return order_list;
            }

            /**
             * Not the database class of the same simple name in com.sollerel.ehuigou.db; the two
             * share no code.
             */
            public static class OrderListBean implements Serializable {

                private String order_id;
                private String order_sn;
                private String type_name;
                /**
                 * The price is kept as text, so totals over orders need each value parsed.
                 */
                private String order_price;
                private String add_time;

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
            }
        }
    }
}
