/*
 * Base of every single-table database helper. A subclass passes a table name and column names. The
 * database file is named after the table, and every column is TEXT after an AUTOINCREMENT id. All
 * reads, inserts and deletes go through getWritableDatabase.
 */
package com.brilano.gps_tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** One table of text columns after an id, in a database file of its own; the screens keep one row in it. */
public abstract class TableHelper extends SQLiteOpenHelper {
    private final String table, columns;

    protected TableHelper(Context context, String table, String... columns) {
        super(context, table + ".db", null, 1);
        this.table = table;
        // For example, "zoom_value", "mode_map_layer" becomes "zoom_value TEXT, mode_map_layer
        // TEXT".
        this.columns = String.join(" TEXT, ", columns) + " TEXT";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id is column 0, so readers take the subclass's columns from index 1, in constructor
        // order.
        db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + columns + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor ShowallData() {
        // The cursor is left open for the caller; with no rows its count is 0.
        return getWritableDatabase().rawQuery("SELECT * FROM " + table, null);
    }

    public void deleteData() {
        // A null where clause removes every row.
        getWritableDatabase().delete(table, null, null);
    }

    public void insertData(ContentValues values) {
        // Keys in values must be this table's column names.
        getWritableDatabase().insert(table, null, values);
    }
}
