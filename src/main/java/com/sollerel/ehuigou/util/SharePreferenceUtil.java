/*
 * Reads and writes app settings in one private SharedPreferences file named by the caller. Each
 * setter opens a fresh editor into the shared editor field and calls apply, which updates memory
 * at once and saves to disk in the background, so a following getter already sees the value.
 * Getters fall back to defaults when a key was never set.
 */
package com.sollerel.ehuigou.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public SharePreferenceUtil(Context ctx, String sharePreName) {
        // Instances built with the same name share one underlying preferences store, so values set
        // through one are seen by the other.
        this.sp = ctx.getSharedPreferences(sharePreName, Context.MODE_PRIVATE);
    }

    public void setUserId(String userid) {
        editor = sp.edit();
        editor.putString("userId", userid);
        editor.apply();
    }

    public String getUserId() {
        return sp.getString("userId", "");
    }

    public void setToken(String token) {
        editor = sp.edit();
        editor.putString("token", token);
        editor.apply();
    }

    public String getToken() {
        return sp.getString("token", "");
    }
    public void setStoreId(String token) {
        editor = sp.edit();
        editor.putString("storeId", token);
        editor.apply();
    }

    public String getStoreId() {
        return sp.getString("storeId", "");
    }
    /**
     * 是否为第一次，默认true
     */
    public boolean getFirst() {
        // setFirst only ever stores false, so once it is called this returns false until the file
        // is cleared.
        return sp.getBoolean("isFirst", true);
    }

    public void setFirst() {
        editor = sp.edit();
        editor.putBoolean("isFirst", false);
        editor.apply();
    }

    public boolean getAgain() {
        return sp.getBoolean("again", false);
    }

    public void setAgain(boolean again) {
        editor = sp.edit();
        editor.putBoolean("again", again);
        editor.apply();
    }


    public boolean getisHT() {
        // This pair uses the key "isLocal", which is separate from the "local" key of getLocal and
        // setLocal.
        return sp.getBoolean("isLocal", false);
    }

    public void setisHT(boolean token) {
        editor = sp.edit();
        editor.putBoolean("isLocal", token);
        editor.apply();
    }

    public String getisTime() {
        // When unset, isTime, str and s return the string "0", unlike userId, token, storeId and
        // virtualSn, which return an empty string.
        return sp.getString("isTime", "0");
    }

    public void setisTime(String token) {
        editor = sp.edit();
        editor.putString("isTime", token);
        editor.apply();
    }

    public String getStr() {
        return sp.getString("str", "0");
    }

    public void setStr(String token) {
        editor = sp.edit();
        editor.putString("str", token);
        editor.apply();
    }

    public String getS() {
        return sp.getString("s", "0");
    }

    public void setS(String token) {
        editor = sp.edit();
        editor.putString("s", token);
        editor.apply();
    }

    public boolean getLocal() {
        return sp.getBoolean("local", false);
    }

    public void setLocal(boolean token) {
        editor = sp.edit();
        editor.putBoolean("local", token);
        editor.apply();
    }
    public boolean getSubmit() {
        return sp.getBoolean("submit", false);
    }

    public void setSubmit(boolean submit) {
        editor = sp.edit();
        editor.putBoolean("submit", submit);
        editor.apply();
    }
    public String getVirtualSn() {
        return sp.getString("virtualSn", "");
    }

    public void setVirtualSn(String virtualSn) {
        editor = sp.edit();
        editor.putString("virtualSn", virtualSn);
        editor.apply();
    }
}
