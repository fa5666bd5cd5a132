/*
 * Carries one string id, set through its setter and never read here.
 */
package com.sollerel.ehuigou.bean.postBean;

public class RefashWlOrderBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
