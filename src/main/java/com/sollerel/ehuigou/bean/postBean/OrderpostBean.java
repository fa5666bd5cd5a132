/*
 * Collects fourteen values for one request: admin, store, house and deal ids, cart and type
 * strings, a payment mode and account, a user name, phone and id number, a code and a deposit
 * string. Each field has a setter and none has a getter, so the object is filled step by step and
 * read only by reflection. Fields left unset keep Java defaults, so admin_id, store_id, house_id,
 * deal_id, pay_mode and code read as 0 and the strings as null.
 */
package com.sollerel.ehuigou.bean.postBean;

public class OrderpostBean {

    private int admin_id;
    private String token;
    private int store_id;
    private String cart_id;
    private String user_name;
    private int pay_mode;
    private String type_sn_id;
    private int house_id;
    private String pay_account;
    private String user_phone;
    private int code;
    private String user_id_number;
    private int deal_id;
    private String pay_deposit;

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setPay_mode(int pay_mode) {
        this.pay_mode = pay_mode;
    }

    public void setType_sn_id(String type_sn_id) {
        this.type_sn_id = type_sn_id;
    }

    public void setHouse_id(int house_id) {
        this.house_id = house_id;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setUser_id_number(String user_id_number) {
        this.user_id_number = user_id_number;
    }

    public void setDeal_id(int deal_id) {
        this.deal_id = deal_id;
    }

    public void setPay_deposit(String pay_deposit) {
        this.pay_deposit = pay_deposit;
    }
}
