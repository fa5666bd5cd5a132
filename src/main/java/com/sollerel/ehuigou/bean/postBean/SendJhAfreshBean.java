/*
 * Serializable pair of a cart_id and a msg string, built empty or through the two-argument
 * constructor declared after the accessors.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.io.Serializable;

public class SendJhAfreshBean implements Serializable {

    private String cart_id;
    private String msg;

    public SendJhAfreshBean() {
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SendJhAfreshBean(String cart_id, String msg) {
        this.cart_id = cart_id;
        this.msg = msg;
    }

    /**
     * Prints both fields single-quoted, so unset values show as 'null'.
     */
    @Override
    public String toString() {
        return "SendJhAfreshBean{" +
                "cart_id='" + cart_id + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
