/*
 * Wraps a status code, a message and one nested user record, all read-only from outside, since the
 * outer class has getters but no setters and its fields can be filled only by reflection. The
 * nested UserEntity is mapped by ORMLite to the tb_user table: each annotated field becomes a
 * column, and id is assigned on insert. Only is_set_alipay, is_set_alipay_pswd and phone have
 * setters, so they alone can be changed through ordinary calls.
 */
package com.sollerel.ehuigou.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

public class UserBean {

    private String code;
    private String msg;
    private UserEntity data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserEntity getData() {
        return data;
    }

    @DatabaseTable(tableName = "tb_user")
    public static class UserEntity {

        /**
         * With generatedId, ORMLite fills this value when the row is created, so it stays null on
         * a new object until it is saved; no accessor here exposes it.
         */
        @DatabaseField(generatedId = true)
        private Integer id;
        @DatabaseField
        private String admin_id;
        @DatabaseField
        private String store_id;
        @DatabaseField
        private String store_name;
        @DatabaseField
        private String s_affiliation_firm_name;
        @DatabaseField
        private String is_set_alipay;
        @DatabaseField
        private int is_set_alipay_pswd;
        @DatabaseField
        private int is_house;
        @DatabaseField
        private String pay_type;
        @DatabaseField
        private String phone;

        public String getAdmin_id() {
            return admin_id;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getS_affiliation_firm_name() {
            return s_affiliation_firm_name;
        }

        public String getIs_set_alipay() {
            return is_set_alipay;
        }

        public void setIs_set_alipay(String is_set_alipay) {
            this.is_set_alipay = is_set_alipay;
        }

        public int getIs_set_alipay_pswd() {
            return is_set_alipay_pswd;
        }

        public void setIs_set_alipay_pswd(int is_set_alipay_pswd) {
            this.is_set_alipay_pswd = is_set_alipay_pswd;
        }

        public int getIs_house() {
            return is_house;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
