/*
 * Shows the first row of the complete-log table on a screen of text views. onCreate reads the row
 * through myDatabaseHelperCompleteLog, reformats its GPS timestamp, tilt angle and server date and
 * time, and writes the fields into the layout. The server date and time are treated as UTC and
 * moved to the Asia/Tehran zone, and the resulting local day is turned into a Jalali date through
 * JalaliCalendar. The row's latitude and longitude are also stored in global_v, or "0" when the
 * table is empty. Menu items, the back key and the two click handlers each start another activity
 * and finish this one.
 */
package com.brilano.gps_tracker;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Locale;

public class CompleteLogActivity extends AppCompatActivity {
    myDatabaseHelperCompleteLog mydb_com;
    public NestedScrollView nestedScrollView;
    public Globals_value global_v;
    public TextView text_server_date,text_server_time,text_gps_time,text_gps_anten,
            text_count_mahvare,text_height,text_hdop,text_heading,text_gro,text_distanc,text_gsm_anten,
            text_balanc,text_temp,text_temp_car,text_bat_car,text_bat_track,text_app_ver,text_fw_ver,text_on_time,text_input_output,text_angle;

    /**
     * Raw column values of the displayed row, filled from cursor columns 1 to 24; on an empty
     * table all of them except server_date and server_time are set to "".
     */
    String server_date,server_time,gps_time,speed,lat,lon,height,distance,balance,dev_bat,car_bat,gps_ant,satellites,HDOP,gsm_ant,temperature,gyro,int_out,on_time,fw_version,app_version,heading,angle,temp_car;

    /**
     * str_gps_time holds the GPS timestamp with slashes and colons added, and str_complete holds
     * the tilt label shown in text_angle.
     */
    String str_gps_time,str_complete;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();
        // Uses the shared my_menu resource, which ConfigShowActivity inflates as well.
        menuInflater.inflate(R.menu.my_menu,menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item opens its screen and finishes this activity, so going back does not
        // return here; a handled item returns false, while unknown ids go to the superclass.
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
                // Choosing this same screen starts a fresh instance, which reads the table again.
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
                startActivity(new Intent(this,ConfigShowActivity.class));
                finish();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return false;
    }

