/*
 * Describes one phone in a buyback list by its name, serial number and recovery price, all kept as
 * strings. An instance can be built empty and filled with setters, or built in one step with the
 * three-argument constructor.
 */
package com.sollerel.ehuigou.bean.postBean;

public class BuyBackListBean {

    private String phoneName; //手机名称
    private String phoneSerialNumber; //手机串码（可能为多个串码）
    /**
     * Kept as a String, so no numeric parsing or rounding happens here, and callers must convert
     * it themselves before doing arithmetic.
     */
    private String phoneRecoveryPrice; //手机回收价格

    public BuyBackListBean() {
    }

    public BuyBackListBean(String phoneName, String phoneSerialNumber, String phoneRecoveryPrice) {
        this.phoneName = phoneName;
        this.phoneSerialNumber = phoneSerialNumber;
        this.phoneRecoveryPrice = phoneRecoveryPrice;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public String getPhoneSerialNumber() {
        return phoneSerialNumber;
    }

    public void setPhoneSerialNumber(String phoneSerialNumber) {
        this.phoneSerialNumber = phoneSerialNumber;
    }

    public String getPhoneRecoveryPrice() {
        return phoneRecoveryPrice;
    }

    public void setPhoneRecoveryPrice(String phoneRecoveryPrice) {
        this.phoneRecoveryPrice = phoneRecoveryPrice;
    }
        /**
         * Prints the three fields single-quoted in declaration order, so unset fields appear as
         * 'null'.
         */
        @Override
        public String toString() {
            return "BuyBackListBean{" +
                    "phoneName='" + phoneName + '\'' +
                    ", phoneSerialNumber='" + phoneSerialNumber + '\'' +
                    ", phoneRecoveryPrice='" + phoneRecoveryPrice + '\'' +
                    '}';
        }
}
