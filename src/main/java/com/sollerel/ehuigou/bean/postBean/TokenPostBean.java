/*
 * Holds an appid and a token, each settable but not readable without reflection.
 */
package com.sollerel.ehuigou.bean.postBean;

public class TokenPostBean {

    private String appid;
    private String token;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
