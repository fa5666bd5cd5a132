/*
 * Collects an admin name, password, phone and code through setters; only admin_phone can also be
 * read back, while the other three can be read only by reflection.
 */
package com.sollerel.ehuigou.bean.postBean;

public class LoginBean {

    private String admin_name;
    private String admin_pass;
    private String admin_phone;
    private String code;

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public void setAdmin_pass(String admin_pass) {
        this.admin_pass = admin_pass;
    }

    public String getAdmin_phone() {
        return admin_phone;
    }

    public void setAdmin_phone(String admin_phone) {
        this.admin_phone = admin_phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
