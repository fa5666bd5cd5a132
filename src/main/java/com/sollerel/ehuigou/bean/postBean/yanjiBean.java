/*
 * Read-only result: data holds a type name, a price string and a list of items, each with an id,
 * name, image, message, an int result and a nested list of entries. item_result is the one field
 * with a setter, so it alone can be changed after the object is filled. Only the item and entry
 * classes implement Serializable.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.io.Serializable;
import java.util.List;

public class yanjiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String type_name;
        /**
         * The price is text; arithmetic on it needs parsing.
         */
        private String price;
        private List<ItemListBean> item_list;

        public String getType_name() {
            return type_name;
        }

        public String getPrice() {
            return price;
        }

        public List<ItemListBean> getItem_list() {
            return item_list;
        }

        /**
         * Serializable so an item can be written out alone; serializing it also writes its
         * new_array list.
         */
        public static class ItemListBean implements Serializable {

            private String item_id;
            private String item_name;
            private String item_img;
            private String result_msg;
            /**
             * An int, so an unfilled result reads as 0, not null.
             */
            private int item_result;
            private List<NewArrayBean> new_array;

            public String getItem_id() {
                return item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public String getItem_img() {
                return item_img;
            }

            public String getResult_msg() {
                return result_msg;
            }

            public int getItem_result() {
                return item_result;
            }

            /**
             * Changes only this item in place; nothing else in these classes reads the value back.
             */
            public void setItem_result(int item_result) {
                this.item_result = item_result;
            }

            /**
             * Returns the held list itself, which may be null when the entry list was never
             * filled.
             */
            public List<NewArrayBean> getNew_array() {
                return new_array;
            }

            /**
             * Each entry has an id, image, message and title, all strings that may be null.
             */
            public static class NewArrayBean implements Serializable {

                private String item_id;
                private String item_img;
                private String item_msg;
                private String item_title;

                public String getItem_id() {
                    return item_id;
                }

                public String getItem_img() {
                    return item_img;
                }

                public String getItem_msg() {
                    return item_msg;
                }

                public String getItem_title() {
                    return item_title;
                }
            }
        }
    }
}
