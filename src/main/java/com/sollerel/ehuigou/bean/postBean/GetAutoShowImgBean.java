/*
 * Wraps a code and message around a DataBean whose single field is a list of items, each with an
 * id, title, message and image string. Every level has getters only, so reflection fills it, and a
 * level that was never filled makes its getter return null.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.util.List;

public class GetAutoShowImgBean {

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

        private List<ItemBean> item;

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean {

            private String item_id;
            private String item_title;
            private String item_msg;
            private String item_img;

            public String getItem_id() {
                return item_id;
            }

            public String getItem_title() {
                return item_title;
            }

            public String getItem_msg() {
                return item_msg;
            }

            public String getItem_img() {
                return item_img;
            }
        }
    }
}
