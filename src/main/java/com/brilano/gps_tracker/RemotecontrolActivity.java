/*
 * Shows a vehicle tracker's remote-control screen, which reads the stored device configuration and
 * lets the user switch the engine, buzzer, back door and lock. onCreate loads the first config row
 * from myDatabaseHelperConfig into the static Globals_value fields and draws each button from the
 * matching *_set value. Each click handler checks that errpass is 0 and that a network is present,
 * flips one *_set value, redraws its icon and pushes mode 7 onto global_v.stk_mode when a username
 * and password are stored. Two Handler loops keep running until onDestroy: one refreshes the
 * sync-status text from the database, the other shows a toast for any pending err_number.
 */
package com.brilano.gps_tracker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity for the remote-control page; the layout's buttons call the click_* methods.
 */
public class RemotecontrolActivity extends AppCompatActivity {
    /**
     * text_resualt shows either the sync state of the last changes or a wrong-credentials notice.
     */
    public TextView text_resualt,text_status_config;

    /**
     * Raw column strings from the config row, indexes 1 to 10; all but fw_most_update are parsed
     * into Globals_value.
     */
    String new_setting;
    String lock_status;
    String engine_status;
    String back_door_status;
    String buzzer_status;
    String gps_sampling_time;
    String gps_fast_send_time;
    String gyro_shake;
    String gyro_accident;
    String fw_most_update;

    /**
     * Plays the engine-start clip; it is released before a new one is created and stopped on
     * engine-off or back press.
     */
    public MediaPlayer start_sound;
    public ImageButton btn_on_off;
    public ImageButton btn_sound_mute;
    public ImageButton btn_motor;
    public ImageButton btn_gps;
    public ImageButton btn_gsm;
    public  ImageButton btn_sandogh;
    public ImageButton btn_lock;
    public  ImageButton btn_unlock;
    public ImageView img_on_off;
    public AlertDialog.Builder builder;
    /**
     * Opened in onCreate and read again on every status-loop tick, so it must be set before
     * r_con_show first runs.
     */
    myDatabaseHelperConfig mydb_config;

    /**
     * Error-toast loop; it reposts itself every 5 ms until onDestroy removes it.
     */
    public Handler h_show_err;
    public Runnable r_show_err;

    /**
     * Status loop; it reposts itself every 200 ms and rereads the config table on each tick.
     */
    Handler h_con_show;
    Runnable r_con_show;


    public int flag_show_err_net ;
    /**
     * Instance used for stk_mode, credentials, errpass and err_number, which the loops and click
     * handlers all share.
     */
    public Globals_value global_v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so a network-error flag left by another screen is not
        // carried into this one.
        Globals_value.flag_need_show_err_net = 0;
        super.onCreate(savedInstanceState);
        global_v = new Globals_value();
        // Page number 5 marks this screen; r_show_err only shows toasts while item_number_page is
        // 1.
        Globals_value.item_number_page = 5;


