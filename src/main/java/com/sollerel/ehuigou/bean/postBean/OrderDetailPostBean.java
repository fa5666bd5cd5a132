/*
 * Carries a token and two int ids, admin_id and deal_id, set through setters; each id stays 0 if
 * skipped.
 */
package com.sollerel.ehuigou.bean.postBean;

public class OrderDetailPostBean {

    private String token;
    private int admin_id;
    private int deal_id;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setDeal_id(int deal_id) {
        this.deal_id = deal_id;
    }
}
