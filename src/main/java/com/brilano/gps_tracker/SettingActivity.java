/*
 * Shows the stored account details and a keep-screen-on switch, and links to other screens.
 * onCreate copies the first row of the info table into string fields and then into TextViews. The
 * switch saves its state both to Globals_value and to the screen-lock table. The options menu and
 * the buttons each start another activity and finish this one. Logout stops the threads held in
 * Globals_value, clears the local tables when the main table has rows, and resets the login state
 * before opening LoginActivity.
 */
package com.brilano.gps_tracker;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity {
    /**
     * Account values shown read-only on this screen, filled only from the info table.
     */
    public String name;
    public String family;
    public String username;
    public String email;
    public String iemi_serial;
    public String model;
    public String car_name;
    public String Supervisor_number;
    public String simcard_number;
    public String register_date;
    public String paid_money;
    /**
     * Helpers for the local tables. In click_logout, the row count of mydb decides whether any
     * table is cleared.
     */
    myDatabaseHelper mydb;
    myDatabaseHelperInfo mydb_info;
    myDatabaseHelperCompleteLog mydb_com;
    myDatabaseHelperConfig mydb_con;
    myDatabaseHelperGolbalCon my_db_glo_con;
    myDatabaseHelperMap my_db_map;
    myDatabaseHelperScreenLock my_db_screen_lock;
    private Switch screenSwitch;
    public Globals_value global_v;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.my_menu, menu);
        return true;
    }

    /**
     * Each listed item opens its screen, finishes this activity and returns false. The settings
     * item opens a new SettingActivity, which reloads the data. Other ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.settings_dev:
                onStop();
                Intent intent_update = new Intent(this, Update_A_F_Activity.class);
                startActivity(intent_update);
                this.finish();
                return false;

            case R.id.about_we:
                onStop();
                Intent intent_about = new Intent(this, AboutweActivity.class);
                startActivity(intent_about);
                this.finish();
                return false;

            case R.id.show_config:
                onStop();
                Intent intent_show_config = new Intent(this, ConfigShowActivity.class);
                startActivity(intent_show_config);
                this.finish();
                return false;

            case R.id.complete_log:
                onStop();
                Intent intent_complete_log = new Intent(this, CompleteLogActivity.class);
                startActivity(intent_complete_log);
                this.finish();
                return false;


            case R.id.charge_buy:
                onStop();
                Intent intent_charge_buy = new Intent(this, ChargeBuyActivity.class);
                startActivity(intent_charge_buy);
                this.finish();
                return false;

            case R.id.settings:
                onStop();
                Intent intent_setting = new Intent(this, SettingActivity.class);
                startActivity(intent_setting);
                this.finish();
                return false;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        screenSwitch = findViewById(R.id.switch1);
        my_db_screen_lock=new myDatabaseHelperScreenLock(this);
        mydb = new myDatabaseHelper(this);
        global_v = new Globals_value();
        // setChecked runs before the listener is attached below, so restoring the switch state
        // here does not write it back to the table.
        if (global_v.flag_lock_screen==0)
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            screenSwitch.setChecked(false);
        }
        else
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            screenSwitch.setChecked(true);
        }


        mydb_info = new myDatabaseHelperInfo(this);
        mydb_com = new myDatabaseHelperCompleteLog(this);
        mydb_con = new myDatabaseHelperConfig(this);
        my_db_glo_con = new myDatabaseHelperGolbalCon(this);
        my_db_map = new myDatabaseHelperMap(this);

        // Only the first row is read, from columns 1 to 11, and column 0 is skipped. With an empty
        // table the fields stay null.
        Cursor res = mydb_info.ShowallData();
        if (res.getCount() != 0) {
            res.moveToNext();
            name = res.getString(1);
            family = res.getString(2);
            username = res.getString(3);
            email = res.getString(4);
            iemi_serial = res.getString(5);
            model = res.getString(6);
            car_name = res.getString(7);
            Supervisor_number = res.getString(8);
            simcard_number = res.getString(9);
            register_date = res.getString(10);
            paid_money = res.getString(11);
        }
        // Closed once the values are copied into fields, so the TextViews below do not rely on the
        // cursor.
        res.close();

        screenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
            {
                // Checked sets the flag to 1 and keeps the screen on; unchecked sets it to 0 and
                // clears the window flag. The value is then saved.
                if(isChecked) {
                    global_v.flag_lock_screen=1;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                else {
                    global_v.flag_lock_screen=0;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                ContentValues contentValues_insert_screen_lock = new ContentValues();
                // Saved as the string "1" or "0" under screen_lock_value. The deleteData calls run
                // first, then insertData writes the new row.
                contentValues_insert_screen_lock.put("screen_lock_value",String.valueOf(global_v.flag_lock_screen));
                my_db_screen_lock.deleteData();
                my_db_screen_lock.deleteData();
                my_db_screen_lock.deleteData();
                my_db_screen_lock.insertData(contentValues_insert_screen_lock);
                contentValues_insert_screen_lock.clear();
            }

        });

        TextView txt_name = findViewById(R.id.text_name);
        txt_name.setText(name);
        TextView txt_family = findViewById(R.id.text_family);
        txt_family.setText(family);
        TextView txt_uname = findViewById(R.id.text_username);
        txt_uname.setText(username);
        TextView txt_email = findViewById(R.id.text_email);
        txt_email.setText(email);
        TextView txt_iemi = findViewById(R.id.text_seryal);
        txt_iemi.setText(iemi_serial);
        TextView txt_model = findViewById(R.id.text_model);
        txt_model.setText(model);
        TextView txt_car = findViewById(R.id.text_car);
        txt_car.setText(car_name);
        TextView txt_phon = findViewById(R.id.text_phon);
        txt_phon.setText(Supervisor_number);
        TextView txt_simPhone = findViewById(R.id.text_phonnumber_device);
        txt_simPhone.setText(simcard_number);
        TextView txt_regdate = findViewById(R.id.text_register_date);
        txt_regdate.setText(register_date);
        TextView txt_money = findViewById(R.id.text_account_money);
        txt_money.setText(paid_money);
    }

    public void click_edit(View view) {
        global_v.flag_history_page = 1;
        Intent intent = new Intent(this, EditUserDataActivity.class);
        startActivity(intent);
        this.finish();
    }

    public void click_back1(View view) {

        // The back button and system back both lead to MarkerDemoActivity.
        Intent intent = new Intent(this, MarkerDemoActivity.class);
        startActivity(intent);
        this.finish();

    }

    /**
     * Ends the session in this order: interrupt the two threads and drop their references, reset
     * stk_mode, clear the local tables, blank the credentials and login flags, then open
     * LoginActivity.
     */
    public void click_logout(View view) {
        global_v.err_number = 0;
        global_v.thread_test.interrupt();
        global_v.thread_get_config.interrupt();
        global_v.thread_test = null;
        global_v.thread_get_config = null;
        global_v.stk_mode.clear();
        // After clear, the stack holds exactly two zeros, so a peek sees mode 0 and one pop still
        // leaves a value.
        global_v.stk_mode.push(0);
        global_v.stk_mode.push(0);

        Cursor cursor =mydb.ShowallData();
        // The tables are cleared only when the main table has rows; with no rows, every table is
        // left as it is.
        if (cursor.getCount()!=0) {
            mydb.deleteData();
            mydb.deleteData();
            mydb.deleteData();
            mydb.deleteData();
            mydb_info.deleteData();
            mydb_info.deleteData();
            mydb_info.deleteData();
            mydb_info.deleteData();
            mydb_com.deleteData_com();
            mydb_com.deleteData_com();
            mydb_com.deleteData_com();
            mydb_con.deleteData();
            mydb_con.deleteData();
            mydb_con.deleteData();
            my_db_glo_con.deleteData();
            my_db_glo_con.deleteData();
            my_db_map.deleteData();
            my_db_map.deleteData();
        }
        cursor.close();

        global_v.username = "";
        global_v.password = "";
        global_v.new_pass_edit = "";
        global_v.mode = 0;
        global_v.flag_login = 0;
        // finish only queues this activity's end, so startActivity on the next lines still
        // launches login from this context.
        this.finish();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those beneath it that share its affinity, so
        // back from the map screen does not return to older screens.
        this.finishAffinity();
        Intent intent = new Intent(this, MarkerDemoActivity.class);
        startActivity(intent);
        this.finish();
    }
}
