/*
 * Bundles a list of ComputerBean.DataBean pairs with int ids for type, order, admin and store, a
 * token and two strings, leftstr and rightstr, all set through setters and never read here.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.util.List;

public class PricePostBean {

    private List<ComputerBean.DataBean> computerBeen;
    private int type_id;
    private int order_id;
    private int admin_id;
    private String token;
    private int store_id;
    private String leftstr;
    private String rightstr;

    /**
     * Stores the caller's list reference, so changes made to that list after this call show up in
     * this object.
     */
    public void setComputerBeen(List<ComputerBean.DataBean> computerBeen) {
        this.computerBeen = computerBeen;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setLeftstr(String leftstr) {
        this.leftstr = leftstr;
    }

    public void setRightstr(String rightstr) {
        this.rightstr = rightstr;
    }
}
