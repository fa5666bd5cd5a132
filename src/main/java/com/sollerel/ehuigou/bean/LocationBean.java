/*
 * Holds code, msg and a two-level tree: a list of Privince entries, each with a province name and
 * a list of City entries that carry only a city name. Neither level keeps an id, so within its
 * province a city is told apart only by name.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class LocationBean {

    private String code;
    private String msg;
    private List<Privince> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Privince> getData() {
        return data;
    }

    public static class Privince {

        private String province;
        private List<City> city;

        public String getProvince() {
            return province;
        }

        public List<City> getCity() {
            return city;
        }

        public static class City {

            private String city;

            public String getCity() {
                return city;
            }
        }
    }
}