        // Follows the user's keep-screen-on choice: 0 clears the window flag, any other value sets
        // it.
        if(Globals_value.flag_lock_screen == 0)
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }


        flag_show_err_net = 0;

        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.remote_control);

        btn_on_off = findViewById(R.id.img_btn_on_off);
        img_on_off = findViewById(R.id.car_imag);
        btn_sound_mute = findViewById(R.id.img_btn_sound);
        btn_motor = findViewById(R.id.imgbtn_motor);
        btn_gps = findViewById(R.id.imgbtn_gps);
        btn_gsm = findViewById(R.id.imgbtn_gsm);
        btn_sandogh = findViewById(R.id.imgbtn_sandogh);
        btn_lock = findViewById(R.id.imgbtn_lock);
        btn_unlock = findViewById(R.id.imgbtn_unlock);

        text_resualt = findViewById(R.id.text_resualt);

        Globals_value.item_number_page = 5;
        {
            mydb_config = new myDatabaseHelperConfig(this);
            Cursor data;

            // Only the first row is read; an empty table skips all parsing, leaving the buttons on
            // their layout icons and the globals unchanged.
            data = mydb_config.ShowallData();

            if(data.getCount() != 0) {
                // moveToNext from the initial position lands on row 0, so getString(1) and the
                // following calls read that row.
                data.moveToNext();

                new_setting = data.getString(1);
                lock_status = data.getString(2);
                engine_status = data.getString(3);
                back_door_status = data.getString(4);
                buzzer_status = data.getString(5);
                gps_sampling_time = data.getString(6);
                gps_fast_send_time = data.getString(7);
                gyro_shake = data.getString(8);
                gyro_accident = data.getString(9);
                fw_most_update = data.getString(10);

                // Each flag is stored as text and parsed to an int; a non-numeric column would
                // throw here and stop onCreate.
                Globals_value.engine_status = Integer.parseInt(engine_status);
                Globals_value.buzzer_status = Integer.parseInt(buzzer_status);
                Globals_value.back_door_status = Integer.parseInt(back_door_status);
                Globals_value.lock_status = Integer.parseInt(lock_status);

                Globals_value.gps_sampling_time = Integer.parseInt(gps_sampling_time);
                Globals_value.gps_fast_send_time = Integer.parseInt(gps_fast_send_time);
                Globals_value.gyro_shake = Integer.parseInt(gyro_shake);
                Globals_value.accident = Integer.parseInt(gyro_accident);
                Globals_value.new_setting = Integer.parseInt(new_setting);

                // The icons below are drawn from the *_set fields, read after copy_config_to_set
                // runs, and not from the raw values parsed above.
                Globals_value.copy_config_to_set();
                Globals_value.new_setting_set = Globals_value.new_setting;
                Globals_value.fw_most_update_set = Globals_value.fw_most_update;


                // A value of 1 means on; any other value, including 0, takes the off branch. The
                // same rule applies to buzzer, back door and lock below.
                if (Globals_value.engine_status_set == 1) {
                    btn_on_off.setImageResource(R.drawable.start_car);
                    img_on_off.setImageResource(R.drawable.car_close_on);
                } else {
                    btn_on_off.setImageResource(R.drawable.stop_car);
                    img_on_off.setImageResource(R.drawable.car_close_off);
                }

                if (Globals_value.buzzer_status_set == 1) {
                    btn_sound_mute.setImageResource(R.drawable.sound);
                } else {
                    btn_sound_mute.setImageResource(R.drawable.mute);
                }


                if (Globals_value.back_door_status_set == 1) {
                    btn_sandogh.setImageResource(R.drawable.sandogh_open);
                } else {
                    btn_sandogh.setImageResource(R.drawable.sandogh_close);
                }


                // The lock and unlock buttons show opposite states, so exactly one of them has the
                // "_ok" icon at any time.
                if (Globals_value.lock_status_set == 1) {
                    btn_lock.setImageResource(R.drawable.close_ok);
                    btn_unlock.setImageResource(R.drawable.open);
                } else {
                    btn_lock.setImageResource(R.drawable.close);
                    btn_unlock.setImageResource(R.drawable.open_ok);
                }


                // new_setting 1 means the stored changes have not yet reached the device; any
                // other value reports that they were delivered.
                if (Globals_value.new_setting == 1) {
                    text_resualt.setText("تغییرات قبلی شما هنوز به دستگاه انتقال نیافته است");
                } else {
                    text_resualt.setText("تغییرات قبلی شما با موفقیت به دستگاه انتقال یافته است");
                }

            }
            data.close();
        }

        h_con_show = new Handler();
        r_con_show = new Runnable() {
            @Override
            public void run() {

                {
                    // Pushes mode 10 only when the stack is empty and both credentials are
                    // non-empty. Because of the empty check, at most one such entry is added
                    // between drains, even though this runs every 200 ms.
                    if(global_v.stk_mode.isEmpty() && !"".equals(global_v.username) && !"".equals(global_v.password))
                    {
                        global_v.stk_mode.push(10);
                    }
                }

                {
                    Cursor data;

                    // A fresh cursor is queried on each tick and closed below, so new_setting
                    // changes written elsewhere show up within about 200 ms.
                    data = mydb_config.ShowallData();
                    if(data.getCount() != 0){
                        data.moveToNext();

                        new_setting = data.getString(1);
                        global_v.new_setting = Integer.parseInt(new_setting);

                        // A credentials error takes priority: while errpass is 1 the sync-state
                        // text is never shown.
                        if(global_v.errpass == 1) {
                            text_resualt.setText("نام کاربری یا رمز عبور شما اشتباه است");
                        }
                        else if(global_v.new_setting == 1) {
                            text_resualt.setText("تغییرات قبلی شما هنوز به دستگاه انتقال نیافته است");
                        } else {
                            text_resualt.setText("تغییرات قبلی شما با موفقیت به دستگاه انتقال یافته است");
                        }
                    }
                    data.close();
                }
              // Reposts the same Runnable, so the loop runs until onDestroy removes it.
              h_con_show.postDelayed(this, 200);
            }
        };

        //start repeating task after 500ms
        h_con_show.postDelayed(r_con_show, 500);

        h_show_err = new Handler();
        //first define the task
        r_show_err = new Runnable() {

            @Override
            public void run() {
                // Shows a toast only when an error is pending and item_number_page is 1; otherwise
                // err_number is left as it is for later.
                if((global_v.err_number != 0) && (Globals_value.item_number_page == 1))
                {
                    // Codes 1 to 12 and 20 each have their own message; any other nonzero code
                    // gets a generic "try again" toast.
                    if(global_v.err_number == 1)
                        Toast.makeText(RemotecontrolActivity.this, "پیام ارسالی به سرور ناسازگار بوده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 2)
                        Toast.makeText(RemotecontrolActivity.this, "نام کاربری یا رمز عبور اشتباه است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 3)
                        Toast.makeText(RemotecontrolActivity.this, "داده ای ثبت نشده است", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 4)
                        Toast.makeText(RemotecontrolActivity.this, "داده ای ثبت نشده است", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 5)
                        Toast.makeText(RemotecontrolActivity.this, "در قسمت عوض کردن پسورد پسورد جدید و تکرار ان برابر نیست  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 6)
                        Toast.makeText(RemotecontrolActivity.this, "رمز عبور صحیح نمیباشد لطفا مجدد تلاش کنید ", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 7)
                        Toast.makeText(RemotecontrolActivity.this, "به روزرسانی تغییرات در سرور انجام نشد  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 8)
                        Toast.makeText(RemotecontrolActivity.this, "به روزرسانی تغییرات در سرور انجام شد", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 9)
                        Toast.makeText(RemotecontrolActivity.this, "تغییرات به سرور گزارش شد", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 10)
                        Toast.makeText(RemotecontrolActivity.this, "تغییرات به سرور گزارش نشد لطفا مجدد تلاش کنید ", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 11)
                        Toast.makeText(RemotecontrolActivity.this, "خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 12)
                        Toast.makeText(RemotecontrolActivity.this, "خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                    else if (global_v.err_number == 20)
                        Toast.makeText(RemotecontrolActivity.this, "خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(RemotecontrolActivity.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();

                    // Clearing the code after the toast means each error is shown once instead of
                    // on every 5 ms tick.
                    global_v.err_number = 0;
                }
                // Reposts r_show_err by field rather than this; both refer to the same Runnable.
                h_show_err.postDelayed(r_show_err, 5);
            }
        };
        //start repeating task after 500ms
        h_show_err.postDelayed(r_show_err, 500);
    }


    /**
     * Turns the engine on or off after a yes/no confirmation. The state change, icon update and
     * mode-7 push happen only in the positive-button handler.
     */
    public void click_on_off(View view) {

        // errpass must be 0 before any control is allowed; otherwise a credentials toast is shown
        // and nothing changes. The other click handlers use the same guard.
        if(global_v.errpass == 0 ) {
            if (isNetworkConnected()) {

                // The current engine_status_set picks the dialog: 0 asks to start, any other value
                // asks to stop.
                if (Globals_value.engine_status_set == 0) {
                    builder = new AlertDialog.Builder(this);
                    builder.setTitle("پیغام");
                    builder.setMessage("ایا از روشن کردن خودرو خود اطمینان دارید ");
                    builder.setPositiveButton(("بله"),new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog,int which){
                            Globals_value.engine_status_set = 1;
                            btn_on_off.setImageResource(R.drawable.start_car);
                            img_on_off.setImageResource(R.drawable.car_close_on);
                            // Releases any earlier player before creating a new one, so repeated
                            // starts do not hold several MediaPlayer instances.
                            if (start_sound != null) start_sound.release();
                            start_sound = MediaPlayer.create(RemotecontrolActivity.this, R.raw.start_car);
                            start_sound.start();


                            // With blank credentials the local state and icons still change, but
                            // no mode 7 is queued for sending.
                            if(!"".equals(global_v.username) && !"".equals(global_v.password)){
                                global_v.stk_mode.push(7);
                            }



                        }
                    }).setNegativeButton("خیر",new DialogInterface.OnClickListener(){
                        // No action is needed on "no"; the dialog closes and the state is left
                        // unchanged.
                        public void onClick(DialogInterface dialog, int which){
                        }
                    });
                    // The create() result is discarded; show() builds and shows its own dialog.
                    builder.create();
                    builder.show();
                }
                else {
                    builder = new AlertDialog.Builder(this);
                    builder.setTitle("پیغام");
                    builder.setMessage("آیا از خاموش کردن خودروی خود اطمینان دارید ");
                    builder.setPositiveButton(("بله"),new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog,int which){
                            // Stops any start sound that is still playing before switching the
                            // engine off.
                            if (start_sound != null) start_sound.stop();
                            Globals_value.engine_status_set = 0;
                            btn_on_off.setImageResource(R.drawable.stop_car);
                            img_on_off.setImageResource(R.drawable.car_close_off);
                            if(!"".equals(global_v.username) && !"".equals(global_v.password)){
                                global_v.stk_mode.push(7);
                            }
                        }
                    }).setNegativeButton("خیر",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which){
                        }
                    });
                    builder.create();
                    builder.show();
                }

            } else {
                Toast.makeText(RemotecontrolActivity.this, "این برنامه نیاز به اینترنت دارد . لطفا فعال بودن اینترنت گوشی خود رو چک کنید", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(RemotecontrolActivity.this, "نام کاربری یا رمز عبور صحیح نمیباشد . مجاز به ویرایش نمیباشید", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true whenever the system reports an active network, whether or not that network can
     * reach the internet.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Toggles buzzer_status_set between 0 and 1 with no confirmation; any nonzero value counts as
     * on and becomes 0.
     */
    public void click_sound_mute(View view) {
        if(global_v.errpass == 0) {
            if (isNetworkConnected()) {
                if(Globals_value.buzzer_status_set == 0) {
                    Globals_value.buzzer_status_set = 1;
                    btn_sound_mute.setImageResource(R.drawable.sound);
                    if(!"".equals(global_v.username) && !"".equals(global_v.password))
                    {
                        global_v.stk_mode.push(7);
                    }
                }
                else
                {
                    Globals_value.buzzer_status_set = 0;
                    btn_sound_mute.setImageResource(R.drawable.mute);
                    if(!"".equals(global_v.username) && !"".equals(global_v.password))
                    {
                        global_v.stk_mode.push(7);
                    }
                }

            } else {
                Toast.makeText(RemotecontrolActivity.this, "این برنامه نیاز به اینترنت دارد . لطفا فعال بودن اینترنت گوشی خود رو چک کنید", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(RemotecontrolActivity.this, "نام کاربری یا رمز عبور صحیح نمیباشد . مجاز به ویرایش نمیباشید", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Toggles back_door_status_set the same way: 0 opens it, any other value closes it.
     */
    public void click_sandogh(View view) {

        if(global_v.errpass == 0) {
            if (isNetworkConnected()) {
                if(Globals_value.back_door_status_set == 0) {
                    Globals_value.back_door_status_set = 1;
                    btn_sandogh.setImageResource(R.drawable.sandogh_open);
                    if (!"".equals(global_v.username) && !"".equals(global_v.password)) {
                        global_v.stk_mode.push(7);
                    }
                }
                else
                {
                    Globals_value.back_door_status_set = 0;
                    btn_sandogh.setImageResource(R.drawable.sandogh_close);
                    if (!"".equals(global_v.username) && !"".equals(global_v.password)) {
                        global_v.stk_mode.push(7);
                    }
                }
            } else {
                Toast.makeText(RemotecontrolActivity.this, "این برنامه نیاز به اینترنت دارد . لطفا فعال بودن اینترنت گوشی خود رو چک کنید", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(RemotecontrolActivity.this, "نام کاربری یا رمز عبور صحیح نمیباشد . مجاز به ویرایش نمیباشید", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only acts when lock_status_set is 0; if it is already locked, nothing changes and no mode is
     * pushed.
     */
    public void click_lock(View view) {

        if(global_v.errpass == 0) {
            if (isNetworkConnected()) {
                if(Globals_value.lock_status_set == 0) {
                    Globals_value.lock_status_set = 1;
                    btn_lock.setImageResource(R.drawable.close_ok);
                    btn_unlock.setImageResource(R.drawable.open);
                    if(!"".equals(global_v.username) && !"".equals(global_v.password)){
                        global_v.stk_mode.push(7);
                    }
                }
            } else {
                Toast.makeText(RemotecontrolActivity.this, "این برنامه نیاز به اینترنت دارد . لطفا فعال بودن اینترنت گوشی خود رو چک کنید", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            Toast.makeText(RemotecontrolActivity.this, "نام کاربری یا رمز عبور صحیح نمیباشد . مجاز به ویرایش نمیباشید", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only acts when lock_status_set is exactly 1, so repeated unlock taps do not queue extra
     * pushes.
     */
    public void click_unlock(View view) {

        if(global_v.errpass == 0) {
            if (isNetworkConnected()) {
                if(Globals_value.lock_status_set == 1) {
                    Globals_value.lock_status_set = 0;
                    btn_lock.setImageResource(R.drawable.close);
                    btn_unlock.setImageResource(R.drawable.open_ok);
                    if(!"".equals(global_v.username) && !"".equals(global_v.password)){
                        global_v.stk_mode.push(7);
                    }
                }
            } else {
                Toast.makeText(RemotecontrolActivity.this, "این برنامه نیاز به اینترنت دارد . لطفا فعال بودن اینترنت گوشی خود رو چک کنید", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(RemotecontrolActivity.this, "نام کاربری یا رمز عبور صحیح نمیباشد . مجاز به ویرایش نمیباشید", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the start sound so it does not keep playing after leaving the screen.
        if (start_sound != null) start_sound.stop();
        // Finishes every activity in this task, then starts MarkerDemoActivity as the new screen.
        finishAffinity();
        startActivity(new Intent(RemotecontrolActivity.this, MarkerDemoActivity.class));
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both loops' pending callbacks so they stop touching this activity's views and
        // database after it is destroyed.
        h_con_show.removeCallbacks(r_con_show);
        h_show_err.removeCallbacks(r_show_err);
    }
}
