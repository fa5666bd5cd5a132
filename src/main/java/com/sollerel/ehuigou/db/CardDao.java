/*
 * Wraps an ORMLite Dao for CardidBean rows, obtained once from DatabasetwoHelper in the
 * constructor and used by every method to insert-or-update, update, read all rows or delete them.
 * Each SQLException is printed and swallowed, so callers get no signal that a call failed.
 */
package com.sollerel.ehuigou.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class CardDao {
    private DatabasetwoHelper helper;
    private Dao<CardidBean ,Integer> carDao;
    private Context con;

    public CardDao(Context con) {
        this.con = con;
        // If getHelper or getDao throws here, carDao is left null for the life of this object.
        try {
            helper = DatabasetwoHelper.getHelper(con);
            carDao = helper.getDao(CardidBean.class);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * 添加或更新订单
     * @param card
     */
    public void add(CardidBean card){
        try {
            // createOrUpdate matches on the entity's id: a row with that id is overwritten,
            // otherwise a new row is inserted.
            carDao.createOrUpdate(card);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * 修改订单
     * @param card
     */
    public void update(CardidBean card){
        try {
            carDao.update(card);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }
    public List<CardidBean> getList(){
        List<CardidBean> list = null;
        try {
            List<CardidBean> rows = carDao.queryForAll();
            // An empty table gives null rather than an empty list, and so does a failed query, so
            // callers must null-check the result.
            if (rows.size() > 0) {
                list = rows;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }
    public void clearList(){
        try {
            // Deletes every row that getList returns.
            carDao.delete(getList());
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
}
