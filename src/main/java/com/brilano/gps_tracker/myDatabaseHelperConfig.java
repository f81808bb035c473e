/*
 * Stores the device settings in the single row of the config table, which has eleven text columns.
 */
package com.brilano.gps_tracker;

import android.content.Context;

/** Device configuration, one row. */
public class myDatabaseHelperConfig extends TableHelper {
    public myDatabaseHelperConfig(Context context) {
        super(context, "config", "new_setting", "lock_status", "engine_status", "back_door_status", "buzzer_status", "gps_sampling_time", "gps_fast_send_time", "gyro_shake", "gyro_accident", "fw_most_update", "fw_update_process");
    }
}
