/*
 * Keeps Position and Path pairs in the SimpleStatus table of the simpletwo database. Each method
 * opens a writable handle from SimpleManager, runs one statement and closes the handle in finally.
 * The schema does not make Position unique, so lookups and updates by position can touch several
 * rows.
 */
package com.sollerel.ehuigou.oldDB.simpleDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SimpleStatus {

    private SimpleManager dbManager;
    private SQLiteDatabase sqliteDB;

    public SimpleStatus(Context context) {
        super();
        this.dbManager = new SimpleManager(context);
    }

    /**
     * Writes one row inside a transaction: a -1 from insert returns false before
     * setTransactionSuccessful, so endTransaction rolls back; an exception also gives false.
     */
    public boolean insertPhoneCheckItem(SimpleBean simpleItem) {
        sqliteDB = dbManager.openDatabase();
        // 开启事务
        sqliteDB.beginTransaction();
        int num = 0;
        Cursor cursor = null;
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("Path", simpleItem.getPath());
            initialValues.put("Position", simpleItem.getPosition());
            if (sqliteDB.insert("SimpleStatus", null, initialValues) == -1) {
                return false;
            }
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

    public void deletePhoneStatus() {
        sqliteDB = dbManager.openDatabase();
        try {
            // Empties the table; errors are only printed.
            String sqlSave = "delete from SimpleStatus";
            sqliteDB.execSQL(sqlSave);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            sqliteDB.close();
        }
    }

    public List<SimpleBean> getMoreList () {
        List<SimpleBean> phoneCheckItemList = new ArrayList<>();
        sqliteDB = dbManager.openDatabase();
        Cursor cursor = null;
        // No ORDER BY is given, so callers should not rely on row order.
        String sql = "select * from SimpleStatus ";
        try {
            cursor = sqliteDB.rawQuery(sql,null);
            while (cursor.moveToNext()) {
                SimpleBean phoneCheckItem = new SimpleBean();
                phoneCheckItem.setPath(cursor.getString(cursor.getColumnIndex("Path")));
                phoneCheckItem.setPosition(cursor.getString(cursor.getColumnIndex("Position")));
                phoneCheckItemList.add(phoneCheckItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null signals a failure, while an empty list means the table has no rows.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqliteDB.close();
        }
        return phoneCheckItemList;
    }

    /**
     * 更新
     */
    public int updateDbFromPosition(String Position, String Path) {
        int num = 0;
        sqliteDB = dbManager.openDatabase();
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("Path", Path);
            String whereClause = "Position= ? ";
            // Replaces Path on every row with this Position and returns the number changed; 0
            // means no row matched or the update threw.
            num = sqliteDB.update("SimpleStatus", initialValues, whereClause, new String[]{Position});
        } catch (Exception e) {
        } finally {
            sqliteDB.close();
        }
        return num;
    }



    /**
     * 查询是否有保存的数据
     */
    public SimpleBean isHaveDataFromPosition(String Position) {
        SimpleBean phoneCheckItem = null;
        sqliteDB = dbManager.openDatabase();
        Cursor cursor = null;
        String sql = "select * from SimpleStatus where Position = ?";
        try {
            cursor = sqliteDB.rawQuery(sql,new String[]{Position});
            // If several rows share the position, each pass overwrites the bean, so the last row
            // read wins.
            while (cursor.moveToNext()) {
                phoneCheckItem = new SimpleBean();
                phoneCheckItem.setPath(cursor.getString(cursor.getColumnIndex("Path")));
                phoneCheckItem.setPosition(cursor.getString(cursor.getColumnIndex("Position")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            sqliteDB.close();
        }
        // Null when no row has the position or the query failed; otherwise a bean holding one
        // matching row.
        return phoneCheckItem;
    }


}
