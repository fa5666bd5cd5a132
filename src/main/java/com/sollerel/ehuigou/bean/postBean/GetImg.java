/*
 * Both fields are set once through the constructor, with no accessor to change or read either one.
 */
package com.sollerel.ehuigou.bean.postBean;

public class GetImg {

    private String cart_id;
    private String store_id;

    public GetImg(String cart_id, String store_id) {
        this.cart_id = cart_id;
        this.store_id = store_id;
    }
}
