/*
 * Lets a user ask the server to send a password-reset email. click_send_email reads the address,
 * checks that a network exists and starts SendPostRequest, which posts the address and returns
 * either the response body or an error string. onPostExecute looks for known markers in that
 * string, shows a dialog for each marker found and dismisses the progress dialog. Both the back
 * button and the system key lead to LoginActivity.
 */
package com.brilano.gps_tracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ResetPassActivity extends AppCompatActivity {

    /**
     * Read from the text field on each send, then read again by the background task, which encodes
     * it into the request body.
     */
    public String email_str;
    /**
     * Progress dialog shown during the request. The result handlers dismiss it, each inside its
     * own try/catch.
     */
    public ProgressDialog dialog;
    public EditText text_email;
    public Globals_value global_v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_pass);
        text_email=findViewById(R.id.edittxt_email);
        global_v = new Globals_value();
        // flag_lock_screen from Globals_value sets keep-screen-on: 0 clears the window flag, and
        // any other value sets it.
        if (global_v.flag_lock_screen == 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        email_str = "";
    }

    public void click_back(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those beneath it that share its affinity before
        // login opens, so back from login does not return to them.
        this.finishAffinity();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    public void click_send_email(View view) {
        email_str = text_email.getText().toString();

        if (isNetworkConnected()) {
            SendPostRequest send_request = new SendPostRequest();
            send_request.execute();
            dialog = new ProgressDialog(this);
            dialog.setMessage("در حال ارتباط با سرور");
            dialog.show();
        } else {
            Toast.makeText(this, "مشکلی در ارتباط اینترنت وجود دارد .  لطفا اینترنت گوشی خود را چک کنید.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * True when an active network exists. That alone does not show the server can be reached; the
     * request itself finds that out.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Shows a message with one confirm button that only dismisses it. Each call opens its own
     * dialog.
     */
    public void alarm_function(String str_alarm) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(str_alarm);
        alertDialogBuilder.setPositiveButton("تایید", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Reads the whole stream as UTF-8 and joins the lines without their line breaks. For example,
     * a body of "ok", a newline, then "x" yields "okx". Closing the reader also closes the stream.
     */
    public static String read(InputStream is) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (String line; (line = in.readLine()) != null; ) {
            sb.append(line);
        }
        in.close();
        return sb.toString();
    }

    /**
     * Runs the POST off the main thread. doInBackground returns the body on HTTP 200, "false :
     * <code>" on any other status and "Exception: <message>" on a thrown exception; onPostExecute
     * turns these strings into dialogs.
     */
    public class SendPostRequest extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL("https://server.example/app_tracker/resetpass.php");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // 15-second limits for connecting and for each read, so a silent server ends in
                // the exception branch instead of blocking the task.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                String post = "d=" + URLEncoder.encode(email_str, "UTF-8");
                if (global_v.flag_debug==1)
                    Globals_value.str_debug+="/packet send to server:"+post;
                writer.write(post);
                writer.flush();
                writer.close();
                os.close();
                // Blocks until the status line arrives or the read timeout fires.
                int responseCode = conn.getResponseCode();
                if (global_v.flag_debug==1)
                    Globals_value.str_debug+="/responseCode:%d"+responseCode ;
                // Only 200 returns the body. A 500 returns "false : 500", which the "false :"
                // check in onPostExecute matches.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    return read(conn.getInputStream());
                } else {
                    try {
                        // Any exception from this dismissal is caught and printed, so the error
                        // string is still returned.
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "false : " + responseCode;
                }
            } catch (Exception e) {

                try {
                    dialog.dismiss();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return "Exception: " + e.getMessage();
            }

        }

        @Override
        protected void onPostExecute(String result) {
                // A screen that was left meanwhile has no window for the dialogs.
                if (isFinishing() || isDestroyed()) return;

                if (global_v.flag_debug==1)
                    Globals_value.str_debug+="/result from server:" +result;

                // Each marker is tested on its own with indexOf. A body holding two markers shows
                // two dialogs, and a body with none shows none.
                if (result.indexOf("err_send_email") >= 0) {
                    alarm_function("سرور نتوانست ایمیل را ارسال کند");
                    try {
                        dialog.dismiss();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (result.indexOf("err_email_format") >= 0) {
                    alarm_function("فرمت ایمیل وارد شده صحیح نمیباشد");
                    try {
                        dialog.dismiss();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (result.indexOf("not_find_email") >= 0) {
                    alarm_function("کاربری با این درس ایمیل ثبت نشده است ");
                    try {
                        dialog.dismiss();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (result.indexOf("msg_err") >= 0) {
                    alarm_function("پیام ارسال صحیح نمیباشد لطفا مجدد تلاش کنید");
                    try {
                        dialog.dismiss();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (result.indexOf("ok_send_email") >= 0) {
                    alarm_function("ایمیلی برای شما ارسال شد . لطفا از طریق آن برای تعیین رمز عبور جدید اقدام کنید ");
                    try {
                        dialog.dismiss();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            // Non-200 status from doInBackground. In debug mode the collected debug trace is shown
            // and then cleared, followed by the general connection-failure message.
            if (result.indexOf("false :")>=0)
            {
                if (global_v.flag_debug==1) {
                    Globals_value.str_debug += "/false";
                    alarm_function(Globals_value.str_debug);
                    Globals_value.str_debug = "";
                }
                alarm_function("ارتباط با سرور برقرار نشد");
                try
                {
                    dialog.dismiss();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Any exception thrown in doInBackground, such as a timeout, ends here and is handled
            // the same way as the status branch.
            if (result.indexOf("Exception:")>=0)
            {
                if (global_v.flag_debug==1) {
                    Globals_value.str_debug += "/exception";
                    alarm_function(Globals_value.str_debug);
                    Globals_value.str_debug = "";
                }
                alarm_function("ارتباط با سرور برقرار نشد");
                try
                {
                    dialog.dismiss();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
