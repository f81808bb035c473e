/*
 * Compares the installed app's version code and the device firmware version against the latest
 * versions stored in the global-config database. For each, an update button shows only when a
 * newer version is recorded and the current one is known. The app button opens
 * Globals_value.update_link_app; the firmware button copies the current config into the *_set
 * values and queues mode 7 on Globals_value.stk_mode. Globals_value.flag_history_page marks this
 * screen as open and is cleared by its menu, button and back exits. If no global-config row
 * exists, onCreate redirects to MarkerDemoActivity.
 */
package com.brilano.gps_tracker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.nio.charset.Charset;

public class Update_A_F_Activity extends AppCompatActivity {



    public Globals_value global_v;
    public Button btn_app_update;
    public Button btn_fw_update;
    public TextView text_app_ver;
    public TextView text_fw_wer;

    /**
     * Latest versions parsed from the global-config row.
     */
    public int last_app_ver;
    public int last_fw_ver;

    /**
     * Installed versions; they stay 0 when the current version is unknown.
     */
    public int your_app_ver;
    public int your_fw_ver;

    TextView text_change_log;
    TextView text_link_download;
    public myDatabaseHelperConfig mydb_con;
    public myDatabaseHelperGolbalCon my_global_con;
    public myDatabaseHelperCompleteLog mydb_com;

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset ISO = Charset.forName("ISO-8859-1");

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    /**
     * Each handled item clears flag_history_page, calls onStop directly, opens its screen and
     * finishes this one. settings_dev opens this same activity again, which re-reads all three
     * databases.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){


            case R.id.about_we:
                Globals_value.flag_history_page = 0;
                onStop();

                startActivity(new Intent(Update_A_F_Activity.this,AboutweActivity.class));
                finish();
                break;
            case R.id.settings:
                Globals_value.flag_history_page= 0;
                onStop();

                startActivity(new Intent(Update_A_F_Activity.this,SettingActivity.class));
                finish();
                break;
            case R.id.charge_buy:
                Globals_value.flag_history_page= 0;
                onStop();
                startActivity(new Intent(Update_A_F_Activity.this,ChargeBuyActivity.class));
                finish();
                break;
            case R.id.show_config:
                Globals_value.flag_history_page= 0;
                onStop();
                startActivity(new Intent(Update_A_F_Activity.this, ConfigShowActivity.class));
                finish();
                break;
            case R.id.complete_log:
                Globals_value.flag_history_page= 0;
                onStop();
                startActivity(new Intent(Update_A_F_Activity.this,CompleteLogActivity.class));
                finish();
                break;
            case R.id.settings_dev:
                Globals_value.flag_history_page= 0;
                onStop();
                startActivity(new Intent(Update_A_F_Activity.this,Update_A_F_Activity.class));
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
        setContentView(R.layout.update_a_f);
        text_change_log = findViewById(R.id.text_changlog);
        // add link download

        text_link_download = findViewById(R.id.text_link_download);
        text_link_download.setText("");
        String url ="http://panel.example  " ;
        text_link_download.setText(url);
        Linkify.addLinks(text_link_download,Linkify.ALL );
        global_v = new Globals_value();

        // Set to 1 while this screen is open. Its menu and back paths set it back to 0; the
        // redirect when no global config is stored does not.
        Globals_value.flag_history_page= 1;
        global_v = new Globals_value();
        // A flag_lock_screen of 0 lets the screen sleep; any other value keeps it on.
        if (Globals_value.flag_lock_screen == 0)
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        mydb_com = new myDatabaseHelperCompleteLog(Update_A_F_Activity.this);
        mydb_con = new myDatabaseHelperConfig(Update_A_F_Activity.this);
        my_global_con = new myDatabaseHelperGolbalCon(Update_A_F_Activity.this);

        text_change_log.setText(Globals_value.change_log_app);
        String fw_update_process = "";
        // Only the first config row is used: moveToNext positions the cursor on it, and column 11
        // is read only when a row exists, otherwise fw_update_process stays empty.
        Cursor con_show4 = mydb_con.ShowallData();
        con_show4.moveToNext();
        if(con_show4.getCount() != 0)
        {

            fw_update_process = con_show4.getString(11);
        }
        con_show4.close();

        // The same variable now holds the global-config cursor; it is closed after the branch
        // below, whichever branch runs.
        con_show4 = my_global_con.ShowallData();
        con_show4.moveToNext();
        if(con_show4.getCount() != 0)
        {
            // Columns 3 and 5 of the first row hold the latest app and firmware versions; they are
            // stored in Globals_value and parsed below.
            Globals_value.latest_app_version = con_show4.getString(3);
            Globals_value.latest_fw_version = con_show4.getString(5);

            // Results are ignored; a missing permission only triggers the system request dialog.
            isReadStoragePermissionGranted();
            isWriteStoragePermissionGranted();

            // These views are looked up only on this branch; the redirect branch does not use
            // them.
            text_app_ver = findViewById(R.id.text_app_ver);
            text_fw_wer = findViewById(R.id.text_fw_ver) ;
            btn_app_update = findViewById(R.id.btn_update_app);
            btn_fw_update = findViewById(R.id.btn_update_frimware);

            // The firmware version comes from column 20 of the first complete-log row and stays
            // null when that table is empty.
            Cursor con_show3 = mydb_com.ShowallData();
            con_show3.moveToNext();
            String fw_ver = null;
            if (con_show3.getCount() != 0) {

                fw_ver =  con_show3.getString(20);
            }
            con_show3.close();

            String app_version = null;
            try {
                // versionCode is used, so the comparison is between integers; on lookup failure
                // app_version stays null and the app button is hidden below.
                PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                app_version = String.valueOf(pInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            text_app_ver.setText("\u0648\u0631\u0698\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0646\u062f\u0631\u0648\u06cc\u062f \u0634\u0645\u0627: "+app_version+"\n\u0622\u062e\u0631\u06cc\u0646 \u0648\u0631\u0698\u0646 \u0645\u0648\u062c\u0648\u062f \u0628\u0631\u0646\u0627\u0645\u0647  :"+Globals_value.latest_app_version);
            text_fw_wer.setText("\u0648\u0631\u0698\u0646 \u0641\u0631\u06cc\u0645\u0648\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 : "+fw_ver + "\n\u0622\u062e\u0631\u06cc\u0646 \u0648\u0631\u0698\u0646 \u0641\u0631\u06cc\u0645\u0648\u0631 \u0645\u0648\u062c\u0648\u062f : " + Globals_value.latest_fw_version + "\n\u0622\u062e\u0631\u06cc\u0646 \u0648\u0636\u0639\u06cc\u062a \u0628\u0647 \u0631\u0648\u0632 \u0631\u0633\u0627\u0646\u06cc :"+fw_update_process);


            // Both stored versions must be decimal integers: parseInt throws NumberFormatException
            // on null, empty or other text, which aborts onCreate.
            last_app_ver = Integer.parseInt(Globals_value.latest_app_version);
            last_fw_ver = Integer.parseInt(Globals_value.latest_fw_version);
            if (app_version != "" && app_version != null)
            {
                your_app_ver = Integer.parseInt(app_version);
            }
            if (fw_ver != null && !fw_ver.isEmpty())
            {
                your_fw_ver = Integer.parseInt(fw_ver);
            }
            // Example: latest app 12 against installed 10 shows the button, while equal or older
            // hides it. The next two lines then hide a button whose current version is unknown,
            // since the 0 default would make any positive latest version look newer.
            if(last_app_ver>your_app_ver) {btn_app_update.setVisibility(View.VISIBLE); }else{btn_app_update.setVisibility(View.GONE);};
            if(last_fw_ver>your_fw_ver) {btn_fw_update.setVisibility(View.VISIBLE); }else{btn_fw_update.setVisibility(View.GONE);};
            if(app_version == "" || app_version == null){btn_app_update.setVisibility(View.GONE); };
            if(fw_ver == null || fw_ver.isEmpty()){btn_fw_update.setVisibility(View.GONE); };

        } else
        {

            startActivity(new Intent(Update_A_F_Activity.this,MarkerDemoActivity.class));
            finish();
        }
        con_show4.close();
    }

    /**
     * Returns true if access is held or the device is below API 23; otherwise it requests access
     * asynchronously with code 3 and returns false before the user answers.
     */
    public boolean isReadStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Same as the read check, for write access with request code 2.
     */
    public boolean isWriteStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Button exit: clears the open-screen flag and returns to MarkerDemoActivity, leaving the rest
     * of the task in place.
     */
    public void back(View view)
    {
        Globals_value.flag_history_page = 0;
        startActivity(new Intent(Update_A_F_Activity.this,MarkerDemoActivity.class));
        finish();
    }

    @Override
    public void onBackPressed()
    {
        Globals_value.flag_history_page = 0;

        // Unlike the button path, finishAffinity first closes every activity in this task, so
        // MarkerDemoActivity is left as the only screen.
        finishAffinity();
        startActivity(new Intent(Update_A_F_Activity.this,MarkerDemoActivity.class));
        finish();
    }

    public void update_fw(View view)
    {
        // The flag is set on every tap, but mode 7 is pushed only when both username and password
        // are set. The mode-7 packet carries every *_set value, so they start from the current config.
        Globals_value.copy_config_to_set();
        Globals_value.fw_most_update_set = 1;
        if(!"".equals(Globals_value.username) && !"".equals(Globals_value.password))
        {
            Globals_value.stk_mode.push(7);
        }
    }
    /**
     * Unlike the UpdateAppActivity version, this screen stays open after handing the link to the
     * viewer.
     */
    public void update_app(View view)
    {
        String url = Globals_value.update_link_app;

        Uri uri = Uri.parse(url);
        Intent newIntent = new Intent(Intent.ACTION_VIEW, uri);

        startActivity(newIntent);
    }
 }
