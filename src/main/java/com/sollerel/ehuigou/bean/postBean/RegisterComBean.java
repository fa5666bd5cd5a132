/*
 * Collects seven strings: a store name, province and city ids, a person's name and phone, a detail
 * address and a store type. Each has only a setter, so the object is write-only here, and any
 * field not set stays null.
 */
package com.sollerel.ehuigou.bean.postBean;

public class RegisterComBean {

    private String store_name;
    private String provinceid;
    private String cityid;
    private String person_name;
    private String person_phone;
    private String detail_add;
    private String store_type;

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public void setPerson_phone(String person_phone) {
        this.person_phone = person_phone;
    }

    public void setDetail_add(String detail_add) {
        this.detail_add = detail_add;
    }

    public void setStore_type(String store_type) {
        this.store_type = store_type;
    }
}
