/*
 * Carries a token with two int ids, admin_id and id, both 0 unless set; nothing here reads them.
 */
package com.sollerel.ehuigou.bean.postBean;

public class RewardDetailPostBean {

    private String token;
    private int admin_id;
    private int id;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
