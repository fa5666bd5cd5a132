/*
 * ORMLite entity stored in DatabaseHelper's ehuigou.db, with getters and setters for every column
 * but id. Serializable, so a whole row can be written out. skulist is a single text column, so any
 * list kept there must be turned into one string before setSkulist.
 */
package com.sollerel.ehuigou.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 回购清单中的一台机器: 机型名, 价格, 购物车id, 评估项, 串号
 */
@DatabaseTable(tableName = "tb_order_list")
public class OrderListBean implements Serializable {

    /**
     * Filled by the database on insert; a bean that was never saved reads 0.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    /**
     * An int, unlike the text prices in the server beans, so parsed values must fit an int.
     */
    @DatabaseField
    private int price;
    @DatabaseField
    private String cart_id;
    @DatabaseField
    private String skulist;
    /**
     * A boolean column that defaults to false when never set.
     */
    @DatabaseField
    private boolean canAdd;
    /**
     * May be null when never set.
     */
    @DatabaseField
    private String stringCode;

    public OrderListBean() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getSkulist() {
        return skulist;
    }

    public void setSkulist(String skulist) {
        this.skulist = skulist;
    }

    public boolean isCanAdd() {
        return canAdd;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public String getStringCode() {
        return stringCode;
    }

    public void setStringCode(String stringCode) {
        this.stringCode = stringCode;
    }
}
