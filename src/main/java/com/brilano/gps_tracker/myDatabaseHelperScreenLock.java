/*
 * Stores the keep-screen-on choice; logout does not clear it.
 */
package com.brilano.gps_tracker;

import android.content.Context;

/** Keep-screen-on choice, one row. */
public class myDatabaseHelperScreenLock extends TableHelper {
    public myDatabaseHelperScreenLock(Context context) {
        super(context, "screen_lock", "screen_lock_value");
    }
}
