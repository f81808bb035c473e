/*
 * Stores the server's global settings in the six text columns of the global_con table.
 */
package com.brilano.gps_tracker;

import android.content.Context;

/** Server global configuration, one row. */
public class myDatabaseHelperGolbalCon extends TableHelper {
    public myDatabaseHelperGolbalCon(Context context) {
        super(context, "global_con", "about", "min_app_version", "latest_app_version", "min_fw_version", "latest_fw_version", "app_dw_link");
    }
}
