/*
 * Shows an about page. onCreate reads the string in column 1 of the first row returned by
 * myDatabaseHelperGolbalCon.ShowallData, stores it as about_we on a new Globals_value and puts it
 * in a TextView. The installed package's version name and version code are shown beside it. The
 * options menu opens one of six screens by starting it and finishing this one. Both back paths
 * return to MarkerDemoActivity.
 */
package com.brilano.gps_tracker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

// This is the class for About Us page.
public class AboutweActivity extends AppCompatActivity {
    /**
     * Used only in onCreate to read that single row; the reference is kept afterwards.
     */
    public myDatabaseHelperGolbalCon mydb_global_con ;
    public Globals_value global_v;
    public TextView versionCodetx;
    public TextView versionNametx;
    public TextView text_about;


    // Show menu.
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.my_menu, menu);
        return true;
    }

    // Which button is clicked and set intent.
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each matched item calls onStop directly, starts the target, finishes this activity and
        // returns false. The about_we item restarts this same activity. Any id not listed goes to
        // the superclass handler.
        switch (item.getItemId()) {
            case R.id.about_we:
                onStop();
                startActivity(new Intent(AboutweActivity.this, AboutweActivity.class));
                finish();
                return false;
            case R.id.charge_buy:
                onStop();
                startActivity(new Intent(AboutweActivity.this, ChargeBuyActivity.class));
                finish();
                return false;
            case R.id.show_config:
                onStop();
                startActivity(new Intent(AboutweActivity.this, ConfigShowActivity.class));
                finish();
                return false;
            case R.id.complete_log:
                onStop();
                startActivity(new Intent(AboutweActivity.this, CompleteLogActivity.class));
                finish();
                return false;
            case R.id.settings:
                onStop();
                startActivity(new Intent(AboutweActivity.this, SettingActivity.class));
                finish();
                return false;
            case R.id.settings_dev:
                onStop();
                startActivity(new Intent(AboutweActivity.this, Update_A_F_Activity.class));
                finish();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }


    // initialize our widgets.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize the global variables.
        global_v = new Globals_value();
        setContentView(R.layout.aboutwe);
        // lock screen.
        if (global_v.flag_lock_screen==0){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        LinearLayout linearLayout = findViewById(R.id.linearLayoutExample);


        // clicking the layout shows a "try again" message.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(AboutweActivity.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
            }

        });


        mydb_global_con = new myDatabaseHelperGolbalCon(AboutweActivity.this);
        Cursor res_global_con = mydb_global_con.ShowallData();
        // The result of moveToNext is not checked, so getString(1) reads from the first row and
        // needs the table to hold at least one row.
        res_global_con.moveToNext();
        global_v.about_we = res_global_con.getString(1);
        res_global_con.close();


        versionCodetx=findViewById(R.id.text_versionCode);
        versionNametx=findViewById(R.id.text_versionName);
        text_about=findViewById(R.id.textView);
        // Both start empty, so if the package lookup throws, the two TextViews show empty text
        // instead of failing.
        String versionName = "";
        String versionCode = "";
        // check version name and version code.
        try {
            versionName = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            // versionCode is an int on PackageInfo and is turned into text for setText, e.g. 7
            // becomes "7". The same lookup is repeated for the name and the code.
            versionCode =String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // After printing the trace the screen still loads, with whichever version fields were
            // set before the exception.
            e.printStackTrace();
        }
        versionCodetx.setText(versionCode);
        versionNametx.setText(versionName);

        text_about.setText(global_v.about_we);
        Log.d("bitboard_tracker_v","app signed release");

    }

    /**
     * Finishes only this activity, so any other activities already in the task stay below the new
     * MarkerDemoActivity.
     */
    public void click_back(View view) {
        startActivity(new Intent(AboutweActivity.this, MarkerDemoActivity.class));
        finish();
    }
    @Override
    public void onBackPressed() {
        // Unlike click_back, this first finishes this activity and those below it in the task that
        // share its affinity. Pressing back from MarkerDemoActivity then does not return to
        // earlier screens.
        finishAffinity();
        startActivity(new Intent(AboutweActivity.this, MarkerDemoActivity.class));
        finish();
    }
}
