/*
 * SQLiteOpenHelper for the simpletwo database; its onCreate builds the SimpleStatus table with an
 * auto-increment id plus Position and Path text columns, and openDatabase hands writable handles
 * to SimpleStatus.
 */
package com.sollerel.ehuigou.oldDB.simpleDB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SimpleManager extends SQLiteOpenHelper {

    private Context mContext;

    public SimpleManager(Context context) {
        super(context, DB_NAME, null, 1);
        this.mContext = context;
    }

    public static final int DB_VERSION = 102;

    public static final String DB_NAME = "simpletwo";

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table if not exists SimpleStatus (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
                + ", Position varchar(20)"
                + ", Path varchar(120))";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "alter table info add phone varchar(11)";
        db.execSQL(sql);
    }

    public SQLiteDatabase openDatabase() {
        // A new helper is built per call, so each returned handle is separate and must be closed
        // by the caller.
        return new SimpleManager(mContext).getWritableDatabase();
    }
}
