/*
 * Serializable holder for a title, a list of cart_id strings and three last_ identifiers. It has
 * only the implicit no-argument constructor, so every field starts null and is filled through
 * plain setters.
 */
package com.sollerel.ehuigou.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SaveData implements Serializable {

    private String title;
    /**
     * The getter and setter pass this list by reference, so changing the returned list changes
     * this object's state.
     */
    private ArrayList<String> cart_id;
    private String last_cart_id;
    private String last_type_sn_id;
    private String last_house_id;

    /**
     * Wraps cart_id in single quotes like the string fields. A list of "a" and "b" therefore
     * prints as cart_id='[a, b]', and a null list prints as cart_id='null'.
     */
    @Override
    public String toString() {
        return "SaveData{" +
                "title='" + title + '\'' +
                ", cart_id='" + cart_id + '\'' +
                ", last_cart_id='" + last_cart_id + '\'' +
                ", last_type_sn_id='" + last_type_sn_id + '\'' +
                ", last_house_id='" + last_house_id + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<String> getCart_id() {
        return cart_id;
    }

    public void setCart_id(ArrayList<String> cart_id) {
        this.cart_id = cart_id;
    }

    public String getLast_cart_id() {
        return last_cart_id;
    }

    public void setLast_cart_id(String last_cart_id) {
        this.last_cart_id = last_cart_id;
    }

    public String getLast_type_sn_id() {
        return last_type_sn_id;
    }

    public void setLast_type_sn_id(String last_type_sn_id) {
        this.last_type_sn_id = last_type_sn_id;
    }

    public String getLast_house_id() {
        return last_house_id;
    }

    public void setLast_house_id(String last_house_id) {
        this.last_house_id = last_house_id;
    }
}
