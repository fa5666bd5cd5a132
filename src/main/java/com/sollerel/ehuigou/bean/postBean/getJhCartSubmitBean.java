/*
 * Serializable pair of a store_id and a value stored in the field last_id. The constructor,
 * accessors and toString all expose that value under the name title_id.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.io.Serializable;

public class getJhCartSubmitBean implements Serializable {

    private String store_id;
    private String last_id;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTitle_id() {
        return last_id;
    }

    public void setTitle_id(String title_id) {
        this.last_id = title_id;
    }

    /**
     * This is the only constructor and it takes both values, so the class has no no-argument
     * constructor.
     */
    public getJhCartSubmitBean(String store_id, String title_id) {
        this.store_id = store_id;
        this.last_id = title_id;
    }

    @Override
    public String toString() {
        return "getJhCartSubmitBean{" +
                "store_id='" + store_id + '\'' +
                ", title_id='" + last_id + '\'' +
                '}';
    }
}
