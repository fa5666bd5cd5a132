/*
 * Carries a token string and three int fields, admin_id, price and cash_pass, through plain
 * getters and setters, with only the implicit no-argument constructor.
 */
package com.sollerel.ehuigou.bean.postBean;

public class GetBounsBean {

    private String token;
    /**
     * Primitive ints default to 0, so an unset admin_id, price or cash_pass reads as 0 rather than
     * null and cannot be told apart from an explicit 0.
     */
    private int admin_id;
    private int price;
    private int cash_pass;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCash_pass() {
        return cash_pass;
    }

    public void setCash_pass(int cash_pass) {
        this.cash_pass = cash_pass;
    }

    /**
     * Quotes only the token and prints the ints bare, so a price of 100 shows as price=100.
     */
    @Override
    public String toString() {
        return "GetBounsBean{" +
                "token='" + token + '\'' +
                ", admin_id=" + admin_id +
                ", price=" + price +
                ", cash_pass=" + cash_pass +
                '}';
    }
}
