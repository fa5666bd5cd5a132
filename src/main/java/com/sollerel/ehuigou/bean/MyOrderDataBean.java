/*
 * Holds code, msg and a DataBean with an int page and three deal lists: all, handle and
 * accomplish. Each deal has deal_id, deal_sn, add_time and a goods list of GoodsBean entries with
 * type_name and order_price; only AllBean adds a state String. The three deal classes share no
 * supertype, so code that treats them alike has to handle each type separately.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class MyOrderDataBean {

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
         * page is an int, so it reads 0 if absent; the class does not tie it to any one of the
         * three lists.
         */
        private int page;
        private List<AllBean> all;
        private List<HandleBean> handle;
        private List<AccomplishBean> accomplish;

        public int getPage() {
            return page;
        }

        public List<AllBean> getAll() {
            return all;
        }

        public List<HandleBean> getHandle() {
            return handle;
        }

        public List<AccomplishBean> getAccomplish() {
            return accomplish;
        }

        /** A device of a deal, as all three lists show it. */
        public static class GoodsBean {

            private String type_name;
            private String order_price;

            public String getType_name() {
                return type_name;
            }

            public String getOrder_price() {
                return order_price;
            }
        }

        /**
         * The only deal type with state; HandleBean and AccomplishBean have the same fields
         * without it.
         */
        public static class AllBean {

            private String deal_id;
            private String deal_sn;
            private String add_time;
            private String state;
            /**
             * A deal can list several goods. Each order_price is a String for one item, so a deal
             * total needs parsing and summing outside this class.
             */
            private List<GoodsBean> goods;

            public String getDeal_id() {
                return deal_id;
            }

            public String getDeal_sn() {
                return deal_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getState() {
                return state;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }
        }

        /**
         * Has the same fields as AccomplishBean but is a separate class, so a field added to one
         * has to be added to the other to keep the two lists alike.
         */
        public static class HandleBean {

            private String deal_id;
            private String deal_sn;
            private String add_time;
            private List<GoodsBean> goods;

            public String getDeal_id() {
                return deal_id;
            }

            public String getDeal_sn() {
                return deal_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }
        }

        public static class AccomplishBean {

            private String deal_id;
            private String deal_sn;
            private String add_time;
            private List<GoodsBean> goods;

            public String getDeal_id() {
                return deal_id;
            }

            public String getDeal_sn() {
                return deal_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }
        }
    }
}
