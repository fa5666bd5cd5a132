/*
 * Read-only nested result: data holds auto_msg, a list of entries, each with src, name and item
 * strings. No class here has setters or implements Serializable. Any field stays null unless
 * filled, so data and auto_msg may need null checks before looping.
 */
package com.sollerel.ehuigou.db;

import java.util.List;

/**
 * 自动检测报告
 */
public class antoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AutoMsgBean> auto_msg;

        public List<AutoMsgBean> getAuto_msg() {
            return auto_msg;
        }

        public static class AutoMsgBean {
            private String src;
            private String name;
            private String item;

            public String getSrc() {
                return src;
            }

            public String getName() {
                return name;
            }

            public String getItem() {
                return item;
            }
        }
    }
}
