/*
 * Registers a new account for a tracked device: click_btn_register runs eleven length and match
 * checks over the form, colours failing inputs and labels red and alerts on the first failure, and
 * only when all pass and a network is active starts SendPostRequest and shows a progress dialog.
 * The task posts the form from a background thread, hex-encoding the name, family and car name
 * with convert_utf8_hex and form-encoding the rest, and returns the body via read or a string
 * marked 'false : ' or 'Exception: '. onPostExecute parses a digit string from the reply, reddens
 * fields the server rejected, and either alerts with the first error or confirms success and
 * returns to LoginActivity. The form strings, flag_err_fild, res_register and dialog are fields
 * shared by the click handler and the task.
 */
package com.brilano.gps_tracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Eleven input boxes with labels of the same suffix on the next line; every check recolours an
     * input and its label together, so the two sets must stay in step.
     */
    EditText    e_name,e_family,e_username,e_pass,e_rep_pass,e_email,e_model,e_Imei,e_simcard_number,e_Supervisor_number,e_carname;
    TextView    t_family,t_username,t_pass,t_rep_pass,t_email,t_model,t_Imei,t_simcard_number,t_Supervisor_number,t_name,t_carname;
    /**
     * Snapshots of the inputs taken at each register click; SendPostRequest reads these fields
     * from its background thread instead of the views, so it sends exactly what was validated.
     */
    String name_str,family_str,username_str,pass_str,pass2_str,email_str,imei_str,model_str,simcard_str,supervisor_str,carname_str;

    /**
     * 0 while no error is pending. In click_btn_register it holds the number (1 to 11) of the
     * first failing check, which selects the alert text; in onPostExecute any rejected field sets
     * it to 1. Later checks write it only while it is still 0, so the earliest failure wins.
     */
    public int flag_err_fild;


    /**
     * Alert text for the user; reset before each round of local checks and suffixed with a line
     * asking to fix the red fields.
     */
    String res_register;
    /**
     * The server reply split on '&'; only element 1, the status digits, is read.
     */
    String[]    res_post_arry;
    /**
     * str_email is the address the server sends after ';', and email_saved_db is its masked form,
     * used in the message for status digit 6.
     */
    public String str_email,email_saved_db;
    /**
     * The single status digit under test at the moment.
     */
    String bit_str;

    /**
     * Progress dialog shown while the request runs; doInBackground dismisses it on failure and
     * each result branch of onPostExecute dismisses it again, with any dismissal exception caught
     * and printed.
     */
    public ProgressDialog dialog;
    /**
     * Created in onCreate; its flag_debug and str_debug drive an optional trace of the sent
     * packet, response code and result.
     */
    public Globals_value global_v;

    /**
     * Used as a pair by convert_utf8_hex: encoding with UTF_8 and decoding those bytes as
     * ISO-8859-1 maps each byte to one char with the same value from 0 to 255.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset ISO = Charset.forName("ISO-8859-1");
    String[]    res_post_arry1;

    public void click_btn_back(View view)
    {
        // Opens LoginActivity and finishes this activity, so it is not kept on the back stack
        // behind the login screen.
        Intent i = new Intent(RegisterActivity.this,
                LoginActivity.class);

        startActivity(i);
        finish();
    }

    /** Text in black is a valid field, in red one that needs fixing. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Binds every input and label; click_btn_register and onPostExecute dereference all these
        // fields, so this must complete before any click or reply.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);

        e_name =findViewById(R.id.editText_name);
        e_family =findViewById(R.id.editText_family);
        e_username =findViewById(R.id.editText_user_name);
        e_pass =findViewById(R.id.editText_my_pass);
        e_rep_pass =findViewById(R.id.editText_my_pass2);
        e_email =findViewById(R.id.editText_email);
        e_Imei =findViewById(R.id.editText_imei);
        e_model =findViewById(R.id.editText_model);
        e_carname =findViewById(R.id.editText_carname);
        e_Supervisor_number =findViewById(R.id.editText_superviser_number);
        e_simcard_number =findViewById(R.id.editText_simcard_number);


        t_name =findViewById(R.id.textView_name);
        t_family =findViewById(R.id.textView_family);
        t_username =findViewById(R.id.textView_user_name);
        t_pass =findViewById(R.id.textView_my_pass);
        t_rep_pass =findViewById(R.id.textView_my_pass2);
        t_email =findViewById(R.id.textView_email);
        t_Imei =findViewById(R.id.textView_imei);
        t_model =findViewById(R.id.textView_model);
        t_carname =findViewById(R.id.textView_carname);
        t_Supervisor_number =findViewById(R.id.textView_supervisore_number);
        t_simcard_number =findViewById(R.id.textView_simcard_number);


        t_name.setTextColor(Color.BLACK);
        t_family.setTextColor(Color.BLACK);
        t_username.setTextColor(Color.BLACK);
        t_pass.setTextColor(Color.BLACK);
        t_rep_pass.setTextColor(Color.BLACK);
        t_email.setTextColor(Color.BLACK);
        t_Imei.setTextColor(Color.BLACK);
        t_model.setTextColor(Color.BLACK);
        t_carname.setTextColor(Color.BLACK);
        t_Supervisor_number.setTextColor(Color.BLACK);
        t_simcard_number.setTextColor(Color.BLACK);

        e_name.setTextColor(Color.BLACK);
        e_family.setTextColor(Color.BLACK);
        e_username.setTextColor(Color.BLACK);
        e_pass.setTextColor(Color.BLACK);
        e_rep_pass.setTextColor(Color.BLACK);
        e_email.setTextColor(Color.BLACK);
        e_Imei.setTextColor(Color.BLACK);
        e_model.setTextColor(Color.BLACK);
        e_carname.setTextColor(Color.BLACK);
        e_Supervisor_number.setTextColor(Color.BLACK);
        e_simcard_number.setTextColor(Color.BLACK);

        // No error is pending before the first register click.
        flag_err_fild=0;

        // The task reads the debug flag from global_v, so it has to exist before any request
        // starts.
        global_v =new Globals_value();
    }

    public void click_btn_register(View view)
    {
        // Resets the flag and every colour so each click judges only the current input; without
        // this, red from an earlier attempt would stay on fields that are now valid.
        flag_err_fild=0;
        e_name.setTextColor(Color.BLACK);
        e_family.setTextColor(Color.BLACK);
        e_username.setTextColor(Color.BLACK);
        e_pass.setTextColor(Color.BLACK);
        e_rep_pass.setTextColor(Color.BLACK);
        e_email.setTextColor(Color.BLACK);
        e_Imei.setTextColor(Color.BLACK);
        e_model.setTextColor(Color.BLACK);
        e_carname.setTextColor(Color.BLACK);
        e_Supervisor_number.setTextColor(Color.BLACK);
        e_simcard_number.setTextColor(Color.BLACK);

        t_name.setTextColor(Color.BLACK);
        t_family.setTextColor(Color.BLACK);
        t_username.setTextColor(Color.BLACK);
        t_pass.setTextColor(Color.BLACK);
        t_rep_pass.setTextColor(Color.BLACK);
        t_email.setTextColor(Color.BLACK);
        t_Imei.setTextColor(Color.BLACK);
        t_model.setTextColor(Color.BLACK);
        t_carname.setTextColor(Color.BLACK);
        t_Supervisor_number.setTextColor(Color.BLACK);
        t_simcard_number.setTextColor(Color.BLACK);

        // Each box is copied to a String; an empty box gives a string of length 0, which fails
        // every check below.
        name_str =String.valueOf(e_name.getText());
        family_str =String.valueOf(e_family.getText());
        username_str =String.valueOf(e_username.getText());
        pass_str =String.valueOf(e_pass.getText());
        pass2_str =String.valueOf(e_rep_pass.getText());
        email_str =String.valueOf(e_email.getText());
        imei_str =String.valueOf(e_Imei.getText());
        model_str =String.valueOf(e_model.getText());
        carname_str =String.valueOf(e_carname.getText());
        supervisor_str =String.valueOf(e_Supervisor_number.getText());
        simcard_str =String.valueOf(e_simcard_number.getText());


        // Checks run in form order, and each later one writes its number only if flag_err_fild is
        // still 0. Example: name "Al" (2 chars) and password "12345" (5 chars) both turn red, but
        // flag_err_fild stays 1, so only the name message is shown.
        if(name_str.length()<3)
        {
            e_name.setTextColor(Color.RED);
            t_name.setTextColor(Color.RED);
            flag_err_fild=1;
        }
        if(family_str.length()<3)
        {
            e_family.setTextColor(Color.RED);
            t_family.setTextColor(Color.RED);
            if(flag_err_fild==0)flag_err_fild=2;
        }
        if(username_str.length()<4)
        {
            e_username.setTextColor(Color.RED);
            t_username.setTextColor(Color.RED);
           if(flag_err_fild==0) flag_err_fild=3;
        }
        if(pass_str.length()<6)
        {
            e_pass.setTextColor(Color.RED);
            t_pass.setTextColor(Color.RED);
            if(flag_err_fild==0)flag_err_fild=4;
        }


        if(pass2_str.length()<6)
        {
            e_rep_pass.setTextColor(Color.RED);
            t_rep_pass.setTextColor(Color.RED);
            if(flag_err_fild==0)flag_err_fild=5;
        }

        // compareTo returns 0 only for identical strings, so this is an exact, case-sensitive
        // match; a mismatch reddens both password pairs and takes number 6 only if no earlier
        // check failed.
        if(pass_str.compareTo(pass2_str)!=0)
        {
            e_pass.setTextColor(Color.RED);
            e_rep_pass.setTextColor(Color.RED);
            t_pass.setTextColor(Color.RED);
            t_rep_pass.setTextColor(Color.RED);
            if(flag_err_fild==0)flag_err_fild=6;
        }
        if(email_str.length()<7)
        {
            e_email.setTextColor(Color.RED);
            t_email.setTextColor(Color.RED);
            if(flag_err_fild==0) flag_err_fild=7;
        }
        // The model needs at least one character; the car name box is not checked at all.
        if(model_str.length()<1)
        {
            e_model.setTextColor(Color.RED);
            t_model.setTextColor(Color.RED);
            if(flag_err_fild==0) flag_err_fild=8;
        }

        // Only the count is tested: exactly 15 characters, whatever they are.
        if(imei_str.length()!=15)
        {
            e_Imei.setTextColor(Color.RED);
            t_Imei.setTextColor(Color.RED);
            if(flag_err_fild==0) flag_err_fild=9;
        }
        // Both phone numbers must be exactly 11 characters long, e.g. 09123456789; numbers 10 and
        // 11 share one message below.
        if(supervisor_str.length()!=11)
        {
            e_Supervisor_number.setTextColor(Color.RED);
            t_Supervisor_number.setTextColor(Color.RED);
            if(flag_err_fild==0) flag_err_fild=10;
        }
        if(simcard_str.length()!=11)
        {
            e_simcard_number.setTextColor(Color.RED);
            t_simcard_number.setTextColor(Color.RED);
            if(flag_err_fild==0) flag_err_fild=11;
        }

        if(flag_err_fild==0)
        {
            // A request starts only when every check passed and the system reports an active
            // network; the dialog is created right after execute(), while doInBackground runs on
            // another thread.
            if(isNetworkConnected())
            {
                new SendPostRequest().execute();

                dialog = new   ProgressDialog(RegisterActivity.this);
                dialog.setMessage("در حال ارتباط با سرور");
                dialog.show();

            }
            else
            {
                // Offline, no request is made and only a short toast is shown.
                Toast.makeText(RegisterActivity.this, "مشکلی در ارتباط اینترنت وجود دارد .  لطفا اینترنت گوشی خود را چک کنید.", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            // Picks the text by the number of the first failing check; numbers 4 and 5 share a
            // message, as do 10 and 11.
            res_register="";
            if(flag_err_fild==1)res_register="پیغام سیستم: نام باید بیش از 2 حرف باشد.";
            else if(flag_err_fild==2)res_register="پیغام سیستم: فامیل باید بیش از 2 حرف باشد.";
            else if(flag_err_fild==3)res_register="پیغام سیستم: نام کاربری باید بیش از 3 حرف باشد.";
            else if(flag_err_fild==4) res_register="پیغام سیستم: کلمه عبور نباید کمتر از 6 حرف باشد،برای امنیت بیشتر از ترکیب اعداد و حروف استفاده کنید.";
            else if(flag_err_fild==5) res_register="پیغام سیستم: کلمه عبور نباید کمتر از 6 حرف باشد،برای امنیت بیشتر از ترکیب اعداد و حروف استفاده کنید.";
            else if(flag_err_fild==6)res_register="پیغام سیستم: کلمه عبور و تکرار آن با هم برابر نیستن.";
            else if(flag_err_fild==7) res_register="پیغام سیستم: ایمیل باید بیش از 6 حرف باشد.";
            else if(flag_err_fild==8)res_register="پیغام سیستم : مدل دستگاه را انتخاب کنید" ;
            else if(flag_err_fild==9)
                res_register="پیغام سیستم: لطفا سریال دستگاه را دوباره وارد کنین. تعداد ارقام باید 15 رقم باشد." ;
            else if(flag_err_fild==10 || flag_err_fild==11)
                res_register="پیغام سیستم: لطفا شماره تلفن همراه را با فرمت 09123456789 وارد کنید." ;
            // Each failed click ends in exactly one alert, with the extra line about the red
            // fields.
            res_register+="\n" +"فیلد های قرمز رنگ نیاز به تصحیح دارند";
            alarm_function(res_register);
        }
    }

    @Override
    public void onBackPressed() {

        // finishAffinity closes this activity and those below it in the same task before
        // LoginActivity starts fresh, unlike click_btn_back, which finishes only this one.
        finishAffinity();
        Intent i = new Intent(RegisterActivity.this,LoginActivity.class);
        startActivity(i);
        finish();


    }

    /**
     * Runs the registration POST off the UI thread; doInBackground returns the body on HTTP 200 or
     * a string starting 'false : ' or 'Exception: ', and onPostExecute branches on those markers
     * on the UI thread.
     */
    public class SendPostRequest extends AsyncTask<String, Void, String> {

        protected void onPreExecute(){}

        protected String doInBackground(String... arg0) {

            try{

                URL url = new URL("https://server.example/app_tracker/register.php");

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // 15 s limits for connecting and for reading; a timeout throws and ends in the
                // Exception branch.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));

				// Name, family and car name go out as hex of their UTF-8 bytes, which contain only
				// 0-9 and a-f, so they need no further form encoding.
				String   convert_name_str =convert_utf8_hex(name_str);
				String   convert_family_str =convert_utf8_hex(family_str);

				String   convert_carname_str =convert_utf8_hex(carname_str);

                // free-text fields are form-encoded so that '&' or '=' cannot add parameters
                String    post_str = "name="+convert_name_str+"&"+"family="+convert_family_str+"&"+"myusername="+URLEncoder.encode(username_str, "UTF-8")
                        +"&"+"mypassword="+URLEncoder.encode(pass_str, "UTF-8")+"&"+"email="+URLEncoder.encode(email_str, "UTF-8")+"&"
                        +"serial_imei="+URLEncoder.encode(imei_str, "UTF-8")+"&"+"model="+URLEncoder.encode(model_str, "UTF-8")+"&"
                        +"car_name="+convert_carname_str+"&"+"Supervisor_number="+URLEncoder.encode(supervisor_str, "UTF-8")+"&"
                        +"simcard_number="+URLEncoder.encode(simcard_str, "UTF-8");

                if(global_v.flag_debug==1)global_v.str_debug+="/packet send to server:"
                        +post_str;

                // Writing, flushing and closing the stream sends the body; getResponseCode then
                // blocks until the server answers.
                writer.write(post_str);

                writer.flush();
                writer.close();
                os.close();
                int responseCode=conn.getResponseCode();

                if(global_v.flag_debug==1)global_v.str_debug+="/responseCode:%d"
                        +responseCode;

                // Only status 200 yields the body; any other status becomes 'false : ' plus the
                // code, e.g. 'false : 500'.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    return read(conn.getInputStream());

                }
                else {
                    try {
                        // Dismissal is tried here on the worker thread and again in onPostExecute;
                        // any exception is caught and printed.
                        dialog.dismiss();
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                    return new String("false : " + responseCode);
                }

            }catch(Exception exception){
                try {
                    dialog.dismiss();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                // Covers URL, connect, timeout and I/O errors; a null message gives 'Exception:
                // null', which still carries the marker tested in onPostExecute.
                return new String("Exception: " + exception.getMessage());
            }

        }

        @Override
        protected void onPostExecute(String result){


            if(global_v.flag_debug==1)global_v.str_debug+="/result from server:"
                    +result;


            if(result.indexOf("&")>=0) {
                res_register="";
                res_post_arry = result.split("&");
                // the part after '&' holds one status digit per field, optionally followed by ';' and the stored e-mail
                String sum_bit_arry_str=res_post_arry[1];
                String[] arry_email_db_exist = sum_bit_arry_str.split(";");
                // An address is present only when splitting on ';' gives exactly two parts.
                if (arry_email_db_exist.length == 2)
                {
                    str_email = arry_email_db_exist[1];
                    int cnt = str_email.length()-9;
                    cnt-=3;
                    String str_hidden_star = "";
                    for (int i = 0; i < cnt; i++) str_hidden_star += "*";

                    String[] arry_email_str =str_email.split("@");

                    email_saved_db = str_email.substring(0,1);
                    email_saved_db += str_email.substring(1, 2);
                    email_saved_db += str_email.substring(2, 3) ;
                    email_saved_db += str_hidden_star;
                    email_saved_db += "@" + arry_email_str[1];
                }

                // Digit 0 equal to '0' alerts a database error and skips every field digit;
                // flag_err_fild stays 0, so the alert near the end is not shown a second time.
                bit_str = sum_bit_arry_str.substring(0, 1);
                if (bit_str.compareTo("0") == 0)
                {
                    res_register="خطای ارتباط با پایگاه داده، لطفا با پشتیبانی تماس بگیرید.";
                    alarm_function(res_register);
                }

                else
                {
                    // Digits 1 to 14 each mark one server check, '0' meaning rejected, and redden
                    // the related fields. Unlike the local checks, every rejection sets
                    // flag_err_fild to 1, and only the first rejected digit in this order supplies
                    // the message.
                    bit_str = sum_bit_arry_str.substring(1, 2);
                    if (bit_str.compareTo("0") == 0)
                    {
                        e_name.setTextColor(Color.RED);
                        t_name.setTextColor(Color.RED);
                        flag_err_fild = 1;
                        res_register="پیغام سیستم: نام باید بیش از 2 حرف باشد.";
                    }


                    bit_str = sum_bit_arry_str.substring(2, 3);
                    if (bit_str.compareTo("0") == 0)
                    {
                        e_family.setTextColor(Color.RED);
                        t_family.setTextColor(Color.RED);

                        if(flag_err_fild==0)
                        {
                            flag_err_fild = 1;
                            res_register="پیغام سیستم: فامیل باید بیش از 2 حرف باشد.";
                        }
                    }

                    // Digit 3 concerns the username length; digits 4 to 6, about the stored
                    // username, the username and IMEI pair and an existing registration, are read
                    // only when digit 3 is not '0'.
                    bit_str = sum_bit_arry_str.substring(3, 4);
                    if (bit_str.compareTo("0") == 0)
                    {
                        e_username.setTextColor(Color.RED);
                        t_username.setTextColor(Color.RED);

                        if(flag_err_fild==0)
                        {
                            flag_err_fild = 1;
                            res_register="پیغام سیستم: نام کاربری باید بیش از 3 حرف باشد.";
                        }
                    }

                    else
                    {
                        bit_str = sum_bit_arry_str.substring(4, 5);
                        if (bit_str.compareTo("0") == 0) {
                            e_username.setTextColor(Color.RED);
                            t_username.setTextColor(Color.RED);
                            if(flag_err_fild==0)
                            {
                                flag_err_fild = 1;
                                res_register="پیغام سیستم : این نام کاربری در سرور ذخیره نمیباشد . لطفا با پشتیبانی تماس بگیرید";
                            }
                        }

                        bit_str = sum_bit_arry_str.substring(5, 6);

                        if (bit_str.compareTo("0") == 0) {
                            e_username.setTextColor(Color.RED);
                            t_username.setTextColor(Color.RED);
                            e_Imei.setTextColor(Color.RED);
                            t_Imei.setTextColor(Color.RED);
                            if(flag_err_fild==0)
                            {
                                flag_err_fild = 1;
                                res_register="پیغام سیستم : نام کاربری یا imei دستگاه اشتباه میباشد";

                            }

                        }

                        // Digit 6 reddens no field; its message includes email_saved_db as built
                        // above.
                        bit_str = sum_bit_arry_str.substring(6, 7);
                        if (bit_str.compareTo("0") == 0)
                        {
                            if(flag_err_fild==0)
                            {
                                flag_err_fild = 1;
                                res_register="پیغام سیستم : این نام کاربری و IMEI قبلا یا ایمیل "+email_saved_db+"ثبت نام شده است . در صورت فراموشی رمز عبور از گزینه بازیابی رمز عبور استفاده کنید";

                            }
                        }

                    }



                    // Digit 7 reddens both password pairs, as the local mismatch check does.
                    bit_str = sum_bit_arry_str.substring(7, 8);
                    if (bit_str.compareTo("0") == 0)
                    {
                        e_pass.setTextColor(Color.RED);
                        e_rep_pass.setTextColor(Color.RED);
                        t_pass.setTextColor(Color.RED);
                        t_rep_pass.setTextColor(Color.RED);
                        if(flag_err_fild==0)
                        {
                            flag_err_fild = 1;
                            res_register="پیغام سیستم: کلمه عبور نباید کمتر از 6 حرف باشد،برای امنیت بیشتر از ترکیب اعداد و حروف استفاده کنید.";
                        }

                    }

                    // Digits 8 and 9 both redden the e-mail box; digit 9's message quotes the
                    // typed address email_str, not the masked server copy.
                    bit_str = sum_bit_arry_str.substring(8, 9);
                    if (bit_str.compareTo("0") == 0)
                    {
                        e_email.setTextColor(Color.RED);
                        t_email.setTextColor(Color.RED);

                        if(flag_err_fild==0)
                        {
                            flag_err_fild = 1;
                            res_register="پیغام سیستم: ایمیل باید بیش از 6 حرف باشد.";
                        }
                    }



                    bit_str = sum_bit_arry_str.substring(9, 10);
                    if (bit_str.compareTo("0") == 0)
                    {
                        e_email.setTextColor(Color.RED);
                        t_email.setTextColor(Color.RED);
                        if(flag_err_fild==0)
                        {
                            flag_err_fild = 1;
                            res_register="پیغام سیستم: ایمیل "+email_str+" در سیستم ثبت شده است، اگر کلمه عبور را فراموش کرده اید میتوانید از طریق گذینه بازیابی اقدام کنید.";
                        }
                    }

                    // Digit 10 concerns the model box.
                    bit_str = sum_bit_arry_str.substring(10, 11);
                    if (bit_str.compareTo("0") == 0) {
                        e_model.setTextColor(Color.RED);
                        t_model.setTextColor(Color.RED);
                        if(flag_err_fild==0)
                        {
                            flag_err_fild = 1;
                            res_register="پیغام سیستم : مدل دستگاه را انتخاب کنید" ;
                        }
                    }

                    // Digits 11 and 12 both concern the IMEI box.
                    bit_str = sum_bit_arry_str.substring(11, 12);
                    if (bit_str.compareTo("0") == 0)
                    {
                        e_Imei.setTextColor(Color.RED);
                        t_Imei.setTextColor(Color.RED);
                        if(flag_err_fild==0)
                        {
                            flag_err_fild = 1;
                            res_register="پیغام سیستم: لطفا سریال دستگاه را دوباره وارد کنین. تعداد ارقام باید 15 رقم باشد." ;
                        }
                    }

                    bit_str = sum_bit_arry_str.substring(12, 13);
                    if (bit_str.compareTo("0") == 0)
                    {
                        e_Imei.setTextColor(Color.RED);
                        t_Imei.setTextColor(Color.RED);
                        if(flag_err_fild==0)
                        {
                            flag_err_fild = 1;
                            res_register="پیغام سیستم : این سریال imei  در سرور ذخیره نمیباشد . لطفا با پشتیبانی تماس بگیرید";
                        }
                    }

                    // Digits 13 and 14 are the supervisor and SIM card numbers, which share one
                    // message.
                    bit_str = sum_bit_arry_str.substring(13, 14);
                    if (bit_str.compareTo("0") == 0)
                    {
                        e_Supervisor_number.setTextColor(Color.RED);
                        t_Supervisor_number.setTextColor(Color.RED);
                        if(flag_err_fild==0)
                        {
                            flag_err_fild = 1;
                            res_register="پیغام سیستم: لطفا شماره تلفن همراه را با فرمت 09123456789 وارد کنید.";
                        }
                    }

                    bit_str = sum_bit_arry_str.substring(14, 15);
                    if (bit_str.compareTo("0") == 0)
                    {
                        e_simcard_number.setTextColor(Color.RED);
                        t_simcard_number.setTextColor(Color.RED);
                        if(flag_err_fild==0)
                        {
                            flag_err_fild = 1;
                            res_register="پیغام سیستم: لطفا شماره تلفن همراه را با فرمت 09123456789 وارد کنید.";
                        }
                    }


                    // last digit '1' means the registration succeeded
                    bit_str = sum_bit_arry_str.substring(15, 16);
                    // Tested regardless of digits 1 to 14; confirming the dialog opens
                    // LoginActivity and finishes this screen.
                    if (bit_str.compareTo("1") == 0)
                    {

                        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);
                        builder.setMessage("ثبت نام شما با موفقیت انجام شد");

                        builder.setPositiveButton("تایید",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog parameter shadows the progress-dialog field,
                                        // so this dismisses the confirmation dialog.
                                        try {
                                            dialog.dismiss();
                                        }
                                        catch(Exception e)
                                        {
                                            e.printStackTrace();
                                        }

                                        Intent i= new Intent(RegisterActivity.this,
                                                LoginActivity.class);
                                        startActivity(i);
                                        finish();



                                    }
                                });

                        builder.show();


                    }


                }


                // One alert covers all server-side rejections, showing the message of the first
                // one found.
                if (flag_err_fild == 1)
                {
                    res_register+="\n" +"فیلد های قرمز رنگ نیاز به تصحیح دارند";
                    alarm_function(res_register);

                }
                // The progress dialog is dismissed after every status reply, success or not.
                try {
                    dialog.dismiss();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }


            }

            // Non-200 status. With debugging on, the collected trace is shown in its own alert and
            // cleared before the generic connection-failure alert.
            if(result.indexOf("false :") >= 0)
            {
                if(global_v.flag_debug==1)
                {
                    global_v.str_debug+="/false";
                    alarm_function(global_v.str_debug);
                    global_v.str_debug="";
                }
                alarm_function("ارتباط با سرور برقرار نشد");
                try {
                    dialog.dismiss();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }



            }
            // Same handling for an exception raised in doInBackground.
            if(result.indexOf("Exception:") >= 0)
            {
                if(global_v.flag_debug==1)
                {
                    global_v.str_debug+="/exception";
                    alarm_function(global_v.str_debug);
                    global_v.str_debug="";
                }
                alarm_function("ارتباط با سرور برقرار نشد");
                try {
                    dialog.dismiss();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }

            }


        }

    }

    /**
     * Turns each UTF-8 byte of s into lowercase hex with no separators. Example: "Ab" gives bytes
     * 0x41 0x62, so "4162"; "é" gives 0xC3 0xA9, so "c3a9". An empty string gives "".
     */
    public String convert_utf8_hex(String s)
    {
        StringBuilder sb = new StringBuilder();

        // the UTF-8 bytes of the string, one char per byte
        char[] chars = (new String(s.getBytes(UTF_8), ISO)).toCharArray();

        // iterate through all bytes
	        for(int i = 0; i < chars.length; i++)
            {
                // Each char holds one byte value from 0 to 255 because of the ISO-8859-1 decode,
                // so the cast never yields a negative number.
                char charum = chars[i];

                //Translating the CHAR Type to a HexString Representation
                Integer decimal = (int)charum;
                String hexStr = Integer.toHexString(decimal);

                sb.append(hexStr);
            }

        return String.valueOf(sb);
    }


    /**
     * Shows str in an alert whose single button only dismisses it, leaving the screen open. Each
     * call builds a new dialog, so two calls in a row, as in the debug branches, stack two alerts.
     */
    public void alarm_function(String str)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(RegisterActivity.this);

        builder.setMessage(str);


        builder.setPositiveButton("تایید",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Here too the parameter shadows the field, so this closes the alert, not
                        // the progress dialog.
                        try {
                            dialog.dismiss();
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }



                    }
                });

        builder.show();


    }



    /**
     * True when the system reports any active network; it does not show that the server is
     * reachable, which is left to the request timeouts.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Reads the whole stream as UTF-8 and joins its lines without separators, e.g. "a\nb" becomes
     * "ab", so the status reply is parsed as a single line.
     */
    public static String read(InputStream in) throws IOException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder sb = new StringBuilder();

        for (String line = null; (line = reader.readLine()) != null;) {
            sb.append(line);
        }
        reader.close();

        return sb.toString();

    }

}
