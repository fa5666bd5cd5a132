/*
 * Holds a list of banks, each with a bank_name and a bank_key; unlike most beans here it has no
 * code or msg field.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class BankBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bank_name;
        private String bank_key;

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_key() {
            return bank_key;
        }
    }
}
