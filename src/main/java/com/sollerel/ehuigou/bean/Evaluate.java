/*
 * Holds code, msg and a list of DataEntity groups, each with a project, an is_multi String and a
 * list of ParametersEntity options. Apart from fields that have getters only, both levels carry a
 * check boolean with a setter, and DataEntity also has itemCheck. These are the only values here
 * that can change after filling, and they start false.
 */
package com.sollerel.ehuigou.bean;

import java.util.List;

public class Evaluate {

    private String code;
    private String msg;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String project;
        /**
         * is_multi is text, not a boolean, and nothing in this class enforces single or multiple
         * selection; each option's check flag is set on its own through setCheck.
         */
        private String is_multi;
        private List<ParametersEntity> parameters;
        /**
         * check and itemCheck are separate flags that default to false; setting one leaves the
         * other unchanged.
         */
        private boolean check;
        private boolean itemCheck;

        public String getProject() {
            return project;
        }

        public String getIs_multi() {
            return is_multi;
        }

        public List<ParametersEntity> getParameters() {
            return parameters;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isItemCheck() {
            return itemCheck;
        }

        public void setItemCheck(boolean itemCheck) {
            this.itemCheck = itemCheck;
        }

        public static class ParametersEntity {

            private String type;
            private String sel;
            private String congtion_id;
            private String right_id;
            /**
             * is_explain is an int, unlike the String fields around it, so it reads as 0 when
             * absent.
             */
            private int is_explain;
            private String helpContent;
            private boolean check;

            public String getType() {
                return type;
            }

            public String getSel() {
                return sel;
            }

            public String getCongtion_id() {
                return congtion_id;
            }

            public String getRight_id() {
                return right_id;
            }

            public int getIs_explain() {
                return is_explain;
            }

            public String getHelpContent() {
                return helpContent;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
