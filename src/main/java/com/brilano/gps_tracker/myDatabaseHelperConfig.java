package com.brilano.gps_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Device configuration, one row. */
public class myDatabaseHelperConfig extends SQLiteOpenHelper {
    public myDatabaseHelperConfig(Context context) {
        super(context, "config.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE config (id INTEGER PRIMARY KEY AUTOINCREMENT, new_setting TEXT, lock_status TEXT, engine_status TEXT, back_door_status TEXT, buzzer_status TEXT, gps_sampling_time TEXT, gps_fast_send_time TEXT, gyro_shake TEXT, gyro_accident TEXT, fw_most_update TEXT, fw_update_process TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor ShowallData() {
        return getWritableDatabase().rawQuery("SELECT * FROM config", null);
    }

    public void deleteData() {
        getWritableDatabase().delete("config", null, null);
    }

    public void insertData(ContentValues values) {
        getWritableDatabase().insert("config", null, values);
    }
}
