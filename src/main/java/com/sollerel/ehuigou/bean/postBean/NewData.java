/*
 * Models a code, a message and a list of groups. Each group carries a title, a title_id and a list
 * of entries, and each entry holds a cart_id, a status, an order serial, a type name, a
 * type_sn_id, a time, a price and an int is_open. Besides these received values, each group has
 * show and fatherChoose flags and each entry has a childerChoose flag. All three flags are false
 * by default and have setters, so other code can mark groups and entries while the rest of the
 * data stays read-only.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.util.List;

public class NewData {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String title_id;
        private List<DatasBean> datas;
        private boolean show;
        private boolean fatherChoose;

        public String getTitle() {
            return title;
        }

        public String getTitle_id() {
            return title_id;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * Uses a get prefix for a boolean, unlike isShow, so code that looks up this accessor by
         * name must call getFatherChoose.
         */
        public boolean getFatherChoose() {
            return fatherChoose;
        }

        public void setFatherChoose(boolean fatherChoose) {
            this.fatherChoose = fatherChoose;
        }

        public static class DatasBean {

            private String cart_id;
            private String stauts;
            private String order_sn;
            private String type_name;
            private String type_sn_id;
            private String add_time;
            private String price;
            /**
             * An int that stays 0 when not filled, while the other received values are strings
             * that stay null.
             */
            private int is_open;
            private boolean childerChoose;

            public String getCart_id() {
                return cart_id;
            }

            public String getStauts() {
                return stauts;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getType_name() {
                return type_name;
            }

            public String getType_sn_id() {
                return type_sn_id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getPrice() {
                return price;
            }

            public int getIs_open() {
                return is_open;
            }

            public boolean isChilderChoose() {
                return childerChoose;
            }

            public void setChilderChoose(boolean childerChoose) {
                this.childerChoose = childerChoose;
            }
        }
    }
}
