/*
 * Keeps the login name, password and last location in the single row of the login table.
 */
package com.brilano.gps_tracker;

import android.content.ContentValues;
import android.content.Context;

/** Login and last location, one row. */
public class myDatabaseHelper extends TableHelper {
    public myDatabaseHelper(Context context) {
        super(context, "login", "username", "password", "date", "time", "speed", "x_location", "y_location", "date_time_rec");
    }

    public void updateData(String username, String password) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        // A null where clause rewrites every row, and only these two columns change.
        getWritableDatabase().update("login", values, null, null);
    }
}
