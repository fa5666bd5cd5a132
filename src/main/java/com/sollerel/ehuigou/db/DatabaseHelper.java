/*
 * Opens the SQLite file ehuigou.db through ORMLite and owns two tables, for UserBean.UserEntity
 * and OrderListBean. getHelper returns one shared instance built on the application context.
 * onCreate creates both tables on first open; onUpgrade drops both and rebuilds them, so every
 * stored user and list row is lost on a version change.
 */
package com.sollerel.ehuigou.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sollerel.ehuigou.bean.UserBean;

import java.sql.SQLException;

/**
 * 用户与回购清单数据库
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "ehuigou.db";
    /**
     * Bumping this version runs onUpgrade on the next open and empties both tables.
     */
    private static final int DB_VERSION = 1;

    /**
     * Shared helper, rebuilt only when the application context it holds differs from the caller's.
     */
    private static DatabaseHelper instance;

    private final Context context;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        // The application context is stored so the static instance does not keep an Activity
        // alive.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Both creates share one try, so if the user table fails, the order table is never
            // created either; the error is only printed.
            TableUtils.createTable(connectionSource, UserBean.UserEntity.class);
            TableUtils.createTable(connectionSource, OrderListBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // With ignoreErrors true, each drop passes even if its table is already gone, so both
            // are attempted before the rebuild.
            TableUtils.dropTable(connectionSource, UserBean.UserEntity.class, true);
            TableUtils.dropTable(connectionSource, OrderListBean.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
