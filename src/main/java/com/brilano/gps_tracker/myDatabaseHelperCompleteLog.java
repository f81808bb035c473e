/*
 * Stores the latest full telemetry record in the single row of the complete_log table, 24 text
 * columns.
 */
package com.brilano.gps_tracker;

import android.content.ContentValues;
import android.content.Context;

/** Last full telemetry record, one row. */
public class myDatabaseHelperCompleteLog extends TableHelper {
    public myDatabaseHelperCompleteLog(Context context) {
        super(context, "complete_log", "server_date", "server_time", "gps_time", "speed", "lat", "lon", "height", "distance", "int_out", "dev_bat", "car_bat", "gps_ant", "satellites", "HDOP", "gsm_ant", "temperature", "gyro", "balance", "on_time", "fw_version", "app_version", "heading", "angle", "temp_car");
    }

    /**
     * Both methods only forward to the TableHelper methods of the same purpose.
     */
    public void deleteData_com() {
        deleteData();
    }

    public void insertData_com(ContentValues values) {
        insertData(values);
    }
}
