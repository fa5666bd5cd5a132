/*
 * Collects a token, an admin_id, a deal_id, an order_id and a remark through setters only; the
 * three ids are ints that stay 0 if not set, and no field can be read back without reflection.
 */
package com.sollerel.ehuigou.bean.postBean;

public class OrderDeletePostBean {

    private String token;
    private int admin_id;
    private int deal_id;
    private int order_id;
    private String remark;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setDeal_id(int deal_id) {
        this.deal_id = deal_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
