/*
 * Serializable holder for a virtualSn and a staus string, which the constructor sets, plus cart_id
 * and check_status, which stay null until their setters run.
 */
package com.sollerel.ehuigou.bean;

import java.io.Serializable;

public class PushvirtualSn implements Serializable {
    private String virtualSn;
    private String staus;
    private String cart_id;
    private String check_status;

    public PushvirtualSn(String virtualSn, String staus) {
        this.virtualSn = virtualSn;
        this.staus = staus;
    }

    public String getStaus() {

        return staus;
    }

    public void setStaus(String staus) {
        this.staus = staus;
    }

    public String getVirtualSn() {
        return virtualSn;
    }

    public void setVirtualSn(String virtualSn) {
        this.virtualSn = virtualSn;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    /**
     * Returns a message that names only virtualSn rather than listing all fields. For example,
     * virtualSn "A1" gives 你有订单号为:A1需要处理, and a null virtualSn yields the word null inside the
     * text.
     */
    @Override
    public String toString() {
        return "你有订单号为:"+virtualSn+"需要处理";
    }
}
