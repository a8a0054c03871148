/*
 * Owns the single SQLiteOpenHelper for hs_smart.db. init builds the helper, closing any earlier
 * one, and getDatabase opens the file on demand, which creates the device media table the first
 * time the file is made. Both methods are synchronized, so a getDatabase call cannot interleave
 * with a re-init.
 */
package com.hs.smart.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hs.smart.iotplayers.db.DeviceMediaDBTable;

/**
 * The app's own SQLite database (beside Room's user store), which holds the media files recorded
 * from devices (DeviceMediaDBTable). init must run before getDatabase.
 */
public class DBHelper {

    private static final String DB_NAME = "hs_smart.db";
    private static final int DB_VERSION = 1;

    private static final DBHelper sInstance = new DBHelper();
    private SQLiteOpenHelper mOpenHelper;

    public static DBHelper getInstance() {
        return sInstance;
    }

    public synchronized void init(Context context) {
        if (mOpenHelper != null) {
            mOpenHelper.close();
        }
        // Using the application context keeps the helper from holding on to an Activity that was
        // passed in.
        mOpenHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(DeviceMediaDBTable.CREATE_TABLE_SQL);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * @throws IllegalStateException before init
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (mOpenHelper == null) {
            throw new IllegalStateException("DBHelper.init has not been called");
        }
        // getWritableDatabase opens or creates the file on first use and returns the same open
        // database on later calls.
        return mOpenHelper.getWritableDatabase();
    }
}