    /**
     * Version code and name of the installed package, read at the start of onCreate; both stay
     * null if the package lookup throws.
     */
    String app_ver,app_ver_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            app_ver = String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode);
            app_ver_name = String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        setContentView(R.layout.complete_table);
        nestedScrollView=findViewById(R.id.nestedScrollView);

        // A new Globals_value is created on every onCreate; a flag_lock_screen of 0 lets the
        // screen sleep, and any other value keeps it on while this activity is visible.
        global_v =new Globals_value();
        if(global_v.flag_lock_screen==0){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else{
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }


        text_server_date=findViewById(R.id.text_server_date);
        text_server_time=findViewById(R.id.text_server_time);
        text_gps_time=findViewById(R.id.text_gps_time);
        text_gps_anten=findViewById(R.id.text_anten_gps);
        text_count_mahvare=findViewById(R.id.text_count_mahvare);
        text_height=findViewById(R.id.text_height);
        text_hdop=findViewById(R.id.text_HDOP);
        text_heading=findViewById(R.id.text_heading);
        text_gro=findViewById(R.id.text_gro);
        text_distanc=findViewById(R.id.text_distance);
        text_gsm_anten=findViewById(R.id.text_anten_gsm);
        text_balanc=findViewById(R.id.text_balanc);
        text_temp_car=findViewById(R.id.text_car_temp);
        text_temp=findViewById(R.id.text_temp);
        text_bat_car=findViewById(R.id.text_car_bat);
        text_bat_track=findViewById(R.id.text_tracker_bat);
        text_app_ver=findViewById(R.id.text_ver_app);
        text_fw_ver=findViewById(R.id.text_ver_fw);
        text_on_time=findViewById(R.id.text_on_time);
        text_input_output=findViewById(R.id.text_input_output);
        text_angle=findViewById(R.id.text_angle);



        mydb_com=new myDatabaseHelperCompleteLog(CompleteLogActivity.this);
        // The cursor is closed only after every value has been copied out of it, and before the
        // views are filled.
        Cursor cursor=mydb_com.ShowallData();

        // Both start empty, so the date and time views show nothing when the table has no rows.
        String data_jalali="";
        String srv_time_str="";

        if(cursor.getCount() !=0){

            // only the first row is shown
            cursor.moveToNext();
            // Column 0 is skipped and columns 1 through 24 are read by position, so the table's
            // column order must match these indexes.
            server_date = cursor.getString(1);
            server_time = cursor.getString(2);
            gps_time = cursor.getString(3);
            speed = cursor.getString(4);
            lat = cursor.getString(5);
            lon = cursor.getString(6);
            height = cursor.getString(7);
            distance = cursor.getString(8);
            int_out = cursor.getString(9);
            dev_bat = cursor.getString(10);
            car_bat = cursor.getString(11);
            gps_ant = cursor.getString(12);
            satellites = cursor.getString(13);
            HDOP = cursor.getString(14);
            gsm_ant = cursor.getString(15);
            temperature = cursor.getString(16);
            gyro = cursor.getString(17);
            balance = cursor.getString(18);
            on_time = cursor.getString(19);
            fw_version = cursor.getString(20);
            app_version = cursor.getString(21);
            heading = cursor.getString(22);
            angle = cursor.getString(23);
            temp_car = cursor.getString(24);

            // Records this row's coordinates as raw strings in global_v.
            global_v.x_last_com_str=lat;
            global_v.y_last_com_str=lon;
            // angle must be an integer string, or parseInt throws and onCreate fails.
            int angle_int=Integer.parseInt(angle);
            // gps_time needs at least 14 characters in the form yyyyMMddHHmmss, which is cut by
            // fixed positions into yyyy/MM/dd HH:mm:ss.
            str_gps_time=gps_time.substring(0,4)+"/"+gps_time.substring(4,6)+"/"+gps_time.substring(6,8)+" "+gps_time.substring(8,10)+":"+
                    gps_time.substring(10,12)+":"+gps_time.substring(12,14);

            str_complete="";
            // An angle above 30 counts as "up", -9 to 30 as "Angled", and -10 or lower as "down";
            // for example 31 gives "gps up * 31", 30 gives "gps Angled * 30" and -10 gives "gps
            // down * -10".
            if( angle_int >  30){
                    str_complete="gps up * "+angle;
            }else if( angle_int >  -10 && angle_int <= 30 ){
                    str_complete="gps Angled * "+angle;
            }else{
                    str_complete="gps down * "+angle;
            }

            // server_date is read at fixed offsets, so it needs four year digits, one separator
            // character, two month digits, another separator and two day digits, as in yyyy-MM-dd.
            int year_server = Integer.parseInt(server_date.substring(0, 4));
            int month_server = Integer.parseInt(server_date.substring(5, 7));
            int day_server = Integer.parseInt(server_date.substring(8, 10));


            String data_gregorian;
            // Text that is not ISO time of day, such as HH:mm or HH:mm:ss, makes parse throw a
            // DateTimeParseException.
            LocalTime timeInUtc = LocalTime.parse(server_time);  // server time of day in UTC, ISO 8601 format


            // The date and the time shown are both taken from the converted instant, so a late UTC
            // evening shows the next local day.
            OffsetDateTime inputDateTime = OffsetDateTime.of(LocalDate.of(year_server, month_server, day_server), timeInUtc, ZoneOffset.UTC);
            // The zone rules supply the offset that applies at that instant, daylight saving
            // included.
            ZoneId localTimeZone = ZoneId.of("Asia/Tehran");
            ZonedDateTime zonedDateTime = inputDateTime.atZoneSameInstant(localTimeZone);
            int hour_server = zonedDateTime.getHour();
            int minute_server = zonedDateTime.getMinute();
            int sec_server = zonedDateTime.getSecond();


            String hour_srv_str = "";
            String minute_srv_str = "";
            String sec_srv_str = "";

            // Each part is padded to two digits and appended to the text built before it, so hour
            // 7, minute 5 and second 9 give "07:05:09".
            if (hour_server < 10)
                hour_srv_str = "0" + String.valueOf(hour_server);
            else
                hour_srv_str = String.valueOf(hour_server);
            if (minute_server < 10)
                minute_srv_str = hour_srv_str + ":" + "0" + String.valueOf(minute_server);
            else
                minute_srv_str = hour_srv_str + ":" + String.valueOf(minute_server);


            if (sec_server < 10)
                sec_srv_str = minute_srv_str + ":" + "0" + String.valueOf(sec_server);
            else
                sec_srv_str = minute_srv_str + ":" + String.valueOf(sec_server);


            srv_time_str = sec_srv_str;


            // The local date is written as dd/MM/yyyy to match the formatter pattern below.
            data_gregorian=String.format(Locale.US, "%02d/%02d/%04d", zonedDateTime.getDayOfMonth(), zonedDateTime.getMonthValue(), zonedDateTime.getYear());

            // SimpleDateFormat parses in the device's default zone, which gives midnight of the
            // local day; if parsing fails, date stays null and is passed to getJalaliDate as it
            // is.
            Date date = null;
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            try {
                date = formatter.parse(data_gregorian);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String persianDate = JalaliCalendar.getJalaliDate(date);

            // The Jalali string must hold year, month and day separated by "/", each one an
            // integer, because it is split and parsed into exactly three numbers.
            String[] jalali_date=persianDate.split("/");

            int year=Integer.parseInt(jalali_date[0]);
            int month=Integer.parseInt(jalali_date[1]);
            int day=Integer.parseInt(jalali_date[2]);


            // The year is kept without padding, while month and day get a leading zero below 10,
            // so month 3 and day 7 end in "/03/07".
            String str_year="",str_month="",str_day="";

            str_year=String.valueOf(year);

            if(month < 10)
                str_month="0"+String.valueOf(month);
            else
                str_month=String.valueOf(month);

            if(day < 10)
                str_day="0"+String.valueOf(day);
            else
                str_day=String.valueOf(day);


            // The result has the form year/MM/dd and is built from the padded month and day
            // strings.
            if(month < 10){
                data_jalali=str_year+"/"+str_month;
            }else{
                data_jalali=str_year+"/"+str_month;
            }
            if(day < 10){
                data_jalali+="/"+str_day;
            }else{
                data_jalali+="/"+str_day;
            }
        }else{
            // Empty table: the field values are blanked so the views show nothing; server_date and
            // server_time are not read on this path.
            gps_time = "";
            speed = "";
            lat = "";
            lon = "";
            height = "";
            distance = "";
            int_out = "";
            dev_bat = "";
            car_bat = "";
            gps_ant = "";
            satellites = "";
            HDOP = "";
            gsm_ant = "";
            temperature = "";
            gyro = "";
            balance = "";
            on_time = "";
            fw_version = "";
            app_version = "";
            heading = "";
            angle = "";
            temp_car = "";
            str_gps_time = "";

            // The coordinates fall back to "0" instead of a blank string.
            global_v.x_last_com_str="0";
            global_v.y_last_com_str="0";
        }
        cursor.close();
        // The views are filled on both paths; data_jalali and srv_time_str stay "" when no row was
        // read.
        text_server_date.setText(data_jalali);
        text_server_time.setText(srv_time_str);
        text_gps_time.setText(str_gps_time);
        text_gps_anten.setText(gps_ant);
        text_count_mahvare.setText(satellites);
        text_height.setText(height);
        text_hdop.setText(HDOP);
        text_heading.setText(heading);
        text_gro.setText(gyro);
        text_angle.setText(str_complete);
        text_distanc.setText(distance);
        text_input_output.setText(int_out);
        text_gsm_anten.setText(gsm_ant);
        text_balanc.setText(balance);
        text_temp_car.setText(temp_car);
        text_temp.setText(temperature);
        text_bat_car.setText(car_bat);
        text_bat_track.setText(dev_bat);
        text_app_ver.setText(app_version);
        text_fw_ver.setText(fw_version);
        text_on_time.setText(on_time);

    }

    /**
     * Layout click handler: opens MarkerDemoActivity and finishes this screen, leaving the rest of
     * the task in place.
     */
    public void click_back(View view) {
        Intent next_act = new Intent(CompleteLogActivity.this, MarkerDemoActivity.class);
        startActivity(next_act);
        finish();
    }
    @Override
    public void onBackPressed(){
        // Back first finishes the activities in this task that share its affinity, then starts
        // MarkerDemoActivity, so earlier screens are not returned to.
        finishAffinity();
        Intent next_act = new Intent(CompleteLogActivity.this, MarkerDemoActivity.class);
        startActivity(next_act);
        finish();
    }
    /**
     * Layout click handler that opens LastLocComplete and finishes this screen.
     */
    public void go_last_loc_com(View view) {
        startActivity(new Intent(this,LastLocComplete.class));
        finish();
    }

}
