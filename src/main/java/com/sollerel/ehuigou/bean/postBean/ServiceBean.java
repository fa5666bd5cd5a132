/*
 * Carries an int admin_id and a comment string, both write-only here.
 */
package com.sollerel.ehuigou.bean.postBean;

public class ServiceBean {

    private int admin_id;
    private String comment;

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
