/*
 * Stores the account profile that ValidationDataUserActivity reads by column index.
 */
package com.brilano.gps_tracker;

import android.content.Context;

/** Account profile, one row. */
public class myDatabaseHelperInfo extends TableHelper {
    public myDatabaseHelperInfo(Context context) {
        super(context, "info", "name", "family", "user_name", "email", "imei", "model", "car_name", "Supervisor_number", "simcard_number", "register_date", "account_balance");
    }
}
