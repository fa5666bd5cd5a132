/*
 * ORMLite maps each annotated field to a column of table tb_order_double and fills the fields by
 * reflection when rows are read, so the class exposes only getters; Serializable lets an instance
 * travel whole.
 */
package com.sollerel.ehuigou.db.DataDouble;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 订单中的一台机器: 机型名, 价格, 时间, 购物车id, 评估项
 */
@DatabaseTable(tableName = "tb_order_double")
public class OrderListBeandouble implements Serializable {

    /**
     * The database assigns this key on insert.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private int price;
    @DatabaseField
    private String time;
    @DatabaseField
    private String cart_id;
    @DatabaseField
    private String skulist;

    /**
     * ORMLite needs this no-argument constructor to build objects from query results.
     */
    public OrderListBeandouble() {
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getCart_id() {
        return cart_id;
    }

    public String getSkulist() {
        return skulist;
    }
}
