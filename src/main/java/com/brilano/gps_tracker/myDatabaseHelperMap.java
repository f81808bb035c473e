package com.brilano.gps_tracker;

import android.content.Context;

/** Map zoom and layer, one row. */
public class myDatabaseHelperMap extends TableHelper {
    public myDatabaseHelperMap(Context context) {
        super(context, "map", "zoom_value", "mode_map_layer");
    }
}
