/*
 * Holds code, msg and a list of cities, each pairing a cityid with a city name, both Strings;
 * getData returns null if the list was never filled.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class CityBean {

    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cityid;
        private String city;

        public String getCityid() {
            return cityid;
        }

        public String getCity() {
            return city;
        }
    }
}
