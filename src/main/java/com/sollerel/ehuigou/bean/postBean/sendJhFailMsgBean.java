/*
 * Serializable pair of a cart_id and a list of UpdateImageData entries, built empty or through the
 * two-argument constructor.
 */
package com.sollerel.ehuigou.bean.postBean;

import com.sollerel.ehuigou.bean.UpdateImageData;

import java.io.Serializable;
import java.util.ArrayList;

public class sendJhFailMsgBean implements Serializable {

    private String cart_id;
    /**
     * Held by reference. Because UpdateImageData is not Serializable, Java serialization of this
     * object fails once the list holds any entry.
     */
    private ArrayList<UpdateImageData> photo_msg;

    public sendJhFailMsgBean() {
    }

    public sendJhFailMsgBean(String cart_id, ArrayList<UpdateImageData> photo_msg) {
        this.cart_id = cart_id;
        this.photo_msg = photo_msg;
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

    /**
     * Prints the list through ArrayList.toString, so each entry appears in Object's default
     * class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "sendJhFailMsgBean{" +
                "cart_id='" + cart_id + '\'' +
                ", photo_msg=" + photo_msg +
                '}';
    }
}
