/*
 * Decides whether the app can go straight to LoginActivity or must ask for runtime permissions
 * first. When every checked permission is already held, onCreate opens login. Otherwise it shows
 * the permission layout and asks for the missing ones through checkPermissions. A Handler repeats
 * the check every 500 ms, and it shares flag_go_to_login with onCreate so that login is started
 * only once.
 */
package com.brilano.gps_tracker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Gate screen before login. It opens login directly when fine location and the other checked
 * permissions are held; otherwise it shows the permission layout and asks for them.
 */
public class PermissionActivity extends AppCompatActivity {

    /**
     * Request code used by requestPermissions and matched in onRequestPermissionsResult, so the
     * callback can tell this request apart.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;
    /**
     * Every permission that checkPermissions inspects; only the ones not yet granted go into the
     * system request.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
    };
    public Handler h_permission;
    public Runnable r_permission;
    /**
     * Stays 0 until login has been started, then becomes 1. Both onCreate and the polling runnable
     * read it, so neither one opens LoginActivity after the other already has.
     */
    public int flag_go_to_login;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        flag_go_to_login=0;
        super.onCreate(savedInstanceState);

        // Without fine location, or without any of the others when login is not opened at once,
        // the request screen is shown.
        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            setContentView(R.layout.permission);
            checkPermissions();
        }
        else
        {
                // All four nested checks must pass. If any one fails, the flag stays 0 and the
                // block below shows the request screen. For example, with both location
                // permissions granted but CALL_PHONE denied, the flag stays at 0.
                if (ActivityCompat.checkSelfPermission(this,Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    if (ActivityCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED)
                    if (ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED)
                        if (ActivityCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE)==PackageManager.PERMISSION_GRANTED)
                    {
                        Log.d("tracker_app_v","app signed release");
                        flag_go_to_login=1;
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so back from login
                        // does not land here.
                        finish();
                    }
                if (flag_go_to_login==0)
                {
                    setContentView(R.layout.permission);
                    checkPermissions();
                }
        }
        h_permission = new Handler();
        // Polls every 500 ms until the required permissions are granted, then opens the login screen
        r_permission=new Runnable() {
            @Override
            public void run() {
                if (flag_go_to_login==0) {
                    // Checks fine location, coarse location, read storage and call phone. Once all
                    // are granted, for example after the user accepts the system dialog, login
                    // opens with no button press.
                    if (ActivityCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            {
                                if (ActivityCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                                    if (ActivityCompat.checkSelfPermission(PermissionActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED)
                                        if (ActivityCompat.checkSelfPermission(PermissionActivity.this,Manifest.permission.CALL_PHONE)==PackageManager.PERMISSION_GRANTED)
                                            {
                                            h_permission.removeCallbacks(r_permission);
                                            flag_go_to_login=1;
                                            Intent intent = new Intent(PermissionActivity.this, LoginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                            }
                }
                // Re-posts itself, so the check repeats every 500 ms while callbacks stay queued;
                // onDestroy removes them.
                h_permission.postDelayed(this, 500);
            }
        };
        h_permission.postDelayed(r_permission, 500);
    }

    /**
     * Collects the permissions not yet granted and asks for all of them in one system dialog.
     * Returns true when nothing is missing and false when a request was made. The user's answer
     * arrives later in onRequestPermissionsResult, not in this return value.
     */
    private  boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS );
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {
                // An empty grantResults array means the request was interrupted, so nothing is
                // inspected in that case.
                if (grantResults.length > 0) {
                    String permissionsDenied = "";
                    for (String per : permissions){
                        if(grantResults[0] == PackageManager.PERMISSION_DENIED){
                            permissionsDenied += " \n " + per;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Opens PermissionDasti and finishes this screen, so onDestroy stops the poll.
     */
    public void click_dast_permission(View view) {
        onStop();
        Intent intent = new Intent(this, PermissionDasti.class);
        startActivity(intent);
        finish();
    }

    /**
     * Button handler that asks again for whatever is still missing. If everything is already
     * granted it does nothing, and the poll opens login.
     */
    public void go_from_permission(View view) {
        checkPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 500 ms poll, so the runnable no longer keeps checking for a finished activity.
        h_permission.removeCallbacks(r_permission);
    }
}
