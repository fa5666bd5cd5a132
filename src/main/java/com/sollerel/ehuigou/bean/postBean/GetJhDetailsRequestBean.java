/*
 * Models a code, a message and a DataBean holding a type name, a price, a failure remark, a list
 * of name/value pairs and a list of image entries, each entry with a url and an int is_ok. Every
 * class in the tree implements Serializable and has getters only. Once reflection has filled the
 * object, the whole tree can be passed on through Java serialization.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.io.Serializable;
import java.util.List;

public class GetJhDetailsRequestBean implements Serializable {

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

    public static class DataBean implements Serializable {

        private String type_name;
        private String price;
        /**
         * Declared as List, so serialization succeeds only if the list instance stored here is
         * itself serializable.
         */
        private List<MsgBean> msg;
        private List<ImgListBean> img_list;
        private String failure_remark;

        public String getType_name() {
            return type_name;
        }

        public String getPrice() {
            return price;
        }

        public List<MsgBean> getMsg() {
            return msg;
        }

        public List<ImgListBean> getImg_list() {
            return img_list;
        }

        public String getFailure_remark() {
            return failure_remark;
        }

        public static class MsgBean implements Serializable {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        public static class ImgListBean implements Serializable {

            private String url;
            private int is_ok;

            public String getUrl() {
                return url;
            }

            public int getIs_ok() {
                return is_ok;
            }
        }
    }
}
