/*
 * Collects a token, an int admin_id and two Alipay account strings through setters only; admin_id
 * stays 0 and the strings stay null until set, and nothing here reads them back.
 */
package com.sollerel.ehuigou.bean.postBean;

public class AlipayBean {

    private String token;
    private int admin_id;
    private String alipay_id;
    private String alipay_name;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setAlipay_id(String alipay_id) {
        this.alipay_id = alipay_id;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }
}
