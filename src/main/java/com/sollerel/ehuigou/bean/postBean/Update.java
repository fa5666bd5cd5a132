/*
 * Bundles a list of UpdateImageData entries with an admin_id and a virtualSn. The only constructor
 * requires all three values, and the class has no no-argument constructor and no toString
 * override.
 */
package com.sollerel.ehuigou.bean.postBean;

import com.sollerel.ehuigou.bean.UpdateImageData;

import java.util.ArrayList;

public class Update {

    /**
     * Stored by reference, so the getter hands back the same list the caller passed in.
     */
    private ArrayList<UpdateImageData> photo_msg;
    private String admin_id;
    private String virtualSn;

    public Update(ArrayList<UpdateImageData> photo_msg, String admin_id, String virtualSn) {
        this.photo_msg = photo_msg;
        this.admin_id = admin_id;
        this.virtualSn = virtualSn;
    }

    public ArrayList<UpdateImageData> getPhoto_msg() {
        return photo_msg;
    }

    public void setPhoto_msg(ArrayList<UpdateImageData> photo_msg) {
        this.photo_msg = photo_msg;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getVirtualSn() {
        return virtualSn;
    }

    public void setVirtualSn(String virtualSn) {
        this.virtualSn = virtualSn;
    }
}
