package com.brilano.gps_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Server global configuration, one row. */
public class myDatabaseHelperGolbalCon extends SQLiteOpenHelper {
    public myDatabaseHelperGolbalCon(Context context) {
        super(context, "global_con.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE global_con (id INTEGER PRIMARY KEY AUTOINCREMENT, about TEXT, min_app_version TEXT, latest_app_version TEXT, min_fw_version TEXT, latest_fw_version TEXT, app_dw_link TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor ShowallData() {
        return getWritableDatabase().rawQuery("SELECT * FROM global_con", null);
    }

    public void deleteData() {
        getWritableDatabase().delete("global_con", null, null);
    }

    public void insertData(ContentValues values) {
        getWritableDatabase().insert("global_con", null, values);
    }
}
