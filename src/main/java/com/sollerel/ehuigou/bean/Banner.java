/*
 * Holds a code and a list of AdBanner items, each pairing an img String with a url String; there
 * is no msg field and no check on either value.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class Banner {

    private String code;
    private List<AdBanner> data;

    public String getCode() {
        return code;
    }

    public List<AdBanner> getData() {
        return data;
    }

    public static class AdBanner {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
