/*
 * Stores order rows in the Orders table, mapping each row to and from an OrderListBean. Every
 * public method opens a handle through DBManager into the shared sqliteDB field, runs one
 * statement and closes that handle in its finally block, so no connection outlives a call. Rows
 * are written by insertOrder, changed per cart id by the two update methods, read back in full by
 * getMoreList, and all removed by deleteOrder.
 */
package com.sollerel.ehuigou.oldDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sollerel.ehuigou.db.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class SubmitPhoneMsg {

    private DBManager dbManager;
    /**
     * Reassigned at the start of every call and closed at its end; it holds no open connection
     * between calls.
     */
    private SQLiteDatabase sqliteDB;

    public SubmitPhoneMsg(Context context) {
        super();
        this.dbManager = new DBManager(context);
    }

    /**
     * 添加提交订单的数据
     */
    public boolean insertOrder(OrderListBean submitPhoneMsgItem) {
        // The insert runs inside a transaction, and endTransaction in finally commits only if
        // setTransactionSuccessful was reached, otherwise it rolls back. The method returns false
        // only when an exception is thrown.
        sqliteDB = dbManager.openDatabase();
        // 开启事务
        sqliteDB.beginTransaction();
        int num = 0;
        Cursor cursor = null;
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("Name", submitPhoneMsgItem.getName());
            initialValues.put("CartId", submitPhoneMsgItem.getCart_id());
            initialValues.put("Price", submitPhoneMsgItem.getPrice());
            // The boolean is stored as the text "true" or "false", and getMoreList turns it back
            // with Boolean.valueOf.
            initialValues.put("IsCanAdd", String.valueOf(submitPhoneMsgItem.isCanAdd()));
            initialValues.put("SKuList", submitPhoneMsgItem.getSkulist());
            initialValues.put("StringCode", submitPhoneMsgItem.getStringCode());
            sqliteDB.insert("Orders", null, initialValues);
            sqliteDB.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (num != 0) {
                cursor.close();
            }
            sqliteDB.endTransaction();
            sqliteDB.close();
        }
    }

    /**
     * 清空数据库
     */
    public void deleteOrder() {
        sqliteDB = dbManager.openDatabase();
        try {
            // Removes every row but keeps the table; errors are only printed.
            String sqlSave = "delete from Orders";
            sqliteDB.execSQL(sqlSave);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqliteDB.close();
        }
    }
    /**
     * 删除单个数据
     */
    public int deleteOrderByCartId(String cartId) {
        int num = 0;
        sqliteDB = dbManager.openDatabase();
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("CartId", cartId);
            String whereClause = "CartId = ?";
            // Returns how many rows had this cart id, so 0 means no match; an exception also
            // leaves the result at 0.
            num = sqliteDB.delete("Orders", whereClause, new String[]{cartId});
        } catch (Exception e) {
        } finally {
            sqliteDB.close();
        }
        return num;
    }

    public List<OrderListBean> getMoreList () {
        List<OrderListBean> orderList = new ArrayList<>();
        sqliteDB = dbManager.openDatabase();
        Cursor cursor = null;
        String sql = "select * from Orders";
        try {
            cursor = sqliteDB.rawQuery(sql,null);
            while (cursor.moveToNext()) {
                OrderListBean orderListItem = new OrderListBean();
                // Boolean.valueOf yields true only for the text "true" in any letter case, so a
                // null or any other value reads as false.
                orderListItem.setCanAdd(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("IsCanAdd"))));
                orderListItem.setCart_id(cursor.getString(cursor.getColumnIndex("CartId")));
                orderListItem.setName(cursor.getString(cursor.getColumnIndex("Name")));
                orderListItem.setSkulist(cursor.getString(cursor.getColumnIndex("SKuList")));
                orderListItem.setStringCode(cursor.getString(cursor.getColumnIndex("StringCode")));
                orderListItem.setPrice(cursor.getInt(cursor.getColumnIndex("Price")));
                orderList.add(orderListItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null on any failure but an empty list when the table has no rows, so
            // both cases must be handled.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqliteDB.close();
        }
        return orderList;
    }

    /**
     * 根据CartId更新对应的数据
     */
    public int updateDbFromCardId(String cartId, String StringCode) {
        int num = 0;
        sqliteDB = dbManager.openDatabase();
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("StringCode", StringCode);
            String whereClause = "CartId = ?";
            // Only StringCode changes; the count of updated rows is returned, 0 when the cart id
            // matches nothing or the update throws.
            num = sqliteDB.update("Orders", initialValues, whereClause, new String[]{cartId});
        } catch (Exception e) {
        } finally {
            sqliteDB.close();
        }
        return num;
    }
    /**
     * 根据是否选择的数据更新
     */
    public int updateDbFromIsCanAdd(String cartId, String IsCanAdd) {
        int num = 0;
        sqliteDB = dbManager.openDatabase();
        try {
            ContentValues initialValues = new ContentValues();
            // IsCanAdd is written as given, so callers should pass "true" or "false" for
            // getMoreList to read it back as intended.
            initialValues.put("IsCanAdd", IsCanAdd);
            String whereClause = "CartId = ?";
            num = sqliteDB.update("Orders", initialValues, whereClause, new String[]{cartId});
        } catch (Exception e) {
        } finally {
            sqliteDB.close();
        }
        return num;
    }
}
