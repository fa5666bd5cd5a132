/*
 * Carries an admin_id, a token and a cash_pass, each set by its own setter and never read here;
 * unset ints stay 0.
 */
package com.sollerel.ehuigou.bean.postBean;

public class AlipayPwd {

    private int admin_id;
    private String token;
    private int cash_pass;

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCash_pass(int cash_pass) {
        this.cash_pass = cash_pass;
    }
}
