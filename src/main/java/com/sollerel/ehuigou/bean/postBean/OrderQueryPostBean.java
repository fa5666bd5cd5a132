/*
 * Gathers admin_id, token, mobile, code and an int p; only p has both a getter and a setter, so it
 * alone can be read and changed in place, as in setP(getP() + 1) turning 1 into 2.
 */
package com.sollerel.ehuigou.bean.postBean;

public class OrderQueryPostBean {

    private int admin_id;
    private String token;
    private String mobile;
    private int p;
    private String code;

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
