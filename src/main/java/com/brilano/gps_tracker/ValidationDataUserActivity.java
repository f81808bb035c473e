/*
 * After a manual login, fills a profile screen from the first row of the info table and offers two
 * exits. "Go to map" opens MarkerDemoActivity. "Logout" clears the shared state and every stored
 * table except the screen-lock choice, then returns to LoginActivity. Both exits finish this
 * activity. The keep-screen-on window flag follows Globals_value.flag_lock_screen.
 */
package com.brilano.gps_tracker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.brilano.gps_tracker.databinding.ValidationDataUserBinding;

/** Shown after a manual login: the stored profile, with "go to map" and "logout". */
public class ValidationDataUserActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ValidationDataUserBinding binding = ValidationDataUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Globals_value.flag_lock_screen == 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Cursor indices 1 to 11 follow the constructor order of myDatabaseHelperInfo: index 5
        // (imei) fills textSeryal, 8 (Supervisor_number) fills textPhon and 9 (simcard_number)
        // fills textPhonnumberDevice.
        Cursor res = new myDatabaseHelperInfo(this).ShowallData();
        // With no stored profile the fields keep their layout text; with several rows only the
        // first is shown.
        if (res.getCount() != 0) {
            res.moveToNext();
            binding.textName.setText(res.getString(1));
            binding.textFamily.setText(res.getString(2));
            binding.textUsername.setText(res.getString(3));
            binding.textEmail.setText(res.getString(4));
            binding.textSeryal.setText(res.getString(5));
            binding.textModel.setText(res.getString(6));
            binding.textCar.setText(res.getString(7));
            binding.textPhon.setText(res.getString(8));
            binding.textPhonnumberDevice.setText(res.getString(9));
            binding.textRegisterDate.setText(res.getString(10));
            binding.textAccountMoney.setText(res.getString(11));
        }
        binding.btnLogToMap.setOnClickListener(v -> {
            startActivity(new Intent(this, MarkerDemoActivity.class));
            // Finishing keeps this screen from coming back when the user presses back on the map.
            finish();
        });
        binding.btnLogout.setOnClickListener(v -> logout());
    }

    // As SettingActivity.click_logout, but thread_get_config is not interrupted: it has not been created yet.
    private void logout() {
        Globals_value.err_number = 0;
        // Requires thread_test to be set; a null field throws NullPointerException here.
        Globals_value.thread_test.interrupt();
        Globals_value.thread_test = null;
        Globals_value.thread_get_config = null;
        // Leaves the mode stack holding exactly two zeros.
        Globals_value.stk_mode.clear();
        Globals_value.stk_mode.push(0);
        Globals_value.stk_mode.push(0);
        // The screen_lock table is not cleared, so the keep-screen-on choice survives logout.
        new myDatabaseHelper(this).deleteData();
        new myDatabaseHelperInfo(this).deleteData();
        new myDatabaseHelperCompleteLog(this).deleteData_com();
        new myDatabaseHelperConfig(this).deleteData();
        new myDatabaseHelperGolbalCon(this).deleteData();
        new myDatabaseHelperMap(this).deleteData();
        Globals_value.username = "";
        Globals_value.password = "";
        Globals_value.new_pass_edit = "";
        Globals_value.mode = 0;
        Globals_value.flag_login = 0;
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }
}
