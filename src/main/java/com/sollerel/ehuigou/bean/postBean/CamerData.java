/*
 * Models a three-level tree: a code sits over a DataBean that gives a type name, a max_price, an
 * explanation and a list of ItemBean groups, and each group holds its own ArrayList of
 * ItemListBean entries. The top two classes are read-only. The two lowest levels have full getters
 * and setters and implement Serializable, so a group and its entries can be written out by Java
 * serialization and rebuilt elsewhere.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CamerData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String type_name;
        private String max_price;
        private String explain;
        private List<ItemBean> item;

        public String getType_name() {
            return type_name;
        }

        public String getMax_price() {
            return max_price;
        }

        public String getExplain() {
            return explain;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * Serializing an ItemBean also serializes its item_list; this works because ArrayList and
         * ItemListBean are both Serializable and every other field is a String.
         */
        public static class ItemBean implements Serializable {

            private String item_id;
            private String item_name;
            private String item_img;
            /**
             * Typed as ArrayList rather than List, so any value it holds is an ArrayList or a
             * subclass, which is serializable by type.
             */
            private ArrayList<ItemListBean> item_list;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getItem_img() {
                return item_img;
            }

            public void setItem_img(String item_img) {
                this.item_img = item_img;
            }

            /**
             * Hands out the stored list itself, so adding to or removing from the result changes
             * this group.
             */
            public ArrayList<ItemListBean> getItem_list() {
                return item_list;
            }

            public void setItem_list(ArrayList<ItemListBean> item_list) {
                this.item_list = item_list;
            }

            public static class ItemListBean implements Serializable {

                private String item_id;
                private String item_img;
                private String item_msg;
                private String item_title;

                public String getItem_id() {
                    return item_id;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public String getItem_img() {
                    return item_img;
                }

                public void setItem_img(String item_img) {
                    this.item_img = item_img;
                }

                public String getItem_msg() {
                    return item_msg;
                }

                public void setItem_msg(String item_msg) {
                    this.item_msg = item_msg;
                }

                public String getItem_title() {
                    return item_title;
                }

                public void setItem_title(String item_title) {
                    this.item_title = item_title;
                }
            }
        }
    }
}
