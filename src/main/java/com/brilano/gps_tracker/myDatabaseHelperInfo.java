package com.brilano.gps_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Account profile, one row. */
public class myDatabaseHelperInfo extends SQLiteOpenHelper {
    public myDatabaseHelperInfo(Context context) {
        super(context, "info.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE info (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, family TEXT, user_name TEXT, email TEXT, imei TEXT, model TEXT, car_name TEXT, Supervisor_number TEXT, simcard_number TEXT, register_date TEXT, account_balance TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor ShowallData() {
        return getWritableDatabase().rawQuery("SELECT * FROM info", null);
    }

    public void deleteData() {
        getWritableDatabase().delete("info", null, null);
    }

    public void insertData(ContentValues values) {
        getWritableDatabase().insert("info", null, values);
    }
}
