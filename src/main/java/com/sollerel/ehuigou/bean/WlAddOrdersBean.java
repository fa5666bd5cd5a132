/*
 * Groups an id, a store_id and a list of order_id strings. The three-argument constructor fills
 * all of them, while the no-argument constructor declared at the end leaves them null.
 */
package com.sollerel.ehuigou.bean;

import java.util.ArrayList;

public class WlAddOrdersBean {

    private String id;
    private String store_id;
    /**
     * Stored and returned by reference, so later changes to the list passed in show up in this
     * object and in its toString output.
     */
    private ArrayList<String>order_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public WlAddOrdersBean(String id, String store_id, ArrayList<String> order_id) {
        this.id = id;
        this.store_id = store_id;
        this.order_id = order_id;
    }

    public ArrayList<String> getOrder_id() {
        return order_id;
    }

    public void setOrder_id(ArrayList<String> order_id) {
        this.order_id = order_id;
    }

    @Override
    public String toString() {
        return "WlAddOrdersBean{" +
                "id='" + id + '\'' +
                ", store_id='" + store_id + '\'' +
                ", order_id=" + order_id +
                '}';
    }

    public WlAddOrdersBean() {
    }
}
