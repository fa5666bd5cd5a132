/*
 * Persists OrderListBean rows through an ORMLite Dao obtained from DatabaseHelper in the
 * constructor and shared by all methods. Unlike CardDao and DatabasedoubleDao, adding only inserts
 * when no row with the same id exists, so a repeated add never overwrites stored data. Every
 * SQLException is printed and swallowed, leaving the caller with no error.
 */
package com.sollerel.ehuigou.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class OrderListDao {
    private Context context;
    private DatabaseHelper helper;
    private Dao<OrderListBean, Integer> orderOpe;

    public OrderListDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            orderOpe = helper.getDao(OrderListBean.class);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * 添加订单
     * @param orderListBean
     */
    public void add(OrderListBean orderListBean){
        try {
            // createIfNotExists checks the id first; when a row already has that id, the stored
            // row is kept and this call changes nothing.
            orderOpe.createIfNotExists(orderListBean);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }
    /**
     * 修改订单
     * @param orderListBean
     */
    public void update(OrderListBean orderListBean){
        try {
            // update only writes the row whose id matches the entity; an entity that was never
            // added updates no row.
            orderOpe.update(orderListBean);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }
    public  List<OrderListBean> getList(){
        List<OrderListBean> list = null;
        try {
            list = orderOpe.queryForAll();
            // The empty if-branch keeps the query result as is; only an empty result is turned
            // into null, so callers see null for an empty table and also for a failed query, where
            // list was never assigned.
            if (list.size()>0){

            }else {
                list = null;
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
        return list;
    }
    public void delete(int id){
        try {
            orderOpe.deleteById(id);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    public void clearOrder() {
        try {
            // Deletes whatever getList returns at this moment, which is every row in the table.
            orderOpe.delete(getList());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
