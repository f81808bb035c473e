package com.brilano.gps_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Last full telemetry record, one row. */
public class myDatabaseHelperCompleteLog extends SQLiteOpenHelper {
    public myDatabaseHelperCompleteLog(Context context) {
        super(context, "complete_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE complete_log (id INTEGER PRIMARY KEY AUTOINCREMENT, server_date TEXT, server_time TEXT, gps_time TEXT, speed TEXT, lat TEXT, lon TEXT, height TEXT, distance TEXT, int_out TEXT, dev_bat TEXT, car_bat TEXT, gps_ant TEXT, satellites TEXT, HDOP TEXT, gsm_ant TEXT, temperature TEXT, gyro TEXT, balance TEXT, on_time TEXT, fw_version TEXT, app_version TEXT, heading TEXT, angle TEXT, temp_car TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor ShowallData() {
        return getWritableDatabase().rawQuery("SELECT * FROM complete_log", null);
    }

    public void deleteData_com() {
        getWritableDatabase().delete("complete_log", null, null);
    }

    public void insertData_com(ContentValues values) {
        getWritableDatabase().insert("complete_log", null, values);
    }
}
