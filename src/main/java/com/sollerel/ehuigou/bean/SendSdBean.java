/*
 * Carries store_id, mode, order_id, company and code. The first four can only be written, through
 * setters, and only code has both a setter and a getter. Nothing here checks that any field is
 * set.
 */
package com.sollerel.ehuigou.bean;

public class SendSdBean {

    private String store_id;
    private String mode;
    private String order_id;
    private String company;
    private String code;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
