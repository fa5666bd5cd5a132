/*
 * Serializable holder grouping a cart_id, a type_sn_id, an admin_id and a list of UpdateImageData
 * entries. It can be built empty and filled with setters, or built with the four-argument
 * constructor, whose argument order differs from the field order.
 */
package com.sollerel.ehuigou.bean.postBean;

import com.sollerel.ehuigou.bean.UpdateImageData;

import java.io.Serializable;
import java.util.ArrayList;

public class SendJhPhotoMsgBean implements Serializable {

    private String cart_id;
    private String type_sn_id;
    private String admin_id;
    /**
     * UpdateImageData does not implement Serializable, so Java serialization of this object
     * succeeds only while this list is null or empty.
     */
    private ArrayList<UpdateImageData> photo_msg;

    public SendJhPhotoMsgBean() {
    }

    /**
     * The argument order is cart_id, photo_msg, type_sn_id, admin_id. Swapping the two trailing
     * strings still compiles, because both are String.
     */
    public SendJhPhotoMsgBean(String cart_id, ArrayList<UpdateImageData> photo_msg, String type_sn_id, String admin_id) {
        this.cart_id = cart_id;
        this.photo_msg = photo_msg;
        this.type_sn_id = type_sn_id;
        this.admin_id = admin_id;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public ArrayList<UpdateImageData> getPhoto_msg() {
        return photo_msg;
    }

    public void setPhoto_msg(ArrayList<UpdateImageData> photo_msg) {
        this.photo_msg = photo_msg;
    }

    public String getType_sn_id() {
        return type_sn_id;
    }

    public void setType_sn_id(String type_sn_id) {
        this.type_sn_id = type_sn_id;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    /**
     * Prints photo_msg through ArrayList.toString. Because UpdateImageData does not override
     * toString, each entry shows as its class name and hash code.
     */
    @Override
    public String toString() {
        return "SendJhPhotoMsgBean{" +
                "cart_id='" + cart_id + '\'' +
                ", photo_msg=" + photo_msg +
                ", type_sn_id='" + type_sn_id + '\'' +
                ", admin_id='" + admin_id + '\'' +
                '}';
    }
}
