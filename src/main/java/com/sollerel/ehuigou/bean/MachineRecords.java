/*
 * Holds only a list of DataBean records, with no code or msg. Each record has virtualSn, add_time,
 * type_name, check_msg and three status fields, all Strings.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class MachineRecords {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String virtualSn;
        private String add_time;
        private String type_name;
        private String check_msg;
        /**
         * The three status fields are independent Strings; nothing here links check_status to
         * check_msg or to the other statuses, and no values for them are defined in this class.
         */
        private String check_status;
        private String order_status;
        private String type_status;

        public String getVirtualSn() {
            return virtualSn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getType_name() {
            return type_name;
        }

        public String getCheck_msg() {
            return check_msg;
        }

        public String getCheck_status() {
            return check_status;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getType_status() {
            return type_status;
        }
    }
}
