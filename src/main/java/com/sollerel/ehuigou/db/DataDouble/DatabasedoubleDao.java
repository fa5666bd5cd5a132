/*
 * Stores and reads OrderListBeandouble rows through an ORMLite Dao taken once from
 * DatabaseHelperDouble in the constructor and shared by every method. Rows can be written whole by
 * id, read all at once, or removed all together or singly by integer id. Each operation catches
 * SQLException, prints it and returns normally, so failures are invisible to callers.
 */
package com.sollerel.ehuigou.db.DataDouble;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class DatabasedoubleDao {
    private DatabaseHelperDouble helper;
    private Dao<OrderListBeandouble ,Integer> carDao;
    private Context con;

    public DatabasedoubleDao(Context con) {
        this.con = con;
        // A failure in getHelper or getDao leaves carDao null for the life of this object.
        try {
            helper = DatabaseHelperDouble.getHelper(con);
            carDao = helper.getDao(OrderListBeandouble.class);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * 添加或更新订单
     * @param card
     */
    public void add(OrderListBeandouble card){
        try {
            // createOrUpdate looks at the entity's id: an existing row with that id is
            // overwritten, otherwise a new row is inserted.
            carDao.createOrUpdate(card);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    /**
     * 修改订单
     * @param card
     */
    public void update(OrderListBeandouble card){
        try {
            carDao.update(card);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }
    public List<OrderListBeandouble> getList(){
        List<OrderListBeandouble> list = null;
        try {
            List<OrderListBeandouble> rows = carDao.queryForAll();
            // Both an empty table and a failed query end with null, not an empty list.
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
            // Removes exactly the rows getList returns at this moment, which is the whole table.
            carDao.delete(getList());
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    public void delete(int id){
        try {
            // Deletes by primary key; an id with no matching row changes nothing.
            carDao.deleteById(id);
        }catch (SQLException e){
            e.printStackTrace();
        }
    }
}
