/*
 * Loads the stored profile and login values into a two-tab form, one tab for editing profile
 * fields and one for changing the password. A save turns the form into a colon-separated request
 * string in Globals_value.data_send_server and pushes 5 onto Globals_value.stk_mode to ask for a
 * send. It also stamps date_send_req_edit and shows a spinner. A runnable polling every 5 ms shows
 * a toast for any nonzero err_number while page 6 is current, then resets the code, dismisses the
 * spinner and clears the stamp. A watchdog runnable turns a request older than 8 s into code 20.
 * Both runnables start in onCreate and are removed in onDestroy.
 */
package com.brilano.gps_tracker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class EditUserDataActivity extends Activity{

    myDatabaseHelperInfo mydb_info;
    myDatabaseHelper mydb;
    public Handler h_edit;
    public Runnable r_edit;
    public int flag_edit_or_info;
    public int flag_show_err_net;
    public String name;
    public String family;
    public String car_name;
    public String username;
    public String password;
    public String Supervisor_number;
    EditText e_password;
    EditText e_new_password;
    EditText e_rep_new_password;
    /**
     * Instance of Globals_value; err_number is read and reset through it by both polling
     * runnables.
     */
    public Globals_value global_v;
    public String password_enter;
    public String new_pass;
    public String rep_new_pass;
    public AlertDialog.Builder alert4;
    public int flag_use_alarm;
    public int flag_whatch_dog_edit;
    /**
     * Time of the last save request; the watchdog only measures elapsed time while this is
     * non-null, and the error poller sets it back to null once any result code is handled.
     */
    Date date_send_req_edit;
    Date date_now;
    long diff_time;
    TabHost tabHost;
    public Runnable r_show_err;
    public Handler h_show_err;
    Handler h_wahtch_dog;
    Runnable r_wahtch_dog;
    public String simcard_number;
    /**
     * Spinner shown by each save and dismissed by the error poller; dismissal is wrapped in try
     * because no dialog exists until the first save.
     */
    public ProgressDialog dialog1;
    EditText e_carname;
    EditText e_supervisornumber;
    EditText e_simcardnamber;
    EditText e_name;
    EditText e_family;
    public String email;
    EditText e_email;

    /**
     * Used together by convert_utf8_hex: encode as UTF-8, then read the bytes back as ISO-8859-1
     * so each byte becomes one char.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset ISO = Charset.forName("ISO-8859-1");

    /**
     * Gives the hex of the string's UTF-8 bytes with no separators, e.g. "é" becomes bytes C3 A9,
     * read back as chars U+00C3 and U+00A9, giving "c3a9"; plain ASCII "Ab" gives "4162".
     */
    public String convert_utf8_hex(String The_string) {
        StringBuilder SB = new StringBuilder();
        String resultFormCorrectedString = new String(The_string.getBytes(UTF_8), ISO);
        char[] ch_array = resultFormCorrectedString.toCharArray();
        for (int i = 0; i < resultFormCorrectedString.length(); i++) {
            // Integer.toHexString writes no leading zeros, so each char gives only as many hex
            // digits as its value needs.
            SB.append(Integer.toHexString(ch_array[i]));
        }
        return String.valueOf(SB);
    }

    //flag_edit_data_or_pass(  0 edit data  1 :edit pass )

    //********************************** create option menu ****************************************

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.my_menu,menu);
        return true;
    }


    //*********************************** on click menu item items *********************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every listed item starts its activity and finishes this one, returning false. All items
        // except settings also reset flag_history_page to 0 first. Unknown ids fall through to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.settings_dev:
                Globals_value.flag_history_page=0;
                onStop();
                Intent ii_set_device=new Intent(EditUserDataActivity.this,Update_A_F_Activity.class);
                startActivity(ii_set_device);
                finish();
                return false;

            case R.id.about_we:
                Globals_value.flag_history_page=0;
                onStop();
                Intent iii_about=new Intent(EditUserDataActivity.this,AboutweActivity.class);
                startActivity(iii_about);
                finish();
                return false;

            case R.id.settings:
                onStop();
                Intent iiii_set_app=new Intent(EditUserDataActivity.this,SettingActivity.class);
                startActivity(iiii_set_app);
                finish();
                return false;

            case R.id.charge_buy:
                Globals_value.flag_history_page=0;
                onStop();
                Intent iiii_charge_buy=new Intent(EditUserDataActivity.this,ChargeBuyActivity.class);
                startActivity(iiii_charge_buy);
                finish();
                return false;

            case R.id.complete_log:
                Globals_value.flag_history_page=0;
                onStop();
                Intent iiiii_complete_log=new Intent(EditUserDataActivity.this,CompleteLogActivity.class);
                startActivity(iiiii_complete_log);
                finish();
                return false;

            case R.id.show_config:
                Globals_value.flag_history_page=0;
                onStop();
                Intent iiiiii_show_config=new Intent(EditUserDataActivity.this,ConfigShowActivity.class);
                startActivity(iiiiii_show_config);
                finish();
                return false;

	/* if nothing else fits, call the super class and return its result */
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //********************************************* ON CREATE *********************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        /********** for changing page number item when change 8 monitoring **********/
        Globals_value.item_number_page=6;
        Globals_value.flag_need_show_err_net=0; // for hide monitoring error frame
        flag_show_err_net=0;



        // The static page and error flags are set before the layout is built, so the error poller
        // created below only reacts while item_number_page is 6.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_user_data);
        // A fresh instance is created on each onCreate; the runnables below read err_number
        // through it.
        global_v=new Globals_value();

        if(Globals_value.flag_lock_screen==0){//  lock screen (0 if offline Screen is off/on 1 if Screen is always on)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }


        //******************************************** for alarm ***************************************

        alert4=new AlertDialog.Builder(this);
        alert4.setMessage("اطلاعات به روز شد");
        alert4.setPositiveButton("تایید", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                flag_use_alarm=0;
            }
        });

        // ******************************************** tabhost ******************************************
        tabHost=findViewById(R.id.teb_edit);
        // setup() must run before any addTab when the TabHost is found with findViewById rather
        // than through a TabActivity.
        tabHost.setup();
        TabHost.TabSpec spec;
        //************************************* tab 1*****************************************************
        spec = tabHost.newTabSpec("TAB 1");
        spec.setContent(R.id.linearLayout);
        spec.setIndicator("ویرایش اطلاعات پروفایل");
        //************************************ tab 2 ****************************************************
        TabHost.TabSpec spec3 = tabHost.newTabSpec("TAB 2");
        spec3.setContent(R.id.linearLayout2);
        spec3.setIndicator("تغییر رمز عبور");

        //************************************** add tab **************************************************
        tabHost.addTab(spec);
        // Tab order sets the index: the profile tab (linearLayout) is first and the password tab
        // (linearLayout2) second.
        tabHost.addTab(spec3);
        //*********************************************************************************************

        mydb_info=new myDatabaseHelperInfo(EditUserDataActivity.this);
        mydb=new myDatabaseHelper(EditUserDataActivity.this);
        // *************** read data from profile info *************

        Cursor rec_data=mydb_info.ShowallData();
        // Only the first row is read, so the profile table must hold at least one row; otherwise
        // the getString calls fail. Column indexes are fixed: 1 name, 2 family, 4 email, 7 car
        // name, 8 supervisor number, 9 SIM number.
        rec_data.moveToNext();
        //*************** get data ********************************
        name=rec_data.getString(1);
        family=rec_data.getString(2);
        email=rec_data.getString(4);
        car_name=rec_data.getString(7);
        Supervisor_number=rec_data.getString(8);
        simcard_number=rec_data.getString(9);
        rec_data.close();
        // **************** get data fron profile database ****************


        e_name=findViewById(R.id.edit_name);
        e_name.setText(name);
        e_family=findViewById(R.id.edit_family);
        e_family.setText(family);
        e_email=findViewById(R.id.edit_email);
        e_email.setText(email);
        e_carname=findViewById(R.id.edit_carname);
        e_carname.setText(car_name);
        e_supervisornumber=findViewById(R.id.edit_phon);
        e_supervisornumber.setText(Supervisor_number);
        e_simcardnamber=findViewById(R.id.edit_simcard_device);
        e_simcardnamber.setText(simcard_number);



        // ************************* login data read **********************




        Cursor rec_data_log=mydb.ShowallData();
        // Same first-row rule for the login table: column 1 is the username and column 2 the
        // password. The username is sent in plain form by click_save_data.
        rec_data_log.moveToNext();
        //*************** get data ********************************
        username=rec_data_log.getString(1);
        password=rec_data_log.getString(2);
        rec_data_log.close();
        // *******************************************************




        // ******************* tab 2 write code ***********************

        e_password=findViewById(R.id.edit_pass);
        e_new_password=findViewById(R.id.edit_newpass);
        e_rep_new_password=findViewById(R.id.edit_rep_newpass);


        //*************************** handeler for show error **************************************



        h_show_err=new Handler();

        // The first run comes after 200 ms, and the runnable then reposts itself every 5 ms until
        // onDestroy removes it. A code is only consumed while page 6 is current, so codes raised
        // elsewhere stay set.
        h_show_err.postDelayed(r_show_err=new Runnable() {
            @Override
            public void run() {

                // Codes 3 and 4 share one message, and so do codes 11, 12 and 20 (20 comes from
                // the watchdog). Codes 8 and 9 report success. Any other nonzero code gives a
                // generic retry message.
                if(global_v.err_number!=0 && global_v.item_number_page==6) {


                    if(global_v.err_number==1){
                        Toast.makeText(EditUserDataActivity.this,"پیام ارسالی به سرور ناسازگار بوده است  لطفا مجدد تلاش کنید",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==2){
                        Toast.makeText(EditUserDataActivity.this,"نام کاربری یا رمز عبور اشتباه است  لطفا مجدد تلاش کنید",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==3){
                        Toast.makeText(EditUserDataActivity.this,"داده ای ثبت نشده است",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==4){
                        Toast.makeText(EditUserDataActivity.this,"داده ای ثبت نشده است",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==5){
                        Toast.makeText(EditUserDataActivity.this,"در قسمت عوض کردن پسورد پسورد جدید و تکرار ان برابر نیست  لطفا مجدد تلاش کنید",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==6){
                        Toast.makeText(EditUserDataActivity.this,"رمز عبور صحیح نمیباشد لطفا مجدد تلاش کنید ",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==7){
                        Toast.makeText(EditUserDataActivity.this,"به روزرسانی تغییرات در سرور انجام نشد  لطفا مجدد تلاش کنید",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==8){
                        Toast.makeText(EditUserDataActivity.this,"به روزرسانی تغییرات در سرور انجام شد",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==9){
                        Toast.makeText(EditUserDataActivity.this,"تغییرات به سرور گزارش شد",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==10){
                        Toast.makeText(EditUserDataActivity.this,"تغییرات به سرور گزارش نشد لطفا مجدد تلاش کنید ",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==11){
                        Toast.makeText(EditUserDataActivity.this,"خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==12){
                        Toast.makeText(EditUserDataActivity.this,"خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید",Toast.LENGTH_SHORT ).show();
                    }else if(global_v.err_number==20){
                        Toast.makeText(EditUserDataActivity.this,"خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید",Toast.LENGTH_SHORT ).show();
                    } else {
                        Toast.makeText(EditUserDataActivity.this,"دوباره تلاش کنید",Toast.LENGTH_SHORT ).show();
                    }

                    // Resetting to 0 makes each code show one toast. Clearing date_send_req_edit
                    // afterwards stops the watchdog from later replacing a received result with a
                    // time-out.
                    global_v.err_number=0;
                    try {
                        dialog1.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    date_send_req_edit=null;

                }
                h_show_err.postDelayed(r_show_err, 5);
            }


        }, 200);



        //********************************************** watch dog ***************************************************************
        h_wahtch_dog =new Handler();
        // First check after 2 s, then once a second. Example: a request stamped at t is still
        // unanswered at the check near t+9 s, so diff_time is about 9000 > 8000 and code 20 is
        // set. A time-out is therefore noticed between 8 and about 9 s after sending.
        h_wahtch_dog.postDelayed(r_wahtch_dog =new Runnable() {
            @Override
            public void run() {
                //*****sec
                if(date_send_req_edit != null){
                    date_now=new Date();
                    diff_time=date_now.getTime()- date_send_req_edit.getTime();
                    if (diff_time>8*1000){
                        date_send_req_edit=null;
                        global_v.err_number=20; // time out
                    }
                }

                // Reposts itself unconditionally, so the loop runs until onDestroy removes
                // r_wahtch_dog.
                h_wahtch_dog.postDelayed(this, 1000);
            }


        }, 2000);
    }

    // ******************************************* method for button ***************************************************

    public void click_back(View view){// this methos for back after complete editing
        Globals_value.flag_history_page=0;
        Intent iii=new Intent(EditUserDataActivity.this,SettingActivity.class);
        startActivity(iii);
        finish();
    }
    //****************************************** override of back button ***************************
    @Override
    public void onBackPressed() {
        Globals_value.flag_history_page=0;
        // finishAffinity closes every activity of this task below this one before SettingActivity
        // is started. click_back, by contrast, only finishes this activity.
        finishAffinity();
        Intent  ii=new Intent(EditUserDataActivity.this,SettingActivity.class);
        startActivity(ii);
        finish();
    }

    //************************************** for checking network connectivity*************************
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever any active network is reported, whether or not it can reach the server.
        return cm.getActiveNetworkInfo() != null;
    }



    // **************************************void edit pass *****************************************************

    public void click_save_pass(View view){ // for save button click save and sabt dar server

        if(Globals_value.errpass==0) { // errpass(0 : if username or passwordis true  1 : username or password is false)
            if(isNetworkConnected()) { // Handle Internet

                flag_use_alarm=0;
                // String.valueOf turns the Editable into a String, and empty fields give "" rather
                // than null, so the request is always built.
                password_enter=String.valueOf(e_password.getText());
                new_pass=String.valueOf(e_new_password.getText());
                rep_new_pass=String.valueOf(e_rep_new_password.getText());

                // *********************** variable for edit ************************
                Globals_value.flag_edit_data_or_pass=1; // 0 :edit data profile  1:edit pass
                flag_edit_or_info=0;
                // Only the current password is hashed with SHA-512. The new password and its
                // repeat are placed in the request as typed. Example with username u: "d=1:u:<128
                // hex digits>:new:rep".
                String Encry_Password = encryptThisString(password_enter);
                Globals_value.new_pass_edit=new_pass;
                Globals_value.data_send_server="d="+Globals_value.flag_edit_data_or_pass+":"+Globals_value.username+":"+Encry_Password+":"+new_pass+":"+rep_new_pass;
                //***************** handel for whach dog *************************
                date_send_req_edit =new Date();
                // If either global credential is empty, nothing is pushed, yet the stamp and
                // spinner are still set. The watchdog then ends the wait with code 20 after about
                // 8 s.
                if(!"".equals(Globals_value.username) && !"".equals(Globals_value.password)) {// username-> entered ok  password->entered ok
                    Globals_value.stk_mode.push(5);//call to connect
                }

                // A new ProgressDialog is made for each save and replaces the reference in
                // dialog1.
                dialog1 = new ProgressDialog(EditUserDataActivity.this);
                dialog1.setMessage("Loading...");
                dialog1.setTitle("در حال ارتباط با سرور");
                dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog1.show();

            }else{
                Toast.makeText(EditUserDataActivity.this,"این برنامه نیاز به اینترنت دارد . لطفا فعال بودن اینترنت گوشی خود رو چک کنید",Toast.LENGTH_SHORT).show();
            }


        }else {
            Toast.makeText(EditUserDataActivity.this,"نام کاربری یا رمز عبور صحیح نمیباشد . مجاز به ویرایش نمیباشید",Toast.LENGTH_SHORT).show();

        }
    }
    //********************************** void edit data *****************************************************
    public void click_save_data(View view){ // for save button click save and sabt dar server

        if(Globals_value.errpass==0) { // errpass(0 : if username or passwordis true  1 : username or password is false)


            if(isNetworkConnected()) { // Handle Internet
                flag_use_alarm=0;
                // The profile request differs from the password one: the flag is 0, the username
                // comes from the local login table, and the hash is of Globals_value.password
                // rather than of a typed field.
                name=String.valueOf(e_name.getText());
                family=String.valueOf(e_family.getText());
                email=String.valueOf(e_email.getText());
                car_name=String.valueOf(e_carname.getText());
                Supervisor_number=String.valueOf(e_supervisornumber.getText());
                simcard_number=String.valueOf(e_simcardnamber.getText());
                Globals_value.flag_edit_data_or_pass=0;
                flag_edit_or_info=0;

                // Name, family and car name travel as hex digits, so their text cannot contain the
                // ':' separator. Email, supervisor number and SIM number are sent as typed.
                String name_send=convert_utf8_hex(name);
                String family_send=convert_utf8_hex(family);
                String username_send=convert_utf8_hex(username);
                String car_name_send=convert_utf8_hex(car_name);
                String Encry_Password = encryptThisString(Globals_value.password);
                // Field order after the "d=" prefix: flag, username, password hash, name hex,
                // family hex, email, car name hex, supervisor number, SIM number — nine
                // ':'-separated parts.
                Globals_value.data_send_server="d="+Globals_value.flag_edit_data_or_pass+":"+username+":"+Encry_Password+":"+name_send+":"+
                        family_send+":"+email+":"+car_name_send+":"+Supervisor_number+":"+simcard_number;

                //***************** handel for whach dog *************************
                date_send_req_edit =new Date();


                if(!"".equals(Globals_value.username) && !"".equals(Globals_value.password)) {// username-> entered ok  password->entered ok
                    Globals_value.stk_mode.push(5);//call to connect
                }

                dialog1 = new ProgressDialog(EditUserDataActivity.this);
                dialog1.setMessage("Loading...");
                dialog1.setTitle("در حال ارتباط با سرور");
                dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog1.show();


            }else{
                Toast.makeText(EditUserDataActivity.this,"این برنامه نیاز به اینترنت دارد . لطفا فعال بودن اینترنت گوشی خود رو چک کنید",Toast.LENGTH_SHORT).show();
            }

        }else {
            Toast.makeText(EditUserDataActivity.this,"نام کاربری یا رمز عبور صحیح نمیباشد . مجاز به ویرایش نمیباشید",Toast.LENGTH_SHORT).show();

        }

    }
    //**************** hash password to hex code (SHA-512) **************

    public static String encryptThisString(String input)
    {
        // Returns the SHA-512 digest of input as lowercase hex. getBytes() without a charset uses
        // the platform default encoding, so the same text can hash differently on devices with
        // other defaults.
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");

            // digest() method is called
            // to calculate message digest
            // of the input string
            // returned as array of byte
            byte[] messageDigest = md.digest(input.getBytes());

            // Convert byte array into signum representation
            BigInteger no = new BigInteger(1, messageDigest);

            // Convert message digest into hex value
            String hashtext = no.toString(16);

            // Pad with leading zeros
            while (hashtext.length() < 32) {
                hashtext = "0" + hashtext;
            }
            // The digest is 64 bytes, so the hex is 128 digits. BigInteger(1, …) treats the digest
            // as positive and toString(16) drops leading zeros, e.g. a first byte of 0x0a gives
            // 127 digits and one "0" is prepended here.
            while (hashtext.length() < 128) {
                hashtext = "0" + hashtext;
            }
            // return the HashText
            return hashtext;
        }
        catch (NoSuchAlgorithmException e) {
            // SHA-512 is a standard MessageDigest algorithm on Android, so this path wraps a
            // checked exception that is not expected in practice.
            throw new RuntimeException(e);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both loops repost themselves, so they must be removed here to stop them from running
        // against a destroyed activity.
        h_show_err.removeCallbacks(r_show_err);
        h_wahtch_dog.removeCallbacks(r_wahtch_dog);
    }
}
