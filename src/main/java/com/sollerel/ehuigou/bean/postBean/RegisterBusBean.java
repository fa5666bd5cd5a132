/*
 * Holds a business name, province and city ids, a user name and phone, an array of photo files and
 * a lastPhotoIndex. Each field has a getter and a setter, so other code can fill and read it in
 * any order.
 */
package com.sollerel.ehuigou.bean.postBean;

import java.io.File;

public class RegisterBusBean {

    private int lastPhotoIndex;
    private String business_name;
    private String provinceid;
    private String cityid;
    private String user_name;
    private String user_phone;
    private File[] photo;

    public int getLastPhotoIndex() {
        return lastPhotoIndex;
    }

    public void setLastPhotoIndex(int lastPhotoIndex) {
        this.lastPhotoIndex = lastPhotoIndex;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public File[] getPhoto() {
        return photo;
    }

    /**
     * Keeps the array passed in rather than a copy, so writing a File into that array later
     * changes this object too; photo stays null until set.
     */
    public void setPhoto(File[] photo) {
        this.photo = photo;
    }
}
