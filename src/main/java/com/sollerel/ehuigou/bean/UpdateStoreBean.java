/*
 * Holds eight string fields describing a store: its id, province, city, store_lbs, store_addr,
 * store_wl, principal and phone. Only the implicit no-argument constructor exists, so every field
 * starts null and is filled through its setter. Unlike several classes alongside it, this one does
 * not implement Serializable.
 */
package com.sollerel.ehuigou.bean;

public class UpdateStoreBean {

    private String store_id;
    private String province;
    private String city;
    /**
     * Kept as a single opaque String; this class neither parses nor checks its contents.
     */
    private String store_lbs;
    private String store_addr;
    private String store_wl;
    private String store_principal;
    /**
     * Stored as a String, so characters such as leading zeros or a plus sign survive unchanged.
     */
    private String store_phone;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStore_lbs() {
        return store_lbs;
    }

    public void setStore_lbs(String store_lbs) {
        this.store_lbs = store_lbs;
    }

    public String getStore_addr() {
        return store_addr;
    }

    public void setStore_addr(String store_addr) {
        this.store_addr = store_addr;
    }

    public String getStore_wl() {
        return store_wl;
    }

    public void setStore_wl(String store_wl) {
        this.store_wl = store_wl;
    }

    public String getStore_principal() {
        return store_principal;
    }

    public void setStore_principal(String store_principal) {
        this.store_principal = store_principal;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    /**
     * Prints all eight fields single-quoted in declaration order, so an unset value appears as
     * 'null' rather than being left out.
     */
    @Override
    public String toString() {
        return "UpdateStoreBean{" +
                "store_id='" + store_id + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", store_lbs='" + store_lbs + '\'' +
                ", store_addr='" + store_addr + '\'' +
                ", store_wl='" + store_wl + '\'' +
                ", store_principal='" + store_principal + '\'' +
                ", store_phone='" + store_phone + '\'' +
                '}';
    }
}
