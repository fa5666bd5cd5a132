/*
 * Exposes, through getters only, a code and message around one DataBean of six store strings: its
 * wl value, principal, phone, province, city and address. Nothing here sets them, so reflection
 * must fill them, and each getter returns null for a field that was never filled.
 */
package com.sollerel.ehuigou.bean.postBean;

public class GetStoreAddrBean {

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

        private String store_wl;
        private String store_principal;
        private String store_phone;
        private String province;
        private String city;
        private String store_addr;

        public String getStore_wl() {
            return store_wl;
        }

        public String getStore_principal() {
            return store_principal;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getStore_addr() {
            return store_addr;
        }
    }
}
