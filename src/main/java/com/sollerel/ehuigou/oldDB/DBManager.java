/*
 * Opens the app's SQLite database "asco" and builds or migrates its schema from SQL scripts in the
 * app assets. DataBaseHelper runs asco.sql when the database is first created and one update
 * script per version step on upgrade. executeSqlFile splits each script into statements at lines
 * reading go and runs them one by one.
 */
package com.sollerel.ehuigou.oldDB;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class DBManager
{
    private Context mContext = null;
    public static final String DB_NAME = "asco";
    public static final int DB_VERSION = 102;

    public DBManager(Context context)
    {
        mContext = context;
    }

    public SQLiteDatabase openDatabase()
    {
        // A new helper is built for every call, and callers close the returned database when they
        // are done.
        return new DataBaseHelper(this.mContext).getWritableDatabase();
    }

    public static void closeCursor(Cursor cursor)
    {
        if (cursor != null && !cursor.isClosed())
            cursor.close();
    }

    /**
     * 数据库连接助手类
     *
     */
    public static class DataBaseHelper extends SQLiteOpenHelper
    {

        private Context mContext = null;

        public DataBaseHelper(Context context)
        {
            super(context, DB_NAME, null, DB_VERSION);
            this.mContext = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            executeSqlFile(db, "asco.sql");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            // Runs one script per version step: upgrading from 100 to 102 runs update101.sql, then
            // update102.sql.
            for (int i = oldVersion + 1; i < newVersion + 1; i++)
                executeSqlFile(db, "update" + i + ".sql");
        }

        public void executeSqlFile(SQLiteDatabase db, String file)
        {
            InputStream inputStream = null;
            BufferedReader br = null;
            try
            {
                inputStream = mContext.getAssets().open(file);
                // Scripts are decoded as GB2312.
                br = new BufferedReader(new InputStreamReader(inputStream, "GB2312"));
                StringBuffer line = new StringBuffer();
                String text;
                while ((text = br.readLine()) != null)
                {
                    // Non-empty lines other than go are joined, each padded with spaces so that
                    // words from adjacent lines stay apart. Whitespace-only lines still pass
                    // TextUtils.isEmpty and are appended.
                    if (!TextUtils.isEmpty(text) && !text.trim().equals("go"))
                        line.append(" " + text + " ");
                    if (text.trim().equals("go"))
                    {
                        // go为上一句的结束
                        try
                        {
                            // A failing statement is logged and skipped, and the script continues
                            // with the next statement. Text after the last go is never executed.
                            db.execSQL(line.toString());
                        }
                        catch (SQLException e)
                        {
                            e.printStackTrace();
                        }
                        line = new StringBuffer();
                    }
                }
            }
            catch (IOException e)
            {
                // A missing asset or a read error is logged, and the statements not yet run are
                // dropped.
                Log.e("executeSqlFile", e.getMessage());
            }
            finally
            {
                try
                {
                    if (br != null)
                        br.close();
                    if (inputStream != null)
                        inputStream.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
