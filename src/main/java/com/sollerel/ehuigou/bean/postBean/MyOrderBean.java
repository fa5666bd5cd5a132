/*
 * Holds an int store_id and an int p, both 0 by default; only p can be read back.
 */
package com.sollerel.ehuigou.bean.postBean;

public class MyOrderBean {

    private int store_id;
    private int p;

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }
}
