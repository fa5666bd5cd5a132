/*
 * Collects admin_id, cart_id and house_id as ints plus a token and a type_sn_id string, all
 * write-only here; an unset int stays 0 and an unset string stays null.
 */
package com.sollerel.ehuigou.bean.postBean;

public class OrderNextBean {

    private int admin_id;
    private String token;
    private int cart_id;
    private int house_id;
    private String type_sn_id;

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public void setType_sn_id(String type_sn_id) {
        this.type_sn_id = type_sn_id;
    }
}
