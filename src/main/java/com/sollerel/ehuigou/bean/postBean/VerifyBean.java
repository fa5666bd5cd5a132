/*
 * Carries an int admin_id, a token and a mobile string, all write-only here; admin_id stays 0 if
 * unset.
 */
package com.sollerel.ehuigou.bean.postBean;

public class VerifyBean {

    private int admin_id;
    private String token;
    private String mobile;

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
