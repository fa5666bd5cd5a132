/*
 * Holds code, msg and a DataBean with an int page and a list of InfoBean messages, each with
 * title, content and add_time. UnReadAdapter lists these items with the title and the formatted
 * add_time, and it passes content on when a row is tapped.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class MarketBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * page is an int, so it reads 0 when absent.
         */
        private int page;
        private List<InfoBean> info;

        public int getPage() {
            return page;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {

            private String title;
            private String content;
            private String add_time;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
