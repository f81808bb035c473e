package com.brilano.gps_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Keep-screen-on choice, one row. */
public class myDatabaseHelperScreenLock extends SQLiteOpenHelper {
    public myDatabaseHelperScreenLock(Context context) {
        super(context, "screen_lock.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE screen_lock (id INTEGER PRIMARY KEY AUTOINCREMENT, screen_lock_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor ShowallData() {
        return getWritableDatabase().rawQuery("SELECT * FROM screen_lock", null);
    }

    public void deleteData() {
        getWritableDatabase().delete("screen_lock", null, null);
    }

    public void insertData(ContentValues values) {
        getWritableDatabase().insert("screen_lock", null, values);
    }
}
