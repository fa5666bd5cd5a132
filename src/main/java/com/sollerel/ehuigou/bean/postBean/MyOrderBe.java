/*
 * Carries a single store_id string, set but never read here.
 */
package com.sollerel.ehuigou.bean.postBean;

public class MyOrderBe {

    private String store_id;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
