/*
 * Opens the SQLite file ehuigou_double.db through ORMLite and owns its one table, for
 * OrderListBeandouble. getHelper hands out one shared instance tied to the application context.
 * onCreate builds the table on first open, and onUpgrade drops and rebuilds it, discarding every
 * stored row.
 */
package com.sollerel.ehuigou.db.DataDouble;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 订单(双)数据库
 */
public class DatabaseHelperDouble extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "ehuigou_double.db";
    /**
     * Raising this number makes the next open run onUpgrade, which wipes the table.
     */
    private static final int DB_VERSION = 1;

    /**
     * The shared helper; replaced only when called with a different application context.
     */
    private static DatabaseHelperDouble instance;

    private final Context context;

    private DatabaseHelperDouble(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    public static synchronized DatabaseHelperDouble getHelper(Context context) {
        // Holding the application context keeps the static helper from pinning an Activity in
        // memory.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseHelperDouble(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, OrderListBeandouble.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors, so the drop also passes when the table does not exist.
            TableUtils.dropTable(connectionSource, OrderListBeandouble.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
