/*
 * Holds a single vrsion_number string, spelled that way in both the field and its accessors, and
 * null until it is set.
 */
package com.sollerel.ehuigou.bean.postBean;

public class UpdatePost {
    private String vrsion_number;

    public String getVrsion_number() {
        return vrsion_number;
    }

    public void setVrsion_number(String vrsion_number) {
        this.vrsion_number = vrsion_number;
    }
}
