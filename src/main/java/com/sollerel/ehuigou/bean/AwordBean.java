/*
 * Holds a response with code and msg plus a DataBean of three totals and two item lists. All
 * fields have only getters, so nothing in this class sets them.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class AwordBean {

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
         * The totals are Strings and the class does no parsing, so arithmetic needs a conversion
         * outside it, where a null or non-numeric value has to be handled.
         */
        private String count_price;
        private String received;
        private String not_receive;
        private List<ReceivedsBean> receiveds;
        /**
         * not_receives reuses ReceivedsBean, so both lists share one item shape: id, state,
         * type_name and price.
         */
        private List<ReceivedsBean> not_receives;

        public String getCount_price() {
            return count_price;
        }

        public String getReceived() {
            return received;
        }

        public String getNot_receive() {
            return not_receive;
        }

        public List<ReceivedsBean> getReceiveds() {
            return receiveds;
        }

        public List<ReceivedsBean> getNot_receives() {
            return not_receives;
        }

        public static class ReceivedsBean {

            private String id;
            private String state;
            private String type_name;
            private String price;

            public String getId() {
                return id;
            }

            public String getState() {
                return state;
            }

            public String getType_name() {
                return type_name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
