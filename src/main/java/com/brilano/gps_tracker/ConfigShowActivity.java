/*
 * Shows the first row of the device configuration table, read through myDatabaseHelperConfig, as
 * plain text in the config_show layout. onCreate sets the keep-screen-on flag from a new
 * Globals_value, reads columns 1 to 10 of the first row and copies them unchanged into ten text
 * views. The options menu, the back key and click_back each start another activity and finish this
 * one.
 */
package com.brilano.gps_tracker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ConfigShowActivity extends AppCompatActivity {
    myDatabaseHelperConfig mydb_config;
    public Globals_value global_v;
    /**
     * Holds the ten column values copied from the first row, one for each text view.
     */
    String new_setting,lock_status,engine_status,back_door_status,buzzer_status,gps_sampling_time,gps_fast_send_time,gyro_shake,gyro_accident,fw_most_update,str_config;
    public TextView text_new_setting,text_lock_status,text_engine_status,text_back_door_status,text_buzzer_status,text_gps_sampling_time,text_gps_fast_send_time,text_gyro_shake,text_gyro_accident,text_fw_most_update,text_configs;



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.my_menu,menu);

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The same navigation as the other screens that share my_menu: each item opens its
        // activity and finishes this one, returning false once handled, while unknown ids go to
        // the superclass.
        switch (item.getItemId()) {
            case R.id.about_we:
                onStop();
                startActivity(new Intent(this,AboutweActivity.class));
                finish();
                break;
            case R.id.settings:
                onStop();
                startActivity(new Intent(this,SettingActivity.class));
                finish();
                break;
            case R.id.complete_log:
                onStop();
                startActivity(new Intent(this,CompleteLogActivity.class));
                finish();
                break;
            case R.id.charge_buy:
                onStop();
                startActivity(new Intent(this,ChargeBuyActivity.class));
                finish();
                break;
            case R.id.settings_dev:
                onStop();
                startActivity(new Intent(this,Update_A_F_Activity.class));
                finish();
                break;

            case R.id.show_config:
                onStop();
                // Selecting this screen again starts a new instance, which reads the table again.
                startActivity(new Intent(this,ConfigShowActivity.class));
                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_show);

        global_v =new Globals_value();
        // A value of 0 lets the screen turn off; any other value keeps it on while this activity
        // is shown.
        if(global_v.flag_lock_screen==0){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else{
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        mydb_config=new myDatabaseHelperConfig(ConfigShowActivity.this);
        // The cursor is closed on both the empty and the non-empty path.
        Cursor cursor=mydb_config.ShowallData();
        // The views are looked up and filled only when a row exists, so an empty table leaves the
        // layout's own default text in place.
        if(cursor.getCount() !=0) {
            // only the first row is shown
            cursor.moveToNext();
            // Column 0 is skipped and columns 1 to 10 are read by position, so the table's column
            // order must match these indexes.
            new_setting = cursor.getString(1);
            lock_status = cursor.getString(2);
            engine_status = cursor.getString(3);
            back_door_status = cursor.getString(4);
            buzzer_status = cursor.getString(5);
            gps_sampling_time = cursor.getString(6);
            gps_fast_send_time = cursor.getString(7);
            gyro_shake = cursor.getString(8);
            gyro_accident = cursor.getString(9);
            fw_most_update = cursor.getString(10);

            text_new_setting=findViewById(R.id.text_new_setting);
            text_lock_status=findViewById(R.id.text_lock_status);
            text_engine_status=findViewById(R.id.text_engine_status);
            text_back_door_status=findViewById(R.id.text_back_door_status);
            text_gps_sampling_time=findViewById(R.id.text_gps_sampling_time);
            text_gps_fast_send_time=findViewById(R.id.text_gps_fast_send_time);
            text_gyro_shake=findViewById(R.id.text_gyro_shake);
            text_gyro_accident=findViewById(R.id.text_gyro_accident);
            text_fw_most_update=findViewById(R.id.text_fw_most_update);
            // The buzzer view uses the id buzzer_status, without the text_ prefix the others use.
            text_buzzer_status=findViewById(R.id.buzzer_status);


            text_new_setting.setText(new_setting);
            text_lock_status.setText(lock_status);
            text_engine_status.setText(engine_status);
            text_back_door_status.setText(back_door_status);
            text_gps_sampling_time.setText(gps_sampling_time);
            text_gps_fast_send_time.setText(gps_fast_send_time);
            text_gyro_shake.setText(gyro_shake);
            text_gyro_accident.setText(gyro_accident);
            text_fw_most_update.setText(fw_most_update);
            text_buzzer_status.setText(buzzer_status);

        }
        cursor.close();
    }
    public void click_back(View view) {
        // Layout click handler: opens MarkerDemoActivity and finishes this screen, leaving the
        // rest of the task in place.
        Intent next_act = new Intent(ConfigShowActivity.this, MarkerDemoActivity.class);
        startActivity(next_act);
        finish();
    }
    @Override
    public void onBackPressed(){
        // Back first finishes the activities in this task that share its affinity, then opens
        // MarkerDemoActivity.
        finishAffinity();
        Intent next_act = new Intent(ConfigShowActivity.this, MarkerDemoActivity.class);
        startActivity(next_act);
        finish();
    }
}
