/*
 * cart_id can be passed to the constructor or set later; the no-argument constructor leaves it
 * null.
 */
package com.sollerel.ehuigou.bean.postBean;

public class GetJhDetailsBean {

    private String cart_id;

    public GetJhDetailsBean() {
    }

    public GetJhDetailsBean(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }
}
