package com.brilano.gps_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Login and last location, one row. */
public class myDatabaseHelper extends SQLiteOpenHelper {
    public myDatabaseHelper(Context context) {
        super(context, "login.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE login (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, password TEXT, date TEXT, time TEXT, speed TEXT, x_location TEXT, y_location TEXT, date_time_rec TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor ShowallData() {
        return getWritableDatabase().rawQuery("SELECT * FROM login", null);
    }

    public void deleteData() {
        getWritableDatabase().delete("login", null, null);
    }

    public void insertData(ContentValues values) {
        getWritableDatabase().insert("login", null, values);
    }

    public void updateData(String username, String password) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        getWritableDatabase().update("login", values, null, null);
    }
}
