/*
 * Holds four string values set through setters only; with no getters or constructor arguments, the
 * values can be read back only by reflection, and any field not set stays null.
 */
package com.sollerel.ehuigou.bean;

public class UpdateWlOrdersBean {

    private String admin_id;
    private String store_id;
    private String order_id;
    private String id;

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
