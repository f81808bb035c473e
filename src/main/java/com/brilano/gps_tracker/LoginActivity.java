/*
 * Runs the login screen and, behind it, a request loop driven by mode numbers pushed onto
 * global_v.stk_mode. onCreate restores the screen-lock flag, the map zoom and layer, and any saved
 * credentials from local tables. It then starts a worker thread that takes one mode at a time,
 * builds its URL and 'd=' payload in make_packet_PostRequest and sends it with SendPostRequest.
 * Each reply is checked for its field count by checked_valied_resualt and routed by marker
 * substrings to the decode_* methods, which update global_v and the local tables, set err_number
 * and often push follow-up modes. Two main-thread handler loops turn err_number into toasts and
 * raise code 20 for unanswered logins.
 */
package com.brilano.gps_tracker;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LoginActivity extends AppCompatActivity {

    /**
     * Used with ISO in decode_info and decode_glo_con. Hex pairs are first turned into chars
     * 0..255. Encoding those chars as ISO-8859-1 gives back the exact bytes, and decoding the
     * bytes as UTF-8 yields the text.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset ISO = Charset.forName("ISO-8859-1");
    /**
     * Created only in click_login, so it is null until the user taps login. The toast loop calls
     * dismiss inside a try block, which also absorbs the null case.
     */
    ProgressDialog dialog_login;
    /**
     * The watchdog handler and its runnable are re-posted every 500 ms from onCreate until
     * onDestroy removes them.
     */
    Handler h_wahtch_dog;
    Runnable r_wahtch_dog;
    /**
     * username and password hold the plain text, either as typed or as read from the saved row.
     * password_hash is the SHA-512 hex of a password, and make_packet_PostRequest overwrites it
     * for most modes.
     */
    public String username,password,password_hash;
    public Handler h_show_err;
    /**
     * Set to 1 by decode_glo_con. While it is 0, decode_no_record queues mode 8.
     */
    int flag_get_global_config;
    public Runnable r_show_err;
    /**
     * flag_show_most_update makes decode_glo_con open the update screen at most once per activity
     * instance.
     */
    public int flag_has_username,flag_show_most_update,count_show_err_pass;
    /**
     * flag_edit records what the worker last sent: 0 for mode 2, 1 for modes 6 and 7. Other modes
     * leave it unchanged. decode_info and decode_glo_con branch on it.
     */
    public int flag_edit,flag_show_err_net,count_time_out;
    public EditText etusername,etpassword;
    public int flag_click_login,f_click_login,flag_on_click_login;
    myDatabaseHelper mydb;
    myDatabaseHelperInfo mydb_info;
    myDatabaseHelperCompleteLog mydb_com;
    myDatabaseHelperConfig mydb_config;
    myDatabaseHelperGolbalCon my_global_con;
    myDatabaseHelperMap my_db_map;
    myDatabaseHelperScreenLock my_db_screen_lock;
    /**
     * Set by decode_no_user when a session on another page is rejected with empty credentials. The
     * worker thread sees it, clears it and restarts LoginActivity.
     */
    public int flag_logout;
    public AlertDialog.Builder alert2;
    /**
     * date_send_req_login is the time the current login request was queued; null means no request
     * is being timed. diff_time is the watchdog's elapsed milliseconds.
     */
    Date date_send_req_login,date_now;
    long diff_time;
    /**
     * State shared by the worker thread, the AsyncTask, the decoders and the handler loops.
     * Request modes, credentials, error codes and the page number all live here.
     */
    public Globals_value global_v;
    /**
     * Resets local flags, restores saved settings, and chooses between the login form and going
     * straight in. It then starts the worker thread and both handler loops; all of this runs even
     * when a jump has already called finish().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        flag_has_username=0;date_send_req_login=null;flag_click_login=0;global_v =new Globals_value();
        global_v.flag_get_global_config =0;global_v.flag_continue_with_errpass =0;global_v.flag_need_show_err_net =0;
        super.onCreate(savedInstanceState);
        flag_show_err_net=0;global_v.err_number =0;count_show_err_pass=0;flag_on_click_login=0;
        f_click_login =0;
        alert2 = new AlertDialog.Builder(LoginActivity.this);
        mydb = new myDatabaseHelper(this);
        mydb_info = new myDatabaseHelperInfo(this);
        mydb_com = new myDatabaseHelperCompleteLog(this);
        mydb_config = new myDatabaseHelperConfig(this);
        my_global_con =new myDatabaseHelperGolbalCon(this);
        my_db_map =new myDatabaseHelperMap(this);
        my_db_screen_lock =new myDatabaseHelperScreenLock(this);
        // Only the first row of each settings table is read. Column 1 of the screen-lock table is
        // its flag, and an empty table means 0.
        Cursor res_lock = my_db_screen_lock.ShowallData();

                if(res_lock.getCount()==0){
            global_v.flag_lock_screen =0;
            }else{
                while (res_lock.moveToNext()) {
                    global_v.flag_lock_screen = Integer.parseInt(res_lock.getString(1));
                               break;
                }
            }
        res_lock.close();
        my_db_map =new myDatabaseHelperMap(this);
        // In the map table, column 1 is the zoom as text and column 2 the layer mode. Without a
        // row the map starts at zoom 14 with layer 0. decode_res writes this row back.
        Cursor res_zoom = my_db_map.ShowallData();
                   if(res_zoom.getCount()==0){
                global_v.zoom_value =14;
                global_v.mode_layer_map =0;
            }else{
                while (res_zoom.moveToNext()) {
                    global_v.zoom_value =Float.parseFloat(res_zoom.getString(1));
                          global_v.mode_layer_map =Integer.parseInt(res_zoom.getString(2));
                    break;
                    }
            }
        res_zoom.close();
        Log.d("bitboard_tracker_v","app signed release");
        // An empty credentials table, or a first row with an empty username or password, shows the
        // login form. Otherwise the saved pair logs in without the form.
        Cursor res = mydb.ShowallData();
        if(res.getCount()==0){
            flag_has_username=0;
            setContentView(R.layout.login);
            etusername = findViewById(R.id.editText_username);
            etpassword = findViewById(R.id.editText_password);
            // Combining the text class with the password variation makes the field mask what is
            // typed.
            etpassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            username =null;
            password =null;
            password_hash =null;
            global_v.flag_continue_with_errpass =0;
        }else{
            while (res.moveToNext()) {
                global_v.f_login_to_marker =1;
                username =res.getString(1);
                password =res.getString(2);
                // 1 marks a login from saved credentials. With it set, the toast loop keeps the
                // credentials when the server answers 'no user', and decode_no_user keeps the
                // local tables on the login page.
                global_v.flag_continue_with_errpass =1;
                if(username.length()==0 || password.length()==0 ){
                    setContentView(R.layout.login);
                    etusername = findViewById(R.id.editText_username);
                    etpassword = findViewById(R.id.editText_password);
                    etpassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    username =null;
                    password =null;
                    password_hash =null;
                    global_v.username =null;
                    global_v.password =null;
                    break;
                }else {
                    global_v.flag_login =1;
                    // Mode 2 is the info request. Its reply, through decode_info, queues mode 1
                    // next.
                    global_v.stk_mode.push(2);
                    // item_number_msg is the number decode_info parses from the last info field.
                    // When it is nonzero, the message screen opens instead of the map screen.
                    if(global_v.item_number_msg ==0) {
                        startActivity(new Intent(getApplicationContext(),MarkerDemoActivity.class));
                        // finish() only schedules the end of this activity. The rest of onCreate
                        // still runs, so the worker thread and the handlers below start anyway.
                        finish();
                    }else{
                        startActivity(new Intent(getApplicationContext(),ShowMsgServerActivity.class));
                        finish();
                    }
                    global_v.username = username;
                    global_v.password = password;
                    flag_has_username = 1;
                    Log.d("bitboard_tracker_v","app signed release");
                    global_v.f_send_post =0;
                    // Queues three more requests besides the mode 2 pushed above: 8 for the global
                    // config, 2 for info again and 1.
                    if(global_v.username !="" && global_v.password !=""){
                        global_v.stk_mode.push(8);
                        global_v.stk_mode.push(2);
                        global_v.stk_mode.push(1);
                    }
                    break;
                }
            }
        }
        res.close();
        // Page 1 stands for the login screen. The toast loop reports errors only while it holds,
        // and decode_glo_con moves it to 0 after a successful login.
        global_v.item_number_page =1;
        // The previous worker is kept in global_v, so it is interrupted here before a new one
        // replaces it. An interrupt during that worker's sleep ends it through the
        // InterruptedException return.
        if (global_v.thread_test != null) global_v.thread_test.interrupt();
        global_v.thread_test =null;
        // Worker loop: pops queued request modes and sends them to the server one at a time
        global_v.thread_test =new Thread(new Runnable() {
        @Override
            public void run() {
            // Runs until interrupted. Each pass first checks connectivity, and only with a network
            // and some credentials does it take a mode and send it.
            while (!Thread.currentThread().isInterrupted()){
                try {
                    if(isNetworkConnected()) {
                        Log.d("bitboard_tracker_v", "app signed release");
                        global_v.flag_err_net =0;
                        if ((global_v.username != "" || global_v.password != "") && (global_v.username != null || global_v.password != null)) {
                            // With credentials present, each pass waits 200 ms before looking at
                            // the queue.
                            Thread.sleep(200);
                            // A new mode is taken only when global_v.mode is 0. A mode that is
                            // still waiting for f_send_post is therefore never overwritten by the
                            // next queued entry.
                            if (!global_v.stk_mode.isEmpty() && global_v.mode == 0) {
                                Object value =null;
                                String str_value;
                                try {

                                    // A failed pop leaves value null, and the pass then does
                                    // nothing more with the queue.
                                    value = global_v.stk_mode.pop();
                                } catch(
                                Exception e)
                                {
                                    e.printStackTrace();

                                }
                                if (value != null) {
                                    str_value = String.valueOf(value);
                                    if (str_value.length() != 0) {
                                        // The value is parsed back from its text form, so any
                                        // queued object whose text is an integer works. Mode 4,
                                        // the history request, skips the extra 200 ms wait.
                                        global_v.mode = Integer.parseInt(str_value);
                                        Log.d("bitboard_tracker_v", "app signed release");
                                        if (global_v.mode != 4) {
                                            Thread.sleep(200);
                                        }
                                    }
                                }
                            }
                            // Sending needs a mode from 1 to 10 and no request in flight.
                            // f_send_post is set first, so the next pass cannot start another
                            // request before the reply is handled.
                            if (global_v.mode > 0 && global_v.mode < 11 && global_v.f_send_post == 0) {
                                global_v.f_send_post = 1;
                                if (global_v.mode == 2) {
                                    flag_edit = 0;
                                } else if (global_v.mode == 6) {
                                    flag_edit = 1;
                                } else if (global_v.mode == 7) {
                                    flag_edit = 1;
                                }
                                // The packet must be built before execute(), because
                                // SendPostRequest reads global_v.url_server and data_send_server
                                // when it runs.
                                make_packet_PostRequest(global_v.mode);
                                new SendPostRequest().execute();
                                // make_packet_PostRequest already clears the mode. Clearing it
                                // here again lets the next pass take a new one from the queue.
                                global_v.mode = 0;
                            } else if (global_v.f_send_post == 0) {
                                // Drops a mode outside 1..10; one popped while a request is in
                                // flight waits for its reply.
                                global_v.mode = 0;
                            }
                        }
                        else{
                            // Without credentials nothing is sent. Queued modes are dropped and
                            // any pending error code is cleared, so no toast appears.
                            global_v.stk_mode.clear();
                            global_v.err_number =0;
                        }
                    }else{
                        // Only flags the lost network here; the queue is kept for when the network
                        // returns.
                        global_v.flag_err_net =1;
                    }
                    // decode_no_user raises this flag after it has wiped the local tables.
                    // NEW_TASK with CLEAR_TASK starts the new instance in a fresh task, and with
                    // the credentials table empty it shows the login form.
                    if(flag_logout ==1){
                        flag_logout =0;
                        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        flag_on_click_login =0;
                    }
                }catch (InterruptedException e) {
                    return;
                }
            }
        }
    });
        global_v.thread_test.start();
        h_show_err =new Handler();
        // Runs every 5 ms on the main thread and reports each nonzero err_number once. After the
        // toast it clears the code, stops the watchdog timing and dismisses the login dialog.
        r_show_err =new Runnable() {
            @Override
            public void run() {
                // Codes raised while another page is current stay in err_number until
                // item_number_page is 1 again.
                if(global_v.err_number !=0 && global_v.item_number_page ==1) {
                    if (global_v.err_number == 1) {
                        Toast.makeText(LoginActivity.this,"پیام ارسالی به سرور ناسازگار بوده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                     } else if (global_v.err_number == 2) {
                        // A typed login that the server rejects empties the credentials, while a
                        // login from saved credentials keeps them. Clearing the queue drops any
                        // follow-up modes. The two pushed zeros are later popped as mode 0, which
                        // the worker never sends.
                        if(global_v.flag_continue_with_errpass ==0){
                            global_v.username ="";
                            global_v.password ="";
                            global_v.stk_mode.clear();
                            global_v.stk_mode.push(0);
                            global_v.stk_mode.push(0);
                        }
                        Toast.makeText(LoginActivity.this,"نام کاربری یا رمز عبور اشتباه است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                    } else if (global_v.err_number == 3) {
                        Toast.makeText(LoginActivity.this , "داده ای ثبت نشده است" , Toast.LENGTH_SHORT).show();
                      } else if (global_v.err_number == 4) {
                          Toast.makeText(LoginActivity.this , "داده ای ثبت نشده است" , Toast.LENGTH_SHORT).show();
                      } else if (global_v.err_number == 5) {
                        Toast.makeText(LoginActivity.this,"در قسمت عوض کردن پسورد پسورد جدید و تکرار ان برابر نیست  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                    } else if (global_v.err_number == 6) {
                          Toast.makeText(LoginActivity.this,"رمز عبور صحیح نمیباشد لطفا مجدد تلاش کنید ", Toast.LENGTH_SHORT).show();
                      }  else if (global_v.err_number == 7) {
                        Toast.makeText(LoginActivity.this, "به روزرسانی تغییرات در سرور انجام نشد  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                      } else if (global_v.err_number == 8) {
                          Toast.makeText(LoginActivity.this, "به روزرسانی تغییرات در سرور انجام شد", Toast.LENGTH_SHORT).show();
                      } else if (global_v.err_number == 9) {
                          Toast.makeText(LoginActivity.this, "تغییرات به سرور گزارش شد" , Toast.LENGTH_SHORT).show();
                      } else if (global_v.err_number == 10) {
                          Toast.makeText(LoginActivity.this, "تغییرات به سرور گزارش نشد لطفا مجدد تلاش کنید " , Toast.LENGTH_SHORT).show();
                      } else if (global_v.err_number == 11) {
                          Toast.makeText(LoginActivity.this, "خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                      } else if (global_v.err_number == 12) {
                          Toast.makeText(LoginActivity.this, "خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                        } else if (global_v.err_number == 20){
                            Toast.makeText(LoginActivity.this, "خطایی در ارتباط با سرور رخ داده است  لطفا مجدد تلاش کنید", Toast.LENGTH_SHORT).show();
                      }else {
                            Toast.makeText(LoginActivity.this, "دوباره تلاش کنید", Toast.LENGTH_SHORT).show();
                        }
                    // Stopping the watchdog timing here keeps a failure already reported from
                    // being reported again as a timeout.
                    date_send_req_login =null;
                    try {
                        dialog_login.dismiss();
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // Clearing the code makes each error show exactly one toast.
                    global_v.err_number =0;
                    flag_click_login =0;
               }
                // Posting again after 5 ms keeps the toast close to the moment a decoder sets the
                // code.
                h_show_err.postDelayed(this,5);
            }
        };
        h_show_err.postDelayed(r_show_err, 500);
        h_wahtch_dog =new Handler();
        // Flags a login request that got no answer within 10 seconds
        r_wahtch_dog =new Runnable() {
            @Override
            public void run() {
               // The check runs every 500 ms, so a request is flagged at the first check past 10
               // s, about 10.0 to 10.5 s after click_login set the time. Code 20 then goes through
               // the toast loop, which also closes the dialog.
               if(date_send_req_login !=null){
                   date_now =new Date();
                   diff_time = date_now.getTime() -date_send_req_login.getTime();
                   if(diff_time >10000){
                       date_send_req_login =null;
                       global_v.err_number =20;
                       Log.d("bitboard_tracker_v","app signed release");
                   }
               }
                h_wahtch_dog.postDelayed(this,500);
              }
        };
        h_wahtch_dog.postDelayed(r_wahtch_dog, 200);
    }
    /**
     * Opens the reset-password screen and closes this one.
     */
    public void clock_rest_pass (View v){
        startActivity(new Intent(this,ResetPassActivity.class));
        finish();
        flag_on_click_login =0;
    }
    /**
     * Handles the login button. With a network it copies the typed pair into global_v, shows a
     * spinner dialog and queues mode 2. Without a network it shows an alert and queues nothing.
     */
    public void click_login (View v){
  if(isNetworkConnected()) {
      username = etusername.getText().toString();
      password = etpassword.getText().toString();
      password_hash = encryptThisString(password);
      global_v.username = username;
      global_v.password = password;
      // Marks a typed login, so decode_glo_con opens ValidationDataUserActivity once the global
      // config arrives.
      global_v.flag_go_validation_page=1;
      dialog_login = new ProgressDialog(this);
      dialog_login.setMessage("Loading...");
      dialog_login.setTitle("در حال ارتباط با سرور");
      dialog_login.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      try {
          dialog_login.dismiss();
      }catch(Exception e){
          e.printStackTrace();
      }
      dialog_login.show();
      if (global_v.username != "" && global_v.password != "") {
          // The watchdog timing starts together with the mode 2 request it watches.
          date_send_req_login =new Date();
          global_v.stk_mode.push(2);
      }
  }
  else{
      // Without a network nothing is queued, and the alert's only button closes it.
      AlertDialog.Builder builder_err_net;
      builder_err_net = new AlertDialog.Builder(this);
      builder_err_net.setMessage("این برنامه نیاز به اینترنت دارد . لطفا فعال بودن اینترنت گوشی خود رو چک کنید");
      builder_err_net.setPositiveButton("تایید", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialogInterface, int which) {
              try {
                  dialogInterface.dismiss();
              }catch(Exception e){
                  e.printStackTrace();
              }
          }
      });
      builder_err_net.show();
  }
    }

    /**
     * Opens the registration screen and closes this one.
     */
    public void click_register (View v){
        startActivity(new Intent(this,RegisterActivity.class));
        finish();
    }
    /**
     * Returns the SHA-512 digest of the input's bytes as lowercase hex. It is a one-way hash, not
     * reversible encryption. A null input throws, and an unavailable algorithm is rethrown
     * unchecked.
     */
    public static String encryptThisString(String input)
    {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-512");
            byte[] messageDigest = md.digest(input.getBytes());
            // Signum 1 reads the 64 bytes as a positive number, so toString(16) never produces a
            // minus sign.
            BigInteger number = new BigInteger(1,messageDigest);
            String hashtext = number.toString(16);
            while (hashtext.length() < 32) {
                hashtext = "0" + hashtext;
            }
            // toString(16) drops leading zero digits. For example, a digest whose first byte is
            // 0x0a gives 127 digits and gets one '0' prepended, so the result is always 128
            // characters.
            while (hashtext.length() < 128) {
                hashtext = "0" + hashtext;
            }
            return hashtext;
        }

        catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * True whenever the system reports an active network. It does not test whether the server is
     * reachable.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
    /**
     * Sets global_v.url_server and global_v.data_send_server for one request mode; each payload
     * starts with 'd=' followed by user and hash. Nothing is built unless both global credentials
     * are nonempty, and a null one throws. The method ends by clearing global_v.mode and res_mod.
     */
    public   void make_packet_PostRequest(int mode) {
        int flag_num_http_path;
        if (global_v.username.length() != 0 && global_v.password.length() != 0) {
            flag_num_http_path = 0;
            // Modes 1, 3 and 9 build the same endpoint and the same payload.
            if (mode == 1) {
                try {
                    global_v.url_server = new URL("https://tracker.example/app_tracker5/loc.php");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                password_hash = encryptThisString(global_v.password);
                global_v.data_send_server = "d=" + global_v.username + ":" + password_hash;
            } else if (mode == 2) {
                try {
                    global_v.url_server = new URL("https://tracker.example/app_tracker5/info.php");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Mode 2 also stores the hash in global_v and appends the app's versionCode. If
                // the package lookup fails, the text 'null' is appended instead.
                password_hash = encryptThisString(global_v.password);
                global_v.password_hash = password_hash;
                String app_v = null;
                try {

                    app_v = String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                global_v.data_send_server = "d=" + global_v.username + ":" + password_hash + ":" +app_v;
            } else if (mode == 3) {
                try {
                    global_v.url_server = new URL("https://tracker.example/app_tracker5/loc.php");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                password_hash = encryptThisString(global_v.password);
                global_v.data_send_server = "d=" + global_v.username + ":" + password_hash;
            } else if (mode == 4) {
                try {
                    global_v.url_server = new URL("https://tracker.example/app_tracker5/loc_h.php");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                password_hash = encryptThisString(global_v.password);
                // Mode 4 uses the activity's username field rather than global_v.username. It then
                // adds the count-rows flag and the history start and end dates, all
                // colon-separated.
                global_v.data_send_server = "d=" + username + ":" + password_hash + ":"+  global_v.flag_request_count_rows +":" +global_v.start_date_history+":"+global_v.end_date_history;
            } else if (mode == 5) {
                try {
                    global_v.url_server = new URL("https://tracker.example/app_tracker5/edit_data.php");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Mode 5 only chooses the URL; the payload is not rebuilt here.
                if (global_v.flag_edit_data_or_pass == 0) {
                     flag_num_http_path = 0;
                } else if (global_v.flag_edit_data_or_pass == 1) {
                    flag_num_http_path = 1;
                }
            } else if (mode == 6) {
                try {
                    global_v.url_server = new URL("https://tracker.example/app_tracker5/info.php");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Mode 6 hits the same endpoint as mode 2, but without the version number.
                password_hash = encryptThisString(global_v.password);
                global_v.data_send_server = "d=" + global_v.username + ":" + password_hash;
            } else if (mode == 7) {
                try {
                    global_v.url_server = new URL("https://tracker.example/app_tracker5/new_config.php");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Mode 7 reuses the password_hash field as last computed by another mode. The four
                // status values are joined with no separator, so lock 1, engine 0, back door 0 and
                // buzzer 1 give '1001'. The colon-separated settings and a closing ';' follow.
                global_v.data_send_server = "d=" + global_v.username + ":" + password_hash + ":" + String.valueOf(global_v.lock_status_set) + String.valueOf(global_v.engine_status_set) + String.valueOf(global_v.back_door_status_set) + String.valueOf(global_v.buzzer_status_set) + ":" + global_v.gps_sampling_time_set + ":" + global_v.gps_fast_send_time_set + ":" + global_v.gyro_shake_set + ":" + global_v.accident_set + ":" + global_v.fw_most_update_set + ";";
            } else if (mode == 8) {
                try {
                    global_v.url_server = new URL("https://tracker.example/app_tracker5/global_config.php");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Mode 8 also reuses the stored password_hash instead of hashing again.
                global_v.data_send_server = "d=" + global_v.username + ":" + password_hash;
            } else if (mode == 9) {
                try {
                    global_v.url_server = new URL("https://tracker.example/app_tracker5/loc.php");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                password_hash = encryptThisString(global_v.password);
                global_v.data_send_server = "d=" + global_v.username + ":" + password_hash;
            } else if (mode == 10) {
                try {
                    global_v.url_server = new URL("https://tracker.example/app_tracker5/get_config.php");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                password_hash = encryptThisString(global_v.password);
                global_v.data_send_server = "d=" + global_v.username + ":" + password_hash;
            }
        }
    // Because the mode is cleared here, the worker's own reset after execute() finds it already 0.
    global_v.mode =0;
    global_v.res_mod =0;
    }
    /**
     * Reads the whole stream as UTF-8 and joins the lines with no separator, so line breaks in the
     * reply are dropped. Closing the reader also closes the stream.
     */
    public static String read(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (String line = null; (line = reader.readLine()) != null; ) {
            sb.append(line);
        }
        reader.close();

        return sb.toString();
    }
    /**
     * Handles 'count_row=N'. Like most decoders, it first turns a pending errpass back into a
     * logged-in state. N below 10000 sets flag_ok_count_history to 1, otherwise 2; for example,
     * 2500 gives 1 and 12000 gives 2. A non-integer N throws.
     */
    public void decode_count_row(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        global_v.flag_request_count_rows =0;
        global_v.count_rows_most_get =Integer.parseInt(resualt_http_request.split("=")[1]);
        Log.d("bitboard_tracker_v","app signed release");
        if(global_v.count_rows_most_get <10000){
            global_v.flag_ok_count_history =1;
        }else{
            global_v.flag_ok_count_history =2;
        }
        if(global_v.flag_debug ==1) {
            f_click_login =0;
            startActivity(new Intent(getApplicationContext(),ShowdebugActivity.class));
            flag_on_click_login =0;
        }
    }
    /**
     * Handles 'res_h=' history replies. Unless history fetching was stopped, the whole reply text
     * is kept in str_history and f_go_to_history is set to 1. The send guard is released in either
     * case.
     */
    public void decode_res_h(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        if (global_v.flag_stop_get_history == 0) {
            String[] str_res_h = resualt_http_request.split("=");
            global_v.str_history = resualt_http_request; global_v.f_go_to_history =1; Log.d("bitboard_tracker_v","app signed release");
        if(global_v.flag_debug ==1) {
            f_click_login =0;
            startActivity(new Intent(getApplicationContext(),ShowdebugActivity.class));
            flag_on_click_login =0;
            }
        }
        global_v.f_send_post =0;
    }
    /**
     * A 'msg error' reply raises code 1 for the toast loop.
     */
    public void decode_msg_error(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        global_v.err_number =1;
        global_v.f_send_post =0;
    }
    /**
     * Handles 'no user' by setting errpass, which the next other decoder clears. Page 6 is
     * ignored. On the login page it raises code 2 and wipes every local table for a typed login
     * only. On other pages it raises code 2, and with empty credentials it returns to page 1,
     * wipes the tables and raises flag_logout.
     */
    public void decode_no_user(String resualt_http_request){
        global_v.errpass =1;
        if(global_v.item_number_page !=6){
        if(global_v.item_number_page ==1) {
            global_v.err_number =2;
            if(global_v.flag_continue_with_errpass ==0) {
                mydb.deleteData();
                mydb.deleteData();
                mydb_info.deleteData();
                mydb_info.deleteData();
                mydb_config.deleteData();
                mydb_config.deleteData();
                my_global_con.deleteData();
                my_global_con.deleteData();
                mydb_com.deleteData_com();
                mydb_com.deleteData_com();
                my_db_map.deleteData();
                my_db_map.deleteData();
            }
        }else{
            global_v.err_number =2;
            if(global_v.username =="" || global_v.password =="") {
                global_v.item_number_page =1;
                mydb.deleteData();
                mydb.deleteData();
                mydb_info.deleteData();
                mydb_info.deleteData();
                mydb_config.deleteData();
                mydb_config.deleteData();
                my_global_con.deleteData();
                my_global_con.deleteData();
                mydb_com.deleteData_com();
                mydb_com.deleteData_com();
                my_db_map.deleteData();
                my_db_map.deleteData();
                f_click_login =0;
                flag_logout =1;
            }
            global_v.mode =0;
            global_v.f_send_post =0;
        }
    }
    }
    /**
     * Handles 'no record'. It raises code 3, queues mode 8 if this activity has not yet received
     * the global config, and deletes and reinserts the credentials row with an empty position.
     */
    public void decode_no_record(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        global_v.err_number =3;
        int current_page_b4_req = global_v.item_number_page;
        if(flag_get_global_config ==0){
            global_v.stk_mode.push(8);
        }
        global_v.f_send_post =0;
        // The receive stamp uses dash-separated fields from year down to second, the same layout
        // as the other rows written here.
        SimpleDateFormat fmt_date = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Date date = new Date();
        String date_now = fmt_date.format(date);
        ContentValues values = new ContentValues();
        values.put("username", global_v.username);
        values.put("password", global_v.password);
        values.put("date", "");
        values.put("time", "");
        values.put("speed", 0);
        values.put("x_location", 0);
        values.put("y_location", 0);
        values.put("date_time_rec", date_now);
        mydb.deleteData();
        mydb.insertData(values);
        values.clear();
    }
    /**
     * A 'no_rec' reply raises code 4, which shows the same toast as code 3 but changes no stored
     * data.
     */
    public void decode_no_rec(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        global_v.err_number =4;
        global_v.f_send_post =0;
    }
    /**
     * Handles 'info=' with exactly 12 comma-separated fields. In order they are name, family, car
     * name, user name, email, IMEI, model, supervisor number, SIM number, register date, balance,
     * and a final integer before ';' that becomes item_number_msg.
     */
    public void decode_info(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        String info =resualt_http_request.split("=")[1];
        String[] arr_info =info.split(",");
        // Name, family and car name arrive as hex-encoded UTF-8 bytes
        StringBuilder hex_decoded =new StringBuilder();
        String new_str_name;
        // Each two hex digits become one char from 0 to 255. For example, '616263' gives 'abc',
        // and 'c3a9' gives two chars that the ISO and UTF-8 step below turn into the single letter
        // 'é'. An odd-length field throws.
        for( int i=0; i<arr_info[0].length();i=i+2){
            hex_decoded.append((char) Integer.parseInt(arr_info[0].substring(i, i + 2), 16));
        }
        String latin1_text=String.valueOf(hex_decoded);
        new_str_name =new String(latin1_text.getBytes(ISO), UTF_8);
        hex_decoded =new StringBuilder();
        String new_str_family;
        for( int i=0; i<arr_info[1].length();i=i+2){
            hex_decoded.append((char) Integer.parseInt(arr_info[1].substring(i, i + 2), 16));
        }
        latin1_text=String.valueOf(hex_decoded);
        new_str_family =new String(latin1_text.getBytes(ISO), UTF_8);
        hex_decoded =new StringBuilder();
        String new_str_car_name;
        for( int i=0; i<arr_info[2].length();i=i+2){
            hex_decoded.append((char) Integer.parseInt(arr_info[2].substring(i, i + 2), 16));
        }
        latin1_text=String.valueOf(hex_decoded);
        new_str_car_name =new String(latin1_text.getBytes(ISO), UTF_8);
        String user_name=arr_info[3];
        String email=arr_info[4];
        String imei=arr_info[5];
        String model=arr_info[6];
        String supervisor_number=arr_info[7];
        String simcard_number=arr_info[8];
        String register_date=arr_info[9];
        String account_balance =arr_info[10];
        String account_expire_strtime =arr_info[11].split(";")[0];
        global_v.item_number_msg =Integer.parseInt(account_expire_strtime);
        ContentValues values = new ContentValues();
        values.put("name", new_str_name);
        values.put("family", new_str_family);
        values.put("user_name", user_name);
        values.put("email", email);
        values.put("imei", imei);
        values.put("model", model);
        values.put("car_name", new_str_car_name);
        values.put("Supervisor_number", supervisor_number);
        values.put("simcard_number", simcard_number);
        values.put("register_date", register_date);
        values.put("account_balance", account_balance);
        mydb_info.deleteData();
        mydb_info.insertData(values);
        values.clear();
        // The saved credentials row is updated only when both global values are nonempty, which
        // keeps the stored pair current after a successful info reply.
        if(global_v.username.length() != 0 && global_v.password.length() != 0) {
            mydb.updateData(global_v.username,global_v.password);
        }
        // flag_edit 0 means this reply answered mode 2, so mode 1 follows. After mode 6 or 7, only
        // the debug screen may open.
        if(flag_edit ==0){
            if(global_v.username !="" && global_v.password !=""){
                global_v.stk_mode.push(1);
            }
        }else{
            if(global_v.flag_debug ==1){
                f_click_login =0;
                startActivity(new Intent(getApplicationContext(),ShowdebugActivity.class));
                flag_on_click_login =0;
            }
        }
        global_v.f_send_post =0;
    }

    /**
     * Handles 'complete=' with exactly 30 fields. Fields 3 to 19 are integers and throw if not
     * numeric; 26 to 29 are the latest GPS time, speed and coordinates. Device status goes to the
     * complete-log table, and the position goes to the credentials table and to global_v.
     */
    public void decode_complete(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        String history=resualt_http_request.split("=")[1];
        String[] complete_arr =history.split(",");
         String server_date =complete_arr[0];
        String server_time=complete_arr[1];
        String gps_time_history=complete_arr[2];
        int speed=Integer.parseInt(complete_arr[3]);
        int lat=Integer.parseInt(complete_arr[4]);
        int lon=Integer.parseInt(complete_arr[5]);
        int height=Integer.parseInt(complete_arr[6]);
        int distance=Integer.parseInt(complete_arr[7]);
        int int_out=Integer.parseInt(complete_arr[8]);
        int dev_bat=Integer.parseInt(complete_arr[9]);
        int car_bat=Integer.parseInt(complete_arr[10]);
        int gps_ant=Integer.parseInt(complete_arr[11]);
        int satellites=Integer.parseInt(complete_arr[12]);
        int HDOP=Integer.parseInt(complete_arr[13]);
        int gsm_ant=Integer.parseInt(complete_arr[14]);
        int temperature=Integer.parseInt(complete_arr[15]);
        int gyro=Integer.parseInt(complete_arr[16]);
        int balance=Integer.parseInt(complete_arr[17]);
        int on_time=Integer.parseInt(complete_arr[18]);
        int fw_version=Integer.parseInt(complete_arr[19]);
        String app_version_from_server=complete_arr[20];
        String heading_degree_from_server=complete_arr[21];
        String angle = complete_arr[22];
        String temperature_agent_car = complete_arr[23];
        String field_24 = complete_arr[24];
        String field_25 = complete_arr[25];
        String gps_time_req_from_server=complete_arr[26];
        String speed_req_from_server=complete_arr[27];
        String x_location_req_from_server=complete_arr[28];
        String y_location_req_from_server=complete_arr[29].split(";")[0];
        ContentValues values = new ContentValues();
        values.put("server_date", server_date);
        values.put("server_time", server_time);
        values.put("gps_time", gps_time_history);
        values.put("speed", speed);
        values.put("lat", lat);
        values.put("lon", lon);
        values.put("height", height);
        values.put("distance", distance);
        values.put("int_out", int_out);
        values.put("dev_bat", dev_bat);
        values.put("car_bat", car_bat);
        values.put("gps_ant", gps_ant);
        values.put("satellites", satellites);
        values.put("HDOP", HDOP);
        values.put("gsm_ant", gsm_ant);
        values.put("temperature", temperature);
        values.put("gyro", gyro);
        values.put("balance", balance);
        values.put("on_time", on_time);
        values.put("fw_version", fw_version);
        values.put("app_version", app_version_from_server);
        values.put("heading", heading_degree_from_server);
        values.put("angle", angle);
        values.put("temp_car", temperature_agent_car);
        global_v.time_pass_complete =global_v.time_new_complete;
        global_v.time_new_complete =gps_time_req_from_server;
        if(global_v.time_pass_complete ==null ||global_v.time_new_complete ==null){
            global_v.timer_request_last_loc =5;
        }else{
            if(global_v.time_pass_complete !=global_v.time_new_complete){
                global_v.timer_request_last_loc =5;
            }else{
                global_v.timer_request_last_loc =5;
            }
        }
        mydb_com.deleteData_com();
        mydb_com.insertData_com(values);
        values.clear();
        // Coordinates come without a decimal point; insert it after the first two digits
        String x_location_dot;
        // For example, '35123456' becomes '35.123456' and then 35.123456. A value of two digits or
        // fewer falls back to 0.001. x_location_pass takes the old value only when the new one
        // differs.
        if(x_location_req_from_server.length()>2) {
            x_location_dot = x_location_req_from_server.substring(0, 2)+"."+x_location_req_from_server.substring(2, x_location_req_from_server.length());
        }else{
            x_location_dot = "0.001";
        }
        if(global_v.x_location !=Float.parseFloat(x_location_dot))
            global_v.x_location_pass =global_v.x_location;
        global_v.x_location =Float.parseFloat(x_location_dot);
        String y_location_dot;
        if(y_location_req_from_server.length()>2) {
            y_location_dot = y_location_req_from_server.substring(0, 2) + "." + y_location_req_from_server.substring(2, y_location_req_from_server.length());
        }else{
            y_location_dot = "0.001";
        }
        if(global_v.y_location !=Float.parseFloat(y_location_dot))
            global_v.y_location_pass =global_v.y_location;
        global_v.y_location =Float.parseFloat(y_location_dot);
        String date ="";
        String time ="";
        String date_r="";
        String time_from_server_last_complete ="";
        String date_from_server_last_complete ="";
        if(gps_time_req_from_server.length()==0) {
            SimpleDateFormat fmt_date = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            Date d = new Date();
          date_r = fmt_date.format(d);
        }else{
            // GPS times have at least 14 digits in year, month, day, hour, minute, second order.
            // The first eight become YYYY/MM/DD and the next six hh:mm:ss. An empty time leaves
            // date and time empty but still stamps the row with the current time.
            String date_rec = gps_time_req_from_server.substring(0, 8);
            date = date_rec.substring(0, 4) + "/" + date_rec.substring(4, 6) + "/" + date_rec.substring(6, 8);
            String time_rec = gps_time_req_from_server.substring(8, 14);
            time = time_rec.substring(0, 2) + ":" + time_rec.substring(2, 4) + ":" + time_rec.substring(4, 6);
            SimpleDateFormat fmt_date = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            Date d = new Date();
            date_r = fmt_date.format(d);
        }
        ContentValues values_2 = new ContentValues();
        values_2.put("username", global_v.username);
        values_2.put("password", global_v.password);
        values_2.put("date", date);
        values_2.put("time", time);
        values_2.put("speed", speed_req_from_server);
        values_2.put("x_location", x_location_req_from_server);
        values_2.put("y_location", y_location_req_from_server);
        values_2.put("date_time_rec", date_r);
        global_v.time_loc =time;
        global_v.date_loc =date;
               // The same split is applied to field 2, giving date_last_complete and
               // time_last_complete. An empty field leaves both empty.
               if(gps_time_history.length()==0) {
                    SimpleDateFormat fmt_date = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
                    Date d = new Date();
                   String dt = fmt_date.format(d);
        }else{
                    String date_rec = gps_time_history.substring(0, 8);
                    date_from_server_last_complete = date_rec.substring(0, 4) + "/" + date_rec.substring(4, 6) + "/" + date_rec.substring(6, 8);
                    String time_rec = gps_time_history.substring(8, 14);
                    time_from_server_last_complete = time_rec.substring(0, 2) + ":" + time_rec.substring(2, 4) + ":" + time_rec.substring(4, 6);
            SimpleDateFormat fmt_date = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            Date d = new Date();
            String dt = fmt_date.format(d);
        }
        global_v.date_last_complete = date_from_server_last_complete;
        global_v.time_last_complete = time_from_server_last_complete;
        // Rows are written only when credentials are present. On the login page, a successful
        // position also queues mode 8.
        if((global_v.username.length() == 0 || global_v.password.length() == 0) &&( global_v.username =="" || global_v.password =="")){
        }else{
            mydb.deleteData();
            mydb.insertData(values_2);
            values_2.clear();
            global_v.flag_upade_loc_ok =1;
            global_v.flag_discounnect_counnection =0;
            if(global_v.flag_debug ==1){
                f_click_login =0;
                startActivity(new Intent(getApplicationContext(),ShowdebugActivity.class));
                flag_on_click_login =0;
            }
            if(global_v.item_number_page ==1) {
                if(global_v.username !="" && global_v.password !=""){
                    global_v.stk_mode.push(8);
                }
            }
        }
        global_v.f_send_post =0;
    }
    /**
     * Handles 'config=' with exactly 11 fields. All are stored as text in the config table, and
     * nine are also parsed into global_v. The parsing comes before the table is cleared, so a
     * non-numeric field throws and the stored config is left as it was.
     */
    public void decode_config(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        String info =resualt_http_request.split("=")[1];
        String[] arr_info =info.split(",");
        String new_config =arr_info[0];
        String lock_status =arr_info[1];
        String engine_status =arr_info[2];
        String back_door_status =arr_info[3];
        String buzzer_status =arr_info[4];
        String gps_sampling_time =arr_info[5];
        String gps_fast_send_time =arr_info[6];
        String gyro_shake =arr_info[7];
        String gyro_accident =arr_info[8];
        String fw_most_update =arr_info[9];
        String fw_update_process =arr_info[10];
        // Only the last field carries the ';' terminator, which is cut off here.
        String [] arr_fw_update_process =fw_update_process.split(";");
        fw_update_process =arr_fw_update_process[0];
        ContentValues values = new ContentValues();
        values.put("new_setting", new_config);
        values.put("lock_status", lock_status);
        values.put("engine_status", engine_status);
        values.put("back_door_status", back_door_status);
        values.put("buzzer_status", buzzer_status);
        values.put("gps_sampling_time", gps_sampling_time);
        values.put("gps_fast_send_time", gps_fast_send_time);
        values.put("gyro_shake", gyro_shake);
        values.put("gyro_accident", gyro_accident);
        values.put("fw_most_update", fw_most_update);
        values.put("fw_update_process", fw_update_process);
        global_v.engine_status =Integer.parseInt(engine_status);
        global_v.buzzer_status =Integer.parseInt(buzzer_status);
        global_v.back_door_status =Integer.parseInt(back_door_status);
        global_v.lock_status =Integer.parseInt(lock_status);
        global_v.gps_sampling_time =Integer.parseInt(gps_sampling_time);
        global_v.gps_fast_send_time =Integer.parseInt(gps_fast_send_time);
        global_v.gyro_shake =Integer.parseInt(gyro_shake);
        global_v.accident =Integer.parseInt(gyro_accident);
        global_v.fw_most_update =Integer.parseInt(fw_most_update);
        mydb_config.deleteData();
        mydb_config.insertData(values);
        values.clear();
        global_v.f_send_post =0;
    }
    /**
     * Handles 'res=' with exactly four fields: GPS time, speed and the two coordinates, the last
     * ending in ';'. It updates global_v and the credentials row as decode_complete does, then
     * saves the map zoom and layer.
     */
    public void decode_res(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        String[] res_arr = resualt_http_request.split(",");
        String date_rec_req_from_server=res_arr[0].split("=")[1];
        String date_my="";
        String time_my="";
        String date_r="";
        String time_rec=date_rec_req_from_server.substring(8,14);
        String speed_req_from_server=res_arr[1];
        String x_location_req_from_server=res_arr[2];
        String y_location_req_from_server=res_arr[3].split(";")[0];
        String x_location_dot;
        // Unlike decode_complete, two digits already get a point: '35' becomes '35.', which is
        // read as 35.0. A single digit d becomes 'd.001', so '5' gives 5.001, and an empty value
        // gives 0.001.
        if(x_location_req_from_server.length()>=2) {
            x_location_dot = x_location_req_from_server.substring(0, 2) + "." + x_location_req_from_server.substring(2, x_location_req_from_server.length());
        }else if(x_location_req_from_server.length()==1){
            x_location_dot = x_location_req_from_server.substring(0, 1) + ".001";
        }else{
            x_location_dot="0.001";
        }
        if(global_v.x_location !=Float.parseFloat(x_location_dot))
            global_v.x_location_pass =global_v.x_location;
        global_v.x_location =Float.parseFloat(x_location_dot);
        String y_location_dot;
        if(y_location_req_from_server.length()>=2) {
            y_location_dot = y_location_req_from_server.substring(0, 2) + "." + y_location_req_from_server.substring(2, y_location_req_from_server.length());
        }else if(y_location_req_from_server.length()==1){
            y_location_dot = y_location_req_from_server.substring(0, 1) + ".001";
        }else{
            y_location_dot="0.001";
        }
        if(global_v.y_location !=Float.parseFloat(y_location_dot))
            global_v.y_location_pass =global_v.y_location;
        global_v.y_location =Float.parseFloat(y_location_dot);
        // The GPS time must have at least 14 characters, or substring throws.
        String date_rec=date_rec_req_from_server.substring(0,8);
        date_my=date_rec.substring(0,4)+"/"+date_rec.substring(4,6)+"/"+date_rec.substring(6,8);
        time_rec=date_rec_req_from_server.substring(8,14);
        time_my=time_rec.substring(0,2)+":"+time_rec.substring(2,4)+":"+time_rec.substring(4,6);
        SimpleDateFormat fmt_date = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        Date d = new Date();
        date_r = fmt_date.format(d);
        ContentValues values = new ContentValues();
        values.put("username", global_v.username);
        values.put("password", global_v.password);
        values.put("date", date_my);
        values.put("time", time_my);
        values.put("speed", speed_req_from_server);
        values.put("x_location", x_location_req_from_server);
        values.put("y_location", y_location_req_from_server);
        values.put("date_time_rec", date_r);
        if((global_v.username.length() == 0 || global_v.password.length() == 0) &&( global_v.username =="" || global_v.password =="")){
        }else{
            mydb.deleteData();
            mydb.insertData(values);
            values.clear();
            global_v.flag_upade_loc_ok =1;
            global_v.flag_discounnect_counnection =0;
            if(global_v.flag_debug ==1){
                f_click_login =0;
                startActivity(new Intent(getApplicationContext(),ShowdebugActivity.class));
                flag_on_click_login =0;
            }
            if(global_v.item_number_page ==1) {
                if(global_v.username !="" && global_v.password !="") {
                    global_v.stk_mode.push(8);
                }
            }
        }
        // Zoom values 0 and 3 are not saved, so in those cases the map row keeps the previous
        // zoom.
        if(global_v.zoom_value !=0 && global_v.zoom_value !=3) {
             String str_zoom_value = String.valueOf(global_v.zoom_value);
            ContentValues values_2 = new ContentValues();
            values_2.put("zoom_value", str_zoom_value);
            values_2.put("mode_map_layer",global_v.mode_layer_map);
            my_db_map.deleteData();
            my_db_map.insertData(values_2);
            values_2.clear();
        }
        global_v.f_send_post =0;
    }
     /**
      * Handles 'glo_con=' with exactly seven fields: hex-encoded about text, minimum and latest
      * app version, minimum and latest firmware version, download link and change log. It stores
      * them and compares the installed versionCode with the minimum. When the app is new enough
      * and flag_edit is 0, it leaves the login page and routes onward.
      */
     public void decode_glo_con(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        String[] global_con_arr =resualt_http_request.split(",");
        String about=global_con_arr[0].split("=")[1];
        String min_app_version_1 =global_con_arr[1];
        String latest_app_version_1 =global_con_arr[2];
        String min_fw_version_1 =global_con_arr[3];
        String latest_fw_version_1 =global_con_arr[4];
        String app_dw_link =global_con_arr[5];
        String change_log_app =global_con_arr[6];
        change_log_app =change_log_app.split(";")[0];
        global_v.change_log_app =change_log_app;
        global_v.update_link_app =app_dw_link;
        global_v.latest_app_version = latest_app_version_1;
        global_v.latest_fw_version =latest_fw_version_1;
        global_v.min_app_ver =Integer.parseInt(min_app_version_1);
        String app_ver = null;
        try {
            app_ver = String.valueOf(getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionCode);
        }catch(PackageManager.NameNotFoundException e){
            e.printStackTrace();
            app_ver = "";
        }
        global_v.app_ver =Integer.parseInt(app_ver);
        StringBuilder name_about =new StringBuilder();
        String new_name_about;
        for( int i=0; i<about.length();i=i+2){
            name_about.append((char) Integer.parseInt(about.substring(i, i + 2), 16));
        }
        String name_about_new=String.valueOf(name_about);
        new_name_about =new String(name_about_new.getBytes(ISO), UTF_8);
        global_v.about_we =new_name_about;
        ContentValues values = new ContentValues();
        values.put("about", new_name_about);
        values.put("min_app_version", min_app_version_1);
        values.put("latest_app_version", latest_app_version_1);
        values.put("min_fw_version", min_fw_version_1);
        values.put("latest_fw_version", latest_fw_version_1);
        values.put("app_dw_link", app_dw_link);
        my_global_con.deleteData();
        my_global_con.insertData(values);
        values.clear();
        Log.d("bitboard_tracker_v","app signed release");
        // An installed versionCode below the minimum opens the update screen once. For example,
        // versionCode 12 against a minimum of 15 opens it, while 15 against 15 does not.
        if(global_v.app_ver < global_v.min_app_ver ){
            if(flag_show_most_update ==0) {
                flag_show_most_update = 1;
                f_click_login = 0;
                startActivity(new Intent(getApplicationContext(), UpdateAppActivity.class));
                finish();
                flag_on_click_login = 0;
            }
        }else{
            if(flag_edit ==0) {
                // Page 0 ends error toasts from the login page.
                global_v.item_number_page = 0;
                if(global_v.flag_debug ==1) {
                    // A typed login (flag_go_validation_page set in click_login) moves on to
                    // ValidationDataUserActivity. A login from saved credentials does not open it.
                    if(global_v.flag_go_validation_page==1){
                        global_v.flag_go_validation_page =0;
                        global_v.f_login_to_marker =0;
                        global_v.flag_login =1;
                        if(global_v.username !="" && global_v.password !=""){
                            global_v.stk_mode.push(8);
                        }
                        f_click_login = 0;
                        startActivity(new Intent(this, ValidationDataUserActivity.class));
                        finish();
                        flag_on_click_login =0;
                    }
                    f_click_login =0;
                    startActivity(new Intent(getApplicationContext(),ShowdebugActivity.class));
                    flag_on_click_login =0;
                }else{
                    if(global_v.flag_go_validation_page==1){
                        global_v.flag_go_validation_page =0;
                        global_v.f_login_to_marker =0;
                        global_v.flag_login =1;
                        if(global_v.username !="" && global_v.password !=""){
                            global_v.stk_mode.push(8);
                        }
                        f_click_login = 0;
                        date_send_req_login =null;
                        startActivity(new Intent(this, ValidationDataUserActivity.class));
                        flag_on_click_login =0;
                        finish();
                    }
                }
                // Mode 1 is queued after the routing, and the guard is released so the worker can
                // send it.
                if(global_v.username !="" && global_v.password !=""){
                    global_v.stk_mode.push(1);
                }
                global_v.f_send_post =0;
            }
        }
        // Both flags record that the global config has arrived. The field stops decode_no_record
        // from queueing mode 8 again.
        global_v.flag_get_global_config =1;
        flag_get_global_config =1;
    }
    /**
     * Like the other short decoders below, this one only clears errpass, sets its error code (5
     * here) and releases the send guard.
     */
    public void decode_no_equal(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        global_v.err_number =5;
        global_v.f_send_post =0;
    }
    public void decode_err_pass(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        global_v.err_number =6;
        global_v.f_send_post =0;
    }
    public void decode_no_update(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        global_v.err_number =7;
        global_v.f_send_post =0;
    }
    /**
     * Handles 'update ok'. After a password change (flag_edit_data_or_pass 1), the new password
     * replaces the stored and global one, so later hashes use it. It then raises code 8 and queues
     * mode 6 to fetch the account info again.
     */
    public void decode_update_ok(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        if(global_v.flag_edit_data_or_pass ==1) {
            global_v.flag_edit_data_or_pass = 0;
            mydb.updateData(username, global_v.new_pass_edit);
            mydb.updateData(username, global_v.new_pass_edit);
            mydb.updateData(username, global_v.new_pass_edit);
            global_v.password = global_v.new_pass_edit;
        }
        global_v.err_number =8;
        if(global_v.username !="" && global_v.password !=""){
            global_v.stk_mode.push(6);
        }
        global_v.f_send_post =0;
    }
    /**
     * Besides code 9, this sets new_setting to 1.
     */
    public void decode_config_ok(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        global_v.err_number =9;
        global_v.new_setting =1;
        global_v.f_send_post =0;
    }
    public void decode_config_err(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        global_v.err_number =10;
        global_v.f_send_post =0;
    }
    /**
     * 'false :' is also what SendPostRequest returns for a non-200 status or an exception, so
     * network failures end here as code 11.
     */
    public void decode_false(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        if(global_v.flag_debug ==1) {
            global_v.str_debug = global_v.str_debug+"/false";
        }
        global_v.err_number =11;
        global_v.f_send_post =0;
    }
    /**
     * Appends to the debug trace when debugging is on, and raises code 12.
     */
    public void decode_Exception(String resualt_http_request){
        if(global_v.errpass !=0) {
            global_v.errpass =0;
            global_v.flag_login =1;
        }
        if(global_v.flag_debug ==1) {
            global_v.str_debug = global_v.str_debug+"/exception";
        }
        global_v.err_number =12;
        global_v.f_send_post =0;
    }
    /**
     * Tests every marker independently, so a reply containing several markers runs several
     * decoders in this order. checked_valied_resualt validated only the first marker it found.
     */
    public void decode_response_server(String resualt_http_request){
        if(resualt_http_request.indexOf("count_row=")>=0){
            decode_count_row(resualt_http_request);
        }
        if(resualt_http_request.indexOf("res_h=")>=0){
            decode_res_h(resualt_http_request);
        }
        if(resualt_http_request.indexOf("msg error")>=0){
            decode_msg_error(resualt_http_request);
        }
        if(resualt_http_request.indexOf("no user")>=0){
            decode_no_user(resualt_http_request);
        }
        if(resualt_http_request.indexOf("no record")>=0){
            decode_no_record(resualt_http_request);
        }
        if(resualt_http_request.indexOf("no_rec")>=0){
            decode_no_rec(resualt_http_request);
        }
        if(resualt_http_request.indexOf("info=")>=0){
            decode_info(resualt_http_request);
        }
        if(resualt_http_request.indexOf("complete=")>=0){
            decode_complete(resualt_http_request);
        }
        if(resualt_http_request.indexOf("config=")>=0){
            decode_config(resualt_http_request);
        }
        if(resualt_http_request.indexOf("res=")>=0){
            decode_res(resualt_http_request);
        }
        if(resualt_http_request.indexOf("glo_con=")>=0){
            decode_glo_con(resualt_http_request);
        }
        if(resualt_http_request.indexOf("no equal")>=0){
            decode_no_equal(resualt_http_request);
        }
        if(resualt_http_request.indexOf("err pass")>=0){
            decode_err_pass(resualt_http_request);
        }
        if(resualt_http_request.indexOf("no update")>=0){
            decode_no_update(resualt_http_request);
        }
        if(resualt_http_request.indexOf("update ok")>=0){
            decode_update_ok(resualt_http_request);
        }
        if(resualt_http_request.indexOf("config_ok")>=0){
            decode_config_ok(resualt_http_request);
        }
        if(resualt_http_request.indexOf("config_err")>=0){
            decode_config_err(resualt_http_request);
        }
        if(resualt_http_request.indexOf("false :")>=0){
            decode_false(resualt_http_request);
        }
        if(resualt_http_request.indexOf("Exception:")>=0){
            decode_Exception(resualt_http_request);
        }
    }
    /**
     * Returns true when the reply has a known marker and, for data replies, the expected field
     * count: count_row 2 parts around '=', then info 12, complete 30, config 11, res 4 and glo_con
     * 7 comma fields. Markers are tried in a fixed order and the first one found decides. Unknown
     * replies return false.
     */
    public boolean checked_valied_resualt(String resualt_http_request){
        if(resualt_http_request.indexOf("count_row=")>=0){
            String [] res_int_history_arr =resualt_http_request.split("=");
            if(res_int_history_arr.length ==2){

            return true;
            }else{

            return false;
            }
        }
        if(resualt_http_request.indexOf("res_h=")>=0){
            return true;
        }
        if(resualt_http_request.indexOf("msg error")>=0){
            return true;
        }
        if(resualt_http_request.indexOf("no user")>=0){
            return true;
        }
        if(resualt_http_request.indexOf("no record")>=0){
            // As a side effect, a 'no record' reply sets flag_upade_loc_ok to 1 before any
            // decoding.
            global_v.flag_upade_loc_ok =1;
            return true;
        }
        if(resualt_http_request.indexOf("no_rec")>=0){
            return true;
        }
        if(resualt_http_request.indexOf("info=")>=0){
            String info =resualt_http_request.split("=")[1];
            String[] arr_info =info.split(",");
            if(arr_info.length ==12){

            return true ;
            }else{

            return false ;
            }
        }
        if(resualt_http_request.indexOf("complete=")>=0){
            String history=resualt_http_request.split("=")[1];
            String[] complete_arr =history.split(",");
            if(complete_arr.length ==30){

            return true ;
            }else if(global_v.item_number_page ==1){
                if(global_v.username !="" && global_v.password !=""){
                    global_v.stk_mode.push(8);
                }
            }
            return false;
        }
        if(resualt_http_request.indexOf("config=")>=0){
            String info =resualt_http_request.split("=")[1];
            String[] arr_info =info.split(",");
            if(arr_info.length ==11){

            return true ;
            }else{

            return false ;
            }
        }
        if(resualt_http_request.indexOf("res=")>=0){
            String []res_str_res_h= resualt_http_request.split("=");
            String []res_res_h=res_str_res_h[1].split(",");
            if(res_res_h.length==4){

            return true ;
            }else{

            return false ;
            }
        }
        if(resualt_http_request.indexOf("glo_con=")>=0){
            String[] global_con_arr =resualt_http_request.split("=")[1].split(",");
            if(global_con_arr.length ==7){

            return true ;
            }else{

            return false ;
            }
        }
        if(resualt_http_request.indexOf("no equal")>=0){
            return true;
        }
        if(resualt_http_request.indexOf("err pass")>=0){
            return true;
        }
        if(resualt_http_request.indexOf("no update")>=0){
            return true;
        }
        if(resualt_http_request.indexOf("update ok")>=0){
            return true;
        }
        if(resualt_http_request.indexOf("config_ok")>=0){
            return true;
        }
        if(resualt_http_request.indexOf("config_err")>=0){
            return true;
        }
        if(resualt_http_request.indexOf("false :")>=0){
            return true;
        }
        if(resualt_http_request.indexOf("Exception:")>=0){
            return true;
        }
        return false;
    }
    /**
     * Sends the prepared packet off the main thread and hands the reply to the checker and the
     * decoders.
     */
    public   class SendPostRequest extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {}

        /**
         * POSTs global_v.data_send_server to global_v.url_server with 3 s connect and read
         * timeouts. A 200 status returns the body. Any other status or exception returns 'false :
         * ' plus the code or message, which checked_valied_resualt accepts and decode_false maps
         * to code 11.
         */
        protected String doInBackground(String... arg0) {
            try {
                Log.d("bitboard_tracker_v","app signed release");
                global_v.diff =0;
                // Records the send time; onPostExecute clears it when a valid reply arrives.
                global_v.date_send_request_1=new Date();
                HttpURLConnection conn = (HttpURLConnection)global_v.url_server.openConnection();
                conn.setReadTimeout(3000);
                conn.setConnectTimeout(3000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer =new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                if(global_v.flag_debug ==1){
                    global_v.str_debug =global_v.str_debug+"/packet send to server:" +global_v.data_send_server;
                }
                writer.write(global_v.data_send_server);
                writer.flush();
                writer.close();
                os.close();
                int responseCode=conn.getResponseCode();
                if(global_v.flag_debug ==1){
                    global_v.str_debug =global_v.str_debug+"/responseCode:%d" +responseCode;
                }
                Log.d("bitboard_tracker_v","app signed release");
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    return read(conn.getInputStream());
                } else {
                    return "false : "+responseCode;
                }
            }  catch (Exception e) {
                return "false : "+e.getMessage();
            }
        }
        /**
         * Valid replies are decoded. Invalid ones drop the current mode and show a packet-error
         * toast. In both cases f_send_post is cleared last, so the worker may send the next queued
         * mode.
         */
        protected void onPostExecute(String result) {
            Log.d("bitboard_tracker_v","app signed release");
         if(global_v.flag_debug ==1){
               global_v.str_debug =global_v.str_debug+"/result from server:" +result;
          }
            boolean res_checked =checked_valied_resualt(result);
            Log.d("bitboard_tracker_v","app signed release");
            if(res_checked) {
                global_v.date_send_request_1 = null;
                decode_response_server(result);
            }else{
                        global_v.f_send_post = 0;
                global_v.mode =0;
                Toast.makeText(getBaseContext(), "در دریافت پکت از سمت سرور خطایی رخ داده است", Toast.LENGTH_SHORT).show();
            }
            if(global_v.mode ==0){
                count_time_out =0;
            }
            global_v.f_send_post = 0;
        }
    }


    /**
     * Stops both handler loops. The worker thread keeps running until the next onCreate interrupts
     * it through global_v.thread_test.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        h_show_err.removeCallbacks(r_show_err);
        h_wahtch_dog.removeCallbacks(r_wahtch_dog);
    }
}
