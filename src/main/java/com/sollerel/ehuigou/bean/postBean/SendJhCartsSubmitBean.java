/*
 * Carries store_id, title and cart_id as strings, each set by its own setter and not read back
 * here.
 */
package com.sollerel.ehuigou.bean.postBean;

public class SendJhCartsSubmitBean {

    private String store_id;
    private String title;
    private String cart_id;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }
}
