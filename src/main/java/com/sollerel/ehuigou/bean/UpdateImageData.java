/*
 * Pairs an item_id with a photo id kept in the field aid. The constructor, getPhoto_id and
 * setPhoto_id all read or write that field.
 */
package com.sollerel.ehuigou.bean;

public class UpdateImageData {

    private String item_id;
    private String aid;

    public UpdateImageData(String item_id, String photo_id) {
        this.item_id = item_id;
        this.aid = photo_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getPhoto_id() {
        return aid;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setPhoto_id(String photo_id) {
        this.aid = photo_id;
    }
}
