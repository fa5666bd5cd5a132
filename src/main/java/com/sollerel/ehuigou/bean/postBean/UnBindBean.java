/*
 * Collects a token, admin_id, mobile, type, code and alipay_id through setters. Only type also has
 * a getter, so it alone can be read back. The ints admin_id, type and code stay 0 if never set.
 */
package com.sollerel.ehuigou.bean.postBean;

public class UnBindBean {

    private String token;
    private int admin_id;
    private String mobile;
    private int type;
    private int code;
    private String alipay_id;

    public void setToken(String token) {
        this.token = token;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setAlipay_id(String alipay_id) {
        this.alipay_id = alipay_id;
    }
}
