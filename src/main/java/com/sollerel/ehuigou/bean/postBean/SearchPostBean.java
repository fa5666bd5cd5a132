/*
 * Holds a cate_id and a key string, each null until its setter is called.
 */
package com.sollerel.ehuigou.bean.postBean;

public class SearchPostBean {

    private String cate_id;
    private String key;

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
