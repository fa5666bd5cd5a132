/*
 * ORMLite entity pairing a generated row id with a cart_id string; DatabasetwoHelper creates its
 * table.
 */
package com.sollerel.ehuigou.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 购物车id记录
 */
@DatabaseTable(tableName = "tb_cardid")
public class CardidBean {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String cart_id;

    /**
     * ORMLite builds the rows it reads through this no-argument constructor.
     */
    public CardidBean() {
    }
}
