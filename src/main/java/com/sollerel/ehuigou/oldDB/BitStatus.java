/*
 * Reads and writes rows of the PhoneStatus table, whose columns are read back as strings, through
 * databases opened by DBManager. Each method opens its own writable database and keeps it in the
 * shared sqliteDB field. It closes that database in finally before returning, so calls never share
 * an open connection. Exceptions are caught rather than thrown: inserts report false, queries
 * return null and updates return 0.
 */
package com.sollerel.ehuigou.oldDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * @类的功能说明:对数据库的操作
 */
public class BitStatus{
	/**
	 * Overwritten by every method call, so it only refers to the database of the call in progress.
	 */
	private SQLiteDatabase sqliteDB;
	private DBManager dbManager;

	public  BitStatus(Context context){
		dbManager = new DBManager(context);
	}
	/**
	 * 向数据库中添加数据
	 */
	public boolean insertPhoneCheckItem(BitBean item) {
		sqliteDB = dbManager.openDatabase();
		// The insert runs in a transaction, so endTransaction below commits it only after
		// setTransactionSuccessful has run.
		sqliteDB.beginTransaction();
		boolean result = false;
		Cursor cursor = null;
		try {
			ContentValues values = new ContentValues();
			values.put("Position", item.getPosition());
			values.put("Path", item.getPath());
			values.put("Flag", item.getFlag());
			values.put("IsNext",item.isNext);

			sqliteDB.insert("PhoneStatus", null, values);

			sqliteDB.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交

			// true means the steps above ran without throwing an exception.
			result = true;
		} catch (Exception e) {
			result = false;
		} finally {
			if (result) {
				DBManager.closeCursor(cursor);
			}
			sqliteDB.endTransaction(); // 处理完成
			sqliteDB.close();
		}

		return result;
	}

	public void deletePhoneStatus() {
		sqliteDB = dbManager.openDatabase();
		try {
			// Removes every row but keeps the table.
			String sql = "delete from PhoneStatus";
			sqliteDB.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			sqliteDB.close();
		}
	}

	public List<BitBean> getMoreList()
	{
		// An empty table gives an empty list; null is returned only when an exception is caught.
		List<BitBean> result = new ArrayList<BitBean>();
		sqliteDB = dbManager.openDatabase();
		String sql = "select * from PhoneStatus ";
		Cursor cursor = null;
		try {
			cursor = sqliteDB.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				BitBean item = new BitBean();
				// getColumnIndex returns -1 for a missing column. The resulting getString failure
				// is caught below, which turns the whole result into null.
				item.setPosition(cursor.getString(cursor
						.getColumnIndex("Position")));
				item.setPath(cursor.getString(cursor
						.getColumnIndex("Path")));
				item.setFlag(cursor.getString(cursor
						.getColumnIndex("Flag")));
				item.setNext(cursor.getString(cursor
						.getColumnIndex("IsNext")));
				result.add(item);

			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			sqliteDB.close();
		}

		return result;
	}

	/**
	 * 按Flag查询记录
	 *
	 * @return 发生异常时返回null
	 */
	public List<BitBean> getPhoneInfoList(String yfno) {
		sqliteDB = dbManager.openDatabase();
		String sql = "select * from PhoneStatus where Flag = ?";
		Cursor cursor = null;
		List<BitBean> result = null;
		try {
			cursor = sqliteDB.rawQuery(sql, new String[] {yfno });
			// Created only after the query succeeds. A failed query therefore leaves null, while
			// no matching rows give an empty list.
			result = new ArrayList<BitBean>();

			while (cursor.moveToNext()) {
				BitBean item = new BitBean();
				item.setPosition(cursor.getString(cursor
						.getColumnIndex("Position")));
				item.setPath(cursor.getString(cursor
						.getColumnIndex("Path")));
				item.setFlag(cursor.getString(cursor
						.getColumnIndex("Flag")));
				item.setNext(cursor.getString(cursor
						.getColumnIndex("IsNext")));

				result.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			sqliteDB.close();
		}
		return result;
	}

	public BitBean getPhoneItem(String yfno,String posi) {
		sqliteDB = dbManager.openDatabase();
		String sql = "select * from PhoneStatus where Flag = ? and Position= ?";
		Cursor cursor = null;
		BitBean result = null;
		try {
			cursor = sqliteDB.rawQuery(sql, new String[] { yfno,posi});

			// Each matching row replaces result, so with several matches the last row read is
			// returned. With no match it stays null.
			while (cursor.moveToNext()) {
				result = new BitBean();
				result.setPosition(cursor.getString(cursor
						.getColumnIndex("Position")));
				result.setPath(cursor.getString(cursor
						.getColumnIndex("Path")));
				result.setFlag(cursor.getString(cursor
						.getColumnIndex("Flag")));
				result.setNext(cursor.getString(cursor
						.getColumnIndex("IsNext")));

			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			sqliteDB.close();
		}

		return result;
	}

	/**
	 * 按Flag和Position更新Path
	 *
	 * @return 更新的行数，发生异常时为0
	 */
	public int updateDbFromActivity(String yfNo,String phPosi,String sta) {
		sqliteDB = dbManager.openDatabase();
		int effectRowNum = 0;
		try {
			ContentValues values = new ContentValues();
			values.put("Path", sta);
			// For example, yfNo "A", phPosi "3" and sta "x" set Path to "x" on every row with Flag
			// "A" and Position "3". The call then returns how many rows changed.
			effectRowNum = sqliteDB.update("PhoneStatus", values,
					"Flag = ? and Position= ? ", new String[] { yfNo,phPosi});

		} catch (Exception e) {
		} finally {
			sqliteDB.close();
		}
		return effectRowNum;
	}

	/**
	 * 按Name更新Status
	 *
	 * @return 更新的行数，发生异常时为0
	 */
	public int updateDbFromName(String name, String status) {
		sqliteDB = dbManager.openDatabase();
		int effectRowNum = 0;
		try {
			ContentValues values = new ContentValues();
			values.put("Status", status);
			// Any exception, for example a column the table lacks, is swallowed and leaves the
			// count at 0.
			effectRowNum = sqliteDB.update("PhoneStatus", values,
					"Name = ?", new String[] { name });

		} catch (Exception e) {
		} finally {
			sqliteDB.close();
		}
		return effectRowNum;
	}

}
