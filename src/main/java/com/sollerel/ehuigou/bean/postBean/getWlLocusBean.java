/*
 * Write-only request holder: an id is set and never read here.
 */
package com.sollerel.ehuigou.bean.postBean;

public class getWlLocusBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
