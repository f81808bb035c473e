/*
 * Shows the dasti_permission layout. Its exit button reopens PermissionActivity and finishes this
 * screen, so the permission check runs again from onCreate.
 */
package com.brilano.gps_tracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionDasti extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dasti_permission);
    }

    public void exit_click(View view) {
        Intent intent = new Intent(this, PermissionActivity.class);
        startActivity(intent);
        finish();
    }
}
