/*
 * Launcher step that opens PermissionActivity and finishes at once, so pressing back never returns
 * to this empty screen.
 */
package com.brilano.gps_tracker;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, PermissionActivity.class);
        startActivity(intent);
        finish();
    }


}
