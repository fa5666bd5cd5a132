/*
 * Wraps only a Serializable DataBean of six String fields: type_sn_id, house_id, pay_mode,
 * user_name, user_id_number and pay_account. The outer class holds no field of its own and serves
 * only as a namespace.
 */
package com.sollerel.ehuigou.bean;

import java.io.Serializable;

public class PriceBean {

    /**
     * Serializable with getters only, so a filled instance can be passed in an Intent or Bundle as
     * it is.
     */
    public static class DataBean implements Serializable {

        private String type_sn_id;
        private String house_id;
        private String pay_mode;
        private String user_name;
        private String user_id_number;
        private String pay_account;

        public String getType_sn_id() {
            return type_sn_id;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getPay_mode() {
            return pay_mode;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_id_number() {
            return user_id_number;
        }

        public String getPay_account() {
            return pay_account;
        }
    }
}
