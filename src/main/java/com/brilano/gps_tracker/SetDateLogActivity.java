/*
 * Lets the user choose a start and end date and time for a track-history query, shown in the
 * Jalali calendar, and starts the request through shared Globals_value state. Four radio handlers
 * fill preset ranges or unlock a custom range picked through Persian date and time picker dialogs.
 * Each handler writes the texts and a mode number back to Globals_value so onCreate can restore
 * them. click_ok turns the texts into compact timestamps, stores them, pushes mode 4 onto
 * global_v.stk_mode and shows a spinner. Three Handler loops started in onCreate then poll shared
 * flags: one for the record-count result and the history hand-off, one for error codes, and one
 * that times a request out after 40 seconds, and onDestroy stops all three.
 */
package com.brilano.gps_tracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SetDateLogActivity extends AppCompatActivity {

    /**
     * Set to 1 once the large-range dialog has been shown, so the 500 ms poller does not open it
     * again on every tick; click_ok sets it back to 0 for the next request.
     */
    public int f_show_alarm;
    public int flag_show_err_net;
    public int flag_click_one;

    public myDatabaseHelper mydb;
    public String username,password,password_hash;
    public AlertDialog.Builder buildera;
    public Runnable r;
    public AlertDialog alertDialog;
    ProgressDialog dialog_ser;
    /**
     * Time the current history request was sent; null means no request is being timed. The
     * watchdog compares it with the clock, and every path that ends or cancels a request sets it
     * back to null.
     */
    Date date_send_req_setdatelog,date_now;
    Handler h_wahtch_dog;
    Runnable r_wahtch_dog;
    /**
     * Milliseconds since date_send_req_setdatelog, recomputed on each watchdog tick.
     */
    long diff_time;

    public Handler h,h_show_err;
    public Runnable r_show_err;
  public   ProgressBar progressBar;
    public RadioButton radio_today,radio_yesterday,raido_one_h_ago,radio_set_date;
    public Button btn_back,btn_ok;
    public TextView date_start,time_start,date_end,time_end;
    /**
     * The fields read through this instance that are also written as Globals_value.x in this class
     * (flag_ok_count_history, err_number, item_number_page, flag_need_show_err_net) are static, so
     * both spellings reach the same value.
     */
    public Globals_value global_v;

/**
 * Linearly rescales x from in_min..in_max to out_min..out_max in long arithmetic, multiplying
 * before dividing so the fraction is not lost early; x = 5 in 0..10 mapped to 0..100 gives 5 * 100
 * / 10 + 0 = 50. Division truncates toward zero, equal in_min and in_max throw
 * ArithmeticException, and a product beyond the long range wraps silently.
 */
long map(long x, long in_min, long in_max, long out_min, long out_max)
{
    return (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;
}

    /**
     * Replaces each Persian digit from ۰ to ۹ with the matching ASCII digit and copies every other
     * character unchanged, so "۱۴۰۲/۰۷/۰۹" becomes "1402/07/09". An empty string gives an empty
     * string and a null argument throws NullPointerException at the length call. ASCII input
     * passes through as it is, so converting twice is harmless.
     */
    public  String counvert_to_english_number(String inputt) {
        String output = "";
        for (int i=0; i<inputt.length(); i++)
        {
            char c = inputt.charAt(i);
            if (c == '۱')
            {
                output = output + "1";
            }
            else if (c == '۲')
            {
                output = output + "2";

            }
            else if (c == '۳')
            {
                output = output + "3";

            }

            else if (c == '۴')
            {
                output = output + "4";

            }
            else if (c == '۵')
            {
                output = output + "5";

            }
            else if (c == '۶')
            {
                output = output + "6";

            }

            else if (c == '۷')
            {
                output = output + "7";

            }
            else  if (c == '۸')
            {
                output = output + "8";

            }
            else if (c == '۹')
            {
                output = output + "9";

            }

            else  if (c == '۰')
            {
                output = output + "0";

            }
            else {
                // Slashes, colons and digits that are already ASCII land here and are copied as
                // they are.
                output = output + "" +  c;
            }
        }

        return output;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // Shared request state is reset on each entry so flags left by an earlier visit do not set
        // off the pollers below before a new request is made.
        Globals_value.flag_need_show_err_net = 0;

        date_send_req_setdatelog = null;

        Globals_value.flag_ok_count_history = 0;

        global_v = new   Globals_value();
        // Keeps the screen awake for this window only when Globals_value.flag_lock_screen is
        // nonzero.
        if(Globals_value.flag_lock_screen == 0) {getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}  else {getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}
        Globals_value.flag_stop_get_history = 0;


        setContentView(R.layout.get_date_for_log);

        flag_show_err_net = 0;

        // Page number 3 identifies this screen; the error poller acts only while it holds 3, and
        // the history hand-off sets it to 0 so errors stop being shown here.
        Globals_value.item_number_page = 3;
        Globals_value.err_number = 0;

        radio_today = findViewById(R.id.rb_today);
        radio_yesterday = findViewById(R.id.rb_yesterday);
        raido_one_h_ago = findViewById(R.id.rb_1hrago);
        radio_set_date = findViewById(R.id.rb_selectdate);
        btn_ok = findViewById(R.id.btn_ok);
        btn_back = findViewById(R.id.btn_cancel);

        progressBar=findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        progressBar.setMax(100);

        date_start = findViewById(R.id.textview_date_start);
        time_start = findViewById(R.id.textview_time_start);
        date_end = findViewById(R.id.textview_date_end);
        time_end = findViewById(R.id.textview_time_end);

        Intent get_dataa = getIntent();
        // getStringExtra yields null for an extra the caller did not put.
        username = get_dataa.getStringExtra("username");
        password = get_dataa.getStringExtra("password");

        mydb = new myDatabaseHelper(this);
        // Mode 0 means no range was chosen before, so the default spans this time yesterday to now.
        // Modes 1 to 4 restore the saved texts and re-check the matching radio button.
        if(Globals_value.flag_radio_button_log == 0) {
            Date now_setdatelog = new Date();
            SimpleDateFormat simpleDateFormat_setdatelog = new SimpleDateFormat("HH:mm",Locale.getDefault());
            String formattedDate_setdatelog = simpleDateFormat_setdatelog.format(now_setdatelog);
            time_start.setText(formattedDate_setdatelog);
            time_end.setText(formattedDate_setdatelog);

            Date date_now_set_datelog = new Date();
            // One day in milliseconds, 86,400,000; the int product fits because it is below
            // Integer.MAX_VALUE, so the start is exactly 24 hours before now.
            long one_day = 3600 * 24 * 1000 ;
            long date_start_long = date_now_set_datelog.getTime() -  one_day;
            Date date_start_js_set_datelog = new Date(date_start_long);
            String temp_j_date  =  JalaliCalendar.getJalaliDate(date_start_js_set_datelog);
            // The getJalaliDate result is split on '/' into year, month and day, and a
            // one-character month or day gets a leading zero, so 1402/7/9 becomes 1402/07/09;
            // click_ok and the picker parsers read this fixed-width form by position.
            String [] split_temp_j_date = temp_j_date.split("/");
            String start_date_fa = split_temp_j_date[0];
            if(split_temp_j_date[1].length() < 2) {start_date_fa = start_date_fa + "/" + "0" + split_temp_j_date[1];} else {start_date_fa = start_date_fa + "/" + split_temp_j_date[1];}
            if(split_temp_j_date[2].length() < 2) {start_date_fa = start_date_fa + "/" + "0" + split_temp_j_date[2];} else {start_date_fa = start_date_fa + "/" + split_temp_j_date[2];}
            String end_date_fa;
            Date date_for_end_h = new Date();
            String end_temp_j_date  =  JalaliCalendar.getJalaliDate(date_for_end_h);
            String [] end_split_temp_j_date = end_temp_j_date.split("/");
            end_date_fa = end_split_temp_j_date[0];
            if(end_split_temp_j_date[1].length() < 2) {end_date_fa = end_date_fa + "/" + "0" + end_split_temp_j_date[1];} else {end_date_fa = end_date_fa + "/" + end_split_temp_j_date[1];}
            if(end_split_temp_j_date[2].length() < 2) {end_date_fa = end_date_fa + "/" + "0" + end_split_temp_j_date[2];} else {end_date_fa = end_date_fa + "/" + end_split_temp_j_date[2];}
            date_start.setText(start_date_fa);
            date_end.setText(end_date_fa);
            // Mode 0 checks the today button while the texts show the 24-hour span built above.
            radio_today.setChecked(true);
        } else {
            date_start.setText(Globals_value.date_start);
            date_end.setText(Globals_value.date_end);
            time_start.setText(Globals_value.time_start);
            time_end.setText(Globals_value.time_end);
            // Restores the radio choice for modes 1 to 4; any other nonzero value leaves every
            // button unchecked.
            if(Globals_value.flag_radio_button_log == 1) {radio_today.setChecked(true);} else if(Globals_value.flag_radio_button_log == 2) {radio_yesterday.setChecked(true);} else if(Globals_value.flag_radio_button_log == 3) {raido_one_h_ago.setChecked(true);} else if(Globals_value.flag_radio_button_log == 4) {radio_set_date.setChecked(true);}

        }

        // poll the history request state

        h = new Handler();
        // Runs every 500 ms on the main thread. A count flag of 1 means the user agreed to a large
        // load: the flag is cleared, the watchdog clock restarts, mode 4 is pushed again when
        // credentials are non-empty and f_send_post is reset. A flag of 2 opens the large-range
        // dialog once per request, and f_go_to_history equal to 1 hands off to HistoryActivity.
        r = new Runnable() {
            @Override
            public void run() {
                if(global_v.flag_ok_count_history == 1) {global_v.flag_ok_count_history = 0; date_send_req_setdatelog = new Date(); if(!"".equals(global_v.username) && !"".equals(global_v.password)){global_v.stk_mode.push(4);}global_v.f_send_post = 0;}
                // The positive button sets the flag to 1 so the next tick resends the request
                // under a new spinner; the negative button clears err_number and the request state
                // so the range can be edited; the neutral button clears the request state without
                // touching err_number.
                if(global_v.flag_ok_count_history == 2 && f_show_alarm == 0) {f_show_alarm = 1; try {
                    alertDialog = null;
                    // A fresh dialog is built each time; the surrounding try keeps an exception
                    // while building or showing it from skipping the repost at the end of run.
                    alertDialog = new AlertDialog.Builder(SetDateLogActivity.this).create();
                    alertDialog.setTitle("پیغام");
                    alertDialog.setMessage("در بازه ی زمانی انتخابی بیش از 10000 رکورد موجود است");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"تمام رکورد ها بارگذاری شود . صبر میکنم", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(SetDateLogActivity.this, "لطفا شکیبا باشید" , Toast.LENGTH_SHORT).show();
                           global_v.flag_ok_count_history = 1;
                            // This spinner replaces dialog_ser while the full load runs; the error
                            // poller and the history hand-off dismiss it.
                            dialog_ser = new ProgressDialog(SetDateLogActivity.this);
                            dialog_ser.setMessage("Loading...");
                            dialog_ser.setTitle("در حال دریافت اطلاعات از سرور");
                            dialog_ser.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            dialog_ser.show();
                        }
                    });

                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,"بازه ی زمانی را تغییر میدهم", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            global_v.err_number = 0;
                            Toast.makeText(SetDateLogActivity.this, "بازه ی زمانی را تغییر دهید " , Toast.LENGTH_SHORT).show();
                            global_v.flag_ok_count_history  = 0;
                            flag_click_one = 0;
                            try {dialog.dismiss();} catch (Exception e) { e.printStackTrace();}
                            date_send_req_setdatelog = null;
                            global_v.flag_ok_count_history = 0;
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "منصرف شدم", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            global_v.flag_ok_count_history = 0;
                            flag_click_one = 0;
                            // dialog_ser is null until a spinner has been created; the catch
                            // absorbs that NullPointerException, as it does at the other dismiss
                            // calls.
                            try {dialog_ser.dismiss();} catch (Exception e) { e.printStackTrace();}
                            date_send_req_setdatelog = null;
                            global_v.flag_ok_count_history = 0;

                        }
                    });
                    alertDialog.show();

                }  catch (Exception e) {
                    e.printStackTrace();}
                }


                // item_number_page is reset to 0 first so the error poller, which only reacts on
                // page 3, ignores anything raised during the switch; this activity then finishes.
                if(global_v.f_go_to_history == 1) {
                    global_v.f_go_to_history = 0;
                    global_v.item_number_page = 0;
                    date_send_req_setdatelog = null;
                    global_v.flag_ok_count_history = 0;
                    try {dialog_ser.dismiss();} catch (Exception e) { e.printStackTrace();}
                    Intent intent_go_to_history  = new Intent(SetDateLogActivity.this, HistoryActivity.class);
                    startActivity(intent_go_to_history);
                    finish();
                }
                // Reposting from inside run keeps the loop alive until onDestroy removes r.
                h.postDelayed(this, 500); // run request each 500ms
            }
        };

        h.postDelayed(r, 500);


        // show server and network errors

        h_show_err = new Handler();
        // Runs every 50 ms after a first 500 ms delay. A nonzero err_number raised while
        // item_number_page is 3 gives one toast, then err_number, the spinner, the request time
        // and the count flag are all reset, so each error is reported once. Codes 3 and 4 share a
        // message, as do 11, 12 and 20, and any unlisted code gets a generic retry toast.
        r_show_err = new Runnable() {
            @Override
            public void run() {

                if(global_v.err_number != 0) {
                    // While another page number is set, err_number is left untouched here.
                    if(global_v.item_number_page == 3) {
                        if(global_v.err_number == 1 ) {
                            Toast.makeText(SetDateLogActivity.this, "پیام ارسالی به سرور ناسازگار بوده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 2){
                            Toast.makeText(SetDateLogActivity.this, "نام کاربری یا رمز عبور اشتباه است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 3){
                            Toast.makeText(SetDateLogActivity.this, "داده ای ثبت نشده است", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 4){
                            Toast.makeText(SetDateLogActivity.this, "داده ای ثبت نشده است", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 5){
                            Toast.makeText(SetDateLogActivity.this, "در قسمت عوض کردن پسورد پسورد جدید و تکرار ان برابر نیست  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 6){
                            Toast.makeText(SetDateLogActivity.this, "رمز عبور صحیح نمیباشد لطفا مجدد تلاش کنید ", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 7){
                            Toast.makeText(SetDateLogActivity.this, "به روزرسانی تغییرات در سرور انجام نشد  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 8){
                            Toast.makeText(SetDateLogActivity.this, "به روزرسانی تغییرات در سرور انجام شد", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 9){
                            Toast.makeText(SetDateLogActivity.this, "تغییرات به سرور گزارش شد", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 10){
                            Toast.makeText(SetDateLogActivity.this, "تغییرات به سرور گزارش نشد لطفا مجدد تلاش کنید ", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 11){
                            Toast.makeText(SetDateLogActivity.this, "خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 12){
                            Toast.makeText(SetDateLogActivity.this, "خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();

                        } else if (global_v.err_number == 20){
                            // Code 20 is set by the watchdog below when a request runs past 40
                            // seconds.
                            try {dialog_ser.dismiss();} catch (Exception e) {e.printStackTrace();}
                            Toast.makeText(SetDateLogActivity.this, "خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(SetDateLogActivity.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();

                        }
                        // Clearing err_number right after the toast keeps the 50 ms loop from
                        // repeating the same message.
                        global_v.err_number = 0; try {dialog_ser.dismiss();} catch (Exception e) { e.printStackTrace();}
                        date_send_req_setdatelog = null;global_v.flag_ok_count_history = 0;

                    }}


                // ErrNetActivity opens only when flag_err_net and flag_need_show_err_net are both
                // 1 and page 3 is active; flag_show_page_err_net is set before starting it so the
                // 50 ms loop launches it once rather than on every tick.
                if(global_v.flag_err_net == 1 ){
                    if(global_v.item_number_page == 3) {
                        if(global_v.flag_need_show_err_net == 1) {
                            {
                                if(global_v.flag_show_page_err_net==0){
                                    global_v.flag_show_page_err_net = 1;
                                    Intent intent_go_to_err_net = new Intent(SetDateLogActivity.this, ErrNetActivity.class);
                                    startActivity(intent_go_to_err_net);

                                }

                            }
                        }
                    }
                }

                h_show_err.postDelayed(this, 50); // run request each 50ms
            }
        };
        h_show_err.postDelayed(r_show_err, 500);

        // run watch dog for send date log function
        h_wahtch_dog = new Handler();
        // Checks once a second, after a first 2 s delay, how long the pending request has run.
        // Past 40,000 ms it sets err_number to 20 and clears the request, and the error poller
        // then dismisses the spinner and shows the server-error toast. A request sent at 10:00:00
        // is caught by the tick near 10:00:41 with 41,000 ms; exactly 40,000 does not fire.
        r_wahtch_dog = new Runnable() {
            @Override
            public void run() {
                if(date_send_req_setdatelog != null) {date_now = new Date();
                    diff_time =date_now.getTime() -  date_send_req_setdatelog.getTime();
                    if(diff_time > 40000) {global_v.err_number = 20; date_send_req_setdatelog = null;global_v.flag_ok_count_history = 0;}

                }
                h_wahtch_dog.postDelayed(this, 1000); // run request each 1000ms
            }
        };
        h_wahtch_dog.postDelayed(r_wahtch_dog, 2000);

    }




    /**
     * Opens the start date picker only while the custom-range button is checked, so preset ranges
     * cannot be edited by tapping; an empty text opens the picker with no preset date, otherwise
     * the current text seeds it.
     */
    public void set_start_date_function(View view) {
        if ( radio_set_date.isChecked()) {

            String date_start_text = date_start.getText().toString();

                if(date_start_text.equals("")) {
                showCalender_start();
            } else  {
                showCalender_start(date_start_text);
            }


    }

    }



    /**
     * Same rule for the start time: only in custom mode, and an empty text starts the picker at
     * the current time.
     */
    public void set_start_time_function(View view) {

        if ( radio_set_date.isChecked()) {
            String time_start_text = time_start.getText().toString();
            if(time_start_text.equals(""))  {
                showWatch_start();
            } else  {
                showWatch_start(time_start_text);
            }

    }

    }



    /**
     * The picker is built without a start date; the chosen date is written back as yyyy/MM/dd,
     * adding 1 to the picker's zero-based month, so year 1402, month index 6, day 9 gives
     * 1402/07/09.
     */
    private void showCalender_start() {

        DatePickerDialog datePickerDialog = new DatePickerDialog();
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, final int year, final int monthOfYear, final int dayOfMonth) {
                DecimalFormat Formatter = new DecimalFormat("00");

                String showtext = String.valueOf(year) + '/' + Formatter.format(monthOfYear + 1) + '/' + Formatter.format(dayOfMonth);


                date_start.setText(showtext);
            }
        });


        datePickerDialog.show(getFragmentManager(), "");

    }

    /**
     * Reads year, month and day from fixed positions of a yyyy/MM/dd text and subtracts 1 from the
     * month because the picker counts months from 0, so 1402/07/09 opens at 1402, 6, 9. A text
     * shorter than 10 characters throws StringIndexOutOfBoundsException, and non-digits at those
     * positions throw NumberFormatException.
     */
    private void showCalender_start(String date_from_mem) {

        int date_from_mem_year_int=0;
        int date_from_mem_month_int=0;
        int date_from_mem_day_int=0;


        String date_from_mem_year_string  = date_from_mem.substring(0, 4);
        String date_from_mem_month_string  = date_from_mem.substring(5, 7);
        String date_from_mem_day_string  = date_from_mem.substring(8, 10);

        date_from_mem_year_int = Integer.parseInt(date_from_mem_year_string);
        date_from_mem_month_int = Integer.parseInt(date_from_mem_month_string) - 1;
        date_from_mem_day_int = Integer.parseInt(date_from_mem_day_string);


        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePickerDialog view, final int year, final int monthOfYear, final int dayOfMonth) {
                DecimalFormat Formatter = new DecimalFormat("00");

                String showtext = String.valueOf(year) + '/' + Formatter.format(monthOfYear + 1) + '/' + Formatter.format(dayOfMonth);


                date_start.setText(showtext);
            }
        },date_from_mem_year_int,date_from_mem_month_int,date_from_mem_day_int);

        datePickerDialog.show(getFragmentManager(), "");

    }


    /**
     * Takes hour and minute from positions 0-1 and 3-4 of an HH:mm text, so 08:30 opens at 8 and
     * 30, and shows the picker in 24-hour mode; the result is written back zero-padded as HH:mm.
     * Shorter text or non-digits throw from substring or parseInt.
     */
    private void showWatch_start(String time_from_str) {

        int time_from_mem_hour_int=0;
        int time_from_mem_min_int=0;

        String time_from_mem_hour_string  = time_from_str.substring(0, 2);
        String time_from_mem_min_string  = time_from_str.substring(3, 5);


        time_from_mem_hour_int = Integer.parseInt(time_from_mem_hour_string);
        time_from_mem_min_int = Integer.parseInt(time_from_mem_min_string);


        TimePickerDialog time_picker = new TimePickerDialog();
        time_picker = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {

                DecimalFormat Formatter = new DecimalFormat("00");


                String time_shr = Formatter.format(hourOfDay) + ':' + Formatter.format(minute);
                time_start.setText(time_shr);
            }
        }, time_from_mem_hour_int,time_from_mem_min_int, true);

        time_picker.show(getFragmentManager(), "");

    }


    /**
     * Formats the current time as HH:mm in the default locale and delegates, so the picker opens
     * at now.
     */
    private void showWatch_start() {



        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm",Locale.getDefault());
        String formattedDate = simpleDateFormat.format(now);

        showWatch_start(formattedDate);

    }


    /**
     * End-date counterpart of set_start_date_function, with the same custom-mode rule.
     */
    public void set_end_date_function(View view) {
        if ( radio_set_date.isChecked()) {

            String date_end_text = date_end.getText().toString();

            if(date_end_text.equals("")) {
                showCalender_end();
            } else  {
                showCalender_end(date_end_text);
            }


    }

    }


    /**
     * End-time counterpart: only in custom mode, and an empty text opens the picker at the current
     * time.
     */
    public void set_end_time_function(View view) {

        if ( radio_set_date.isChecked()) {
            String time_end_text = time_end.getText().toString();
            if(time_end_text.equals(""))  {
                showWatch_end();
            } else  {
                showWatch_end(time_end_text);
            }

    }

    }


    /**
     * Same as the no-argument start picker, but the result goes to date_end.
     */
    private void showCalender_end() {

        DatePickerDialog datePickerDialog = new DatePickerDialog();
        datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, final int year, final int monthOfYear, final int dayOfMonth) {

                DecimalFormat Formatter = new DecimalFormat("00");
                String showtext = String.valueOf(year) + '/' + Formatter.format(monthOfYear + 1) + '/' + Formatter.format(dayOfMonth);

                date_end.setText(showtext);
            }
        });


        datePickerDialog.show(getFragmentManager(), "");

    }


    /**
     * Same fixed-position yyyy/MM/dd parsing and zero-based month as the start version, with the
     * result written to date_end.
     */
    private void showCalender_end(String date_from_mem) {

        int date_from_mem_year_int=0;
        int date_from_mem_month_int=0;
        int date_from_mem_day_int=0;


        String date_from_mem_year_string  = date_from_mem.substring(0, 4);
        String date_from_mem_month_string  = date_from_mem.substring(5, 7);
        String date_from_mem_day_string  = date_from_mem.substring(8, 10);

        date_from_mem_year_int = Integer.parseInt(date_from_mem_year_string);
        date_from_mem_month_int = Integer.parseInt(date_from_mem_month_string) - 1;
        date_from_mem_day_int = Integer.parseInt(date_from_mem_day_string);


        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener(){
            @Override
            public void onDateSet(DatePickerDialog view, final int year, final int monthOfYear, final int dayOfMonth) {
                DecimalFormat Formatter = new DecimalFormat("00");

                String showtext = String.valueOf(year) + '/' + Formatter.format(monthOfYear + 1) + '/' + Formatter.format(dayOfMonth);


                date_end.setText(showtext);
            }
        },date_from_mem_year_int,date_from_mem_month_int,date_from_mem_day_int);

        datePickerDialog.show(getFragmentManager(), "");

    }


    /**
     * Same HH:mm parsing and 24-hour picker as showWatch_start, writing to time_end.
     */
    private void showWatch_end(String time_from_str) {

        int time_from_mem_hour_int=0;
        int time_from_mem_min_int=0;

        String time_from_mem_hour_string  = time_from_str.substring(0, 2);
        String time_from_mem_min_string  = time_from_str.substring(3, 5);


        time_from_mem_hour_int = Integer.parseInt(time_from_mem_hour_string);
        time_from_mem_min_int = Integer.parseInt(time_from_mem_min_string);


        TimePickerDialog time_picker = new TimePickerDialog();
        time_picker = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {

                DecimalFormat Formatter = new DecimalFormat("00");


                String time_shr = Formatter.format(hourOfDay) + ':' + Formatter.format(minute);
                time_end.setText(time_shr);
            }
        }, time_from_mem_hour_int,time_from_mem_min_int, true);

        time_picker.show(getFragmentManager(), "");

    }


    /**
     * Opens the end time picker at the current HH:mm.
     */
    private void showWatch_end() {



        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm",Locale.getDefault());
        String formattedDate = simpleDateFormat.format(now);

        showWatch_end(formattedDate);

    }
    /**
     * Sets flag_stop_get_history and clears the count flag so the request is not carried on, and
     * saves the four texts for onCreate to restore next time. finishAffinity then closes this
     * activity and those below it in the task that share its affinity before MarkerDemoActivity is
     * started.
     */
    public void click_back(View view) {
        Globals_value.flag_stop_get_history = 1;
        global_v.flag_ok_count_history = 0;
        flag_click_one = 0;
        Globals_value.time_start = String.valueOf(time_start.getText());
        Globals_value.time_end = String.valueOf(time_end.getText());
        Globals_value.date_start = String.valueOf(date_start.getText());
        Globals_value.date_end = String.valueOf(date_end.getText());
        if(buildera != null) {buildera = null;}
        finishAffinity();
        Intent goTo_back_from_setdatelog = new Intent(SetDateLogActivity.this, MarkerDemoActivity.class);
        startActivity(goTo_back_from_setdatelog);
        finish();
    }

    @Override
    public void onBackPressed() {

        flag_click_one = 0;
        Globals_value.flag_stop_get_history = 1;
        global_v.flag_ok_count_history = 0;
        Globals_value.time_start = String.valueOf(time_start.getText());
        Globals_value.time_end = String.valueOf(time_end.getText());
        Globals_value.date_start = String.valueOf(date_start.getText());
        Globals_value.date_end = String.valueOf(date_end.getText());
        finishAffinity();
        Intent goTo_back_from_setdatelog = new Intent(SetDateLogActivity.this, MarkerDemoActivity.class);
        startActivity(goTo_back_from_setdatelog);
        finish();
    }
    // check internet connection

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    // function alarm
    public void alarm_function_login(String msg_alarm) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SetDateLogActivity.this);
        alertDialog.setMessage(msg_alarm);
        alertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {dialog.dismiss();} catch (Exception e) { e.printStackTrace();}
            }
        });

        alertDialog.show();

    }

    /**
     * Saves the four texts with ASCII digits, then, only when a network is active, builds the
     * request range: the start becomes yyyyMMddHHmm plus 00 and the end yyyyMMddHHmm plus 59, so
     * 1402/07/09 08:30 to 1402/07/10 23:59 gives 14020709083000 and 14020710235959. A start date
     * that is not exactly 10 characters or a start time that is not 5 ends the method with no
     * message; the end texts are not length-checked.
     */
    public void click_ok(View view)  {
        Globals_value.time_start = counvert_to_english_number(String.valueOf(time_start.getText()));
        Globals_value.time_end = counvert_to_english_number(String.valueOf(time_end.getText()));
        Globals_value.date_start = counvert_to_english_number(String.valueOf(date_start.getText()));
        Globals_value.date_end = counvert_to_english_number(String.valueOf(date_end.getText()));
Log.d("sample_tracker_v","app signed release");

        if(isNetworkConnected()) {
            Globals_value.flag_request_count_rows = 1;
         String start_date_text=   String.valueOf(date_start.getText());
  final       String start_date_en= counvert_to_english_number(start_date_text);
            String t_start = String.valueOf(time_start.getText());
            String start_date_digits = counvert_to_english_number(start_date_en);
            String start_time_digits = counvert_to_english_number(t_start);


            if(start_date_digits.length() == 10 ) {
                if(start_time_digits.length() == 5 ) {
                    String start_date = start_date_digits.substring(0, 4) + start_date_digits.substring(5, 7) + start_date_digits.substring(8, 10) + start_time_digits.substring(0, 2) +  start_time_digits.substring(3, 5)  + "00";

                    if(String.valueOf(date_end) != null){
                        if(String.valueOf(time_end) != null) {
                            String end_date_text =  String.valueOf(date_end.getText());
                            String end_time_text = String.valueOf(time_end.getText());
                            String end_date = counvert_to_english_number(end_date_text);
                            String end_date_time = counvert_to_english_number(end_time_text);
                            String end_date_a = end_date.substring(0, 4) + end_date.substring(5, 7) + end_date.substring(8, 10) + end_date_time.substring(0, 2) + end_date_time.substring(3, 5) + "59";
                            Globals_value.start_date_history = start_date;
                            Globals_value.end_date_history = end_date_a;
                            // Clearing f_show_alarm lets the large-range dialog appear again for
                            // this new request.
                            f_show_alarm = 0;


                            global_v.flag_ok_count_history = 0;
                            global_v.f_send_post = 0;
                            Globals_value.err_number = 0;
                            // Stamping the send time arms the watchdog's 40 s limit.
                            date_send_req_setdatelog = new Date();
                            // Mode 4 is pushed only when both global_v credentials are non-empty;
                            // the spinner is shown either way.
                            if(!"".equals(global_v.username) && !"".equals(global_v.password)){global_v.stk_mode.push(4);}
                            dialog_ser = new ProgressDialog(SetDateLogActivity.this);
                            dialog_ser.setMessage("Loading...");
                            dialog_ser.setTitle("در حال ارتباط با سرور");
                            dialog_ser.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            dialog_ser.show();
                        }
                    }

                }

            }

        } else {
            alarm_function_login("این برنامه نیاز به اینترنت دارد . لطفا فعال بودن اینترنت گوشی خود رو چک کنید");

        }

    }

    /**
     * Puts today's Jalali date at both ends with 00:00 to 23:59, and stores mode 1 and the texts
     * in Globals_value so onCreate restores them.
     */
    public void today_clock(View view) {
        Date date_now = new Date();
        String temp_j_date;
        String [] split_temp_j_date;
        temp_j_date  =  JalaliCalendar.getJalaliDate(date_now);
        split_temp_j_date = temp_j_date.split("/");
        String start_date_fa = split_temp_j_date[0];
        if(split_temp_j_date[1].length() < 2) {
            start_date_fa = start_date_fa + "/" + "0" + split_temp_j_date[1];} else {
            start_date_fa = start_date_fa + "/" + split_temp_j_date[1];}
        if(split_temp_j_date[2].length() < 2) {start_date_fa = start_date_fa + "/" + "0" + split_temp_j_date[2];} else {start_date_fa = start_date_fa + "/" + split_temp_j_date[2];}


        String start_date = start_date_fa;
        String end_date = start_date_fa;
        String start_time = "00:00";
        String end_time = "23:59";
        date_start.setText(start_date);
        date_end.setText(end_date);
        time_start.setText(start_time);
        time_end.setText(end_time);
        Globals_value.flag_radio_button_log = 1;
        Globals_value.time_start = start_time;
        Globals_value.time_end = end_time;
        Globals_value.date_start = start_date;
        Globals_value.date_end = end_date;
    }

    /**
     * Same as today_clock, but for the date 24 hours before now, stored as mode 2.
     */
    public void yesterday_clock(View view) {
        Date date = new Date();
        long new_start = date.getTime() - (3600 * 24 * 1000) ;
        Date date_yesterday = new Date(new_start);
        String temp_j_date;
        String [] split_temp_j_date;
        temp_j_date  =  JalaliCalendar.getJalaliDate(date_yesterday);
        split_temp_j_date = temp_j_date.split("/");
        String start_date_fa = split_temp_j_date[0];
        if(split_temp_j_date[1].length() < 2) {
            start_date_fa = start_date_fa + "/" + "0" + split_temp_j_date[1];} else {
            start_date_fa = start_date_fa + "/" + split_temp_j_date[1];}
        if(split_temp_j_date[2].length() < 2) {start_date_fa = start_date_fa + "/" + "0" + split_temp_j_date[2];} else {start_date_fa = start_date_fa + "/" + split_temp_j_date[2];}


        String start_date = start_date_fa;
        String end_date = start_date_fa;
        String start_time = "00:00";
        String end_time = "23:59";
        date_start.setText(start_date);
        date_end.setText(end_date);
        time_start.setText(start_time);
        time_end.setText(end_time);
        Globals_value.flag_radio_button_log = 2;
        Globals_value.time_start = start_time;
        Globals_value.time_end = end_time;
        Globals_value.date_start = start_date;
        Globals_value.date_end = end_date;

    }

    /**
     * Fills the last hour: the end is today's date at the current HH:mm, and the start date comes
     * from the instant one hour ago, so just after midnight it falls on the previous day. The
     * start time subtracts 1 from the hour text and pads it, so 08:30 gives 07:30 and 00:15 wraps
     * to 23:15. Mode 3 is stored.
     */
    public void one_h_ago_clock(View view) {
        Date date = new Date();
        Date now1 = new Date();
        String temp_j_date;
        String [] split_temp_j_date;
        temp_j_date  =  JalaliCalendar.getJalaliDate(date);
        split_temp_j_date = temp_j_date.split("/");
        String start_date_fa = split_temp_j_date[0];
        if(split_temp_j_date[1].length() < 2) {
            start_date_fa = start_date_fa + "/" + "0" + split_temp_j_date[1];} else {
            start_date_fa = start_date_fa + "/" + split_temp_j_date[1];}
        if(split_temp_j_date[2].length() < 2) {start_date_fa = start_date_fa + "/" + "0" + split_temp_j_date[2];} else {start_date_fa = start_date_fa + "/" + split_temp_j_date[2];}

        String end_date = start_date_fa;
        long new_start = now1.getTime()  - (3600 * 1000);
        Date date_one_h_ago = new Date(new_start);
        String temp_j_date1;
        String [] split_temp_j_date1;
        temp_j_date1  =  JalaliCalendar.getJalaliDate(date_one_h_ago);
        split_temp_j_date1 = temp_j_date1.split("/");
        String start_date_fa1 = split_temp_j_date1[0];
        if(split_temp_j_date1[1].length() < 2) {
            start_date_fa1 = start_date_fa1 + "/" + "0" + split_temp_j_date1[1];} else {
            start_date_fa1 = start_date_fa1 + "/" + split_temp_j_date1[1];}
        if(split_temp_j_date1[2].length() < 2) {start_date_fa1 = start_date_fa1 + "/" + "0" + split_temp_j_date1[2];} else {start_date_fa1 = start_date_fa1 + "/" + split_temp_j_date1[2];}
        String start_date = start_date_fa1;

        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String formattedDate = simpleDateFormat.format(now);

        String[] parts_end_time = formattedDate.split(":");
        String part_for_back_end_time;
        int int_for_back = Integer.parseInt(parts_end_time[0]);
        int_for_back = int_for_back - 1;
        // A negative hour can only come from 00, which wraps to 23 while the minutes are kept.
        if(int_for_back >= 0 ) {
            if(int_for_back > 9) {
                part_for_back_end_time = String.valueOf(int_for_back) + ":" + String.valueOf(parts_end_time[1]);
            } else {
                part_for_back_end_time = "0" + String.valueOf(int_for_back) + ":" + String.valueOf(parts_end_time[1]);
            }


        }else {
            part_for_back_end_time = "23:" + String.valueOf(parts_end_time[1]);}

        String start_time = part_for_back_end_time;


        String end_time = formattedDate;

        date_start.setText(start_date);
        date_end.setText(end_date);
        time_start.setText(start_time);
        time_end.setText(end_time);
        Globals_value.flag_radio_button_log = 3;
        Globals_value.time_start = start_time;
        Globals_value.time_end = end_time;
        Globals_value.date_start = start_date;
        Globals_value.date_end = end_date;
    }

    /**
     * Switches to custom mode 4, which unlocks the picker handlers, and saves the texts as they
     * are without changing them.
     */
    public void selectdate_clock(View view) {
        Globals_value.flag_radio_button_log = 4;
        Globals_value.time_start = String.valueOf(time_start.getText());
        Globals_value.time_end = String.valueOf(time_end.getText());
        Globals_value.date_start = String.valueOf(date_start.getText());
        Globals_value.date_end = String.valueOf(date_end.getText());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.my_menu,menu);

        return  true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){

            case R.id.settings:
                Intent go_to_setting = new Intent(SetDateLogActivity.this,SettingActivity.class);
                startActivity(go_to_setting);
                finish();
                break;
            case R.id.about_we:
                Intent go_to_about_we = new Intent(SetDateLogActivity.this,AboutweActivity.class);
                startActivity(go_to_about_we);
                finish();

                break;
            default:
                return super.onOptionsItemSelected(item);


        }

        return false;
    }

    /**
     * Non-cancelable two-button form of the large-range prompt: the positive button sets
     * flag_ok_count_history to 1, which the 500 ms poller takes as consent and resends the
     * request, and the negative button sets it to 0.
     */
    public void alarm_long_size_function() {
        AlertDialog.Builder alertDialogg = new AlertDialog.Builder(SetDateLogActivity.this);

        alertDialogg.setTitle("پیغام");
        alertDialogg.setMessage("در بازه ی زمانی انتخابی بیش از 10000 رکورد موجود است .بارگیری این حجم زمانبر است .میتوانید بازه ی زمانی کوچکتری انتخاب کنید یا برای بارگذاری تمام رکوردها صبر کنید")
                .setCancelable(false)
                .setPositiveButton("تمام رکورد ها بارگذاری شود . صبر میکنم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Toast.makeText(SetDateLogActivity.this, "لطفا شکیبا باشید", Toast.LENGTH_SHORT).show();
                        global_v.flag_ok_count_history = 1;
                    }
                })
                .setNegativeButton("بازه ی زمانی را تغییر میدهم", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Toast.makeText(SetDateLogActivity.this, "بازه ی زمانی را تغییر دهید ", Toast.LENGTH_SHORT).show();
                        global_v.flag_ok_count_history  = 0;
                    }
                });
        AlertDialog alertt1 = alertDialogg.create();
        alertt1.show();

    }


    // function alarm
    public void alarm_function(String msg_alarm) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SetDateLogActivity.this);
        alertDialog.setMessage(msg_alarm);
        alertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {dialog.dismiss();} catch (Exception e) { e.printStackTrace();}
            }
        });

        alertDialog.show();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        h.removeCallbacks(r);
        h_show_err.removeCallbacks(r_show_err);
        h_wahtch_dog.removeCallbacks(r_wahtch_dog);
    }
}
