/*
 * Pairs a list of UpdateImageData entries with a virtualSn string. The constructor, getters and
 * setters store and return the caller's list reference as is, so later changes to that list show
 * through this object.
 */
package com.sollerel.ehuigou.bean;

import java.util.ArrayList;

public class FailureUpdate {
    /**
     * The accessors expose this field under the name photo_msg, and toString prints it with that
     * label.
     */
    private ArrayList<UpdateImageData> photo;
    private String virtualSn;

    public FailureUpdate(ArrayList<UpdateImageData> photo_msg, String virtualSn) {
        this.photo = photo_msg;
        this.virtualSn = virtualSn;
    }

    public ArrayList<UpdateImageData> getPhoto_msg() {
        return photo;
    }

    public String getVirtualSn() {
        return virtualSn;
    }

    public void setPhoto_msg(ArrayList<UpdateImageData> photo_msg) {
        this.photo = photo_msg;
    }

    public void setVirtualSn(String virtualSn) {
        this.virtualSn = virtualSn;
    }

    @Override
    public String toString() {
        return "FailureUpdate{" +
                "photo_msg=" + photo +
                ", virtualSn='" + virtualSn + '\'' +
                '}';
    }
}
