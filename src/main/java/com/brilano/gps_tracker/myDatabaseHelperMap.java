package com.brilano.gps_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Map zoom and layer, one row. */
public class myDatabaseHelperMap extends SQLiteOpenHelper {
    public myDatabaseHelperMap(Context context) {
        super(context, "map.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE map (id INTEGER PRIMARY KEY AUTOINCREMENT, zoom_value TEXT, mode_map_layer TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor ShowallData() {
        return getWritableDatabase().rawQuery("SELECT * FROM map", null);
    }

    public void deleteData() {
        getWritableDatabase().delete("map", null, null);
    }

    public void insertData(ContentValues values) {
        getWritableDatabase().insert("map", null, values);
    }
}
