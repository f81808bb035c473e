/*
 * Checks the login table through myDatabaseHelper: one row written, its password changed, and the
 * column order read back by index, then the table wiped.
 */
package com.brilano.gps_tracker;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    @Test
    public void loginRowKeepsColumnOrderThroughPasswordChangeAndWipe() {
        myDatabaseHelper db = new myDatabaseHelper(RuntimeEnvironment.getApplication());
        ContentValues v = new ContentValues();
        v.put("username", "user1");
        v.put("password", "old");
        v.put("date", "1402/08/15");
        v.put("time", "08:02:00");
        v.put("speed", 85);
        v.put("x_location", "35702500");
        v.put("y_location", "51402500");
        v.put("date_time_rec", "1402-08-15-08-02-00");
        db.insertData(v);
        // Only the password changes, so the other columns must come back as inserted.
        db.updateData("user1", "new");
        Cursor c = db.ShowallData();
        c.moveToNext();
        // Index 0 is the id. The int 85 comes back as "85" because the column has TEXT affinity.
        assertEquals("user1 new 1402/08/15 08:02:00 85 35702500 51402500",
                String.join(" ", c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7)));
        db.deleteData();
        assertEquals(0, db.ShowallData().getCount());
    }
}
