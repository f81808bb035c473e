/*
 * Presents the app's change log and a fixed download link, and on creation applies the
 * keep-screen-on setting and asks for storage read and write access. The update button hands
 * Globals_value.update_link_app to whatever app handles ACTION_VIEW and closes this screen. The
 * nested DownloadTask streams a URL into a fixed file under a wake lock and drives mProgressDialog
 * with percent progress. On completion it launches the package installer only when the archive at
 * that path carries this app's package name and signing certificates.
 */
package com.brilano.gps_tracker;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.text.util.Linkify;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;

public class UpdateAppActivity extends Activity {

    public Globals_value global_v;
    public ProgressDialog mProgressDialog;
    TextView text_change_log;
    TextView text_link_download;

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset ISO = Charset.forName("ISO-8859-1");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            setContentView(R.layout.update_app);
            text_change_log = findViewById(R.id.text_changelog);
        global_v = new Globals_value();
        text_change_log.setText(Globals_value.change_log_app);


        // add link download

        text_link_download = findViewById(R.id.text_link_download);
        text_link_download.setText("");
        String url ="http://panel.example   ";
        text_link_download.setText(url);
        // Linkify turns the URL text into a tappable link; ALL also matches web, email and phone
        // patterns.
        Linkify.addLinks(text_link_download,Linkify.ALL );

        global_v = new Globals_value();

        // A flag_lock_screen of 0 lets the screen sleep; any other value keeps it on while this
        // activity is in front.
        if (Globals_value.flag_lock_screen == 0)
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Both results are ignored; when a permission is missing the system dialog appears and the
        // screen carries on regardless.
        isReadStoragePermissionGranted();
        isWriteStoragePermissionGranted();

    }

    /**
     * Returns true when access is already held or the device runs below API 23. Otherwise it
     * starts an asynchronous request with code 3 and returns false at once, before the user
     * answers.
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
     * Same pattern as the read check, for write access with request code 2.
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
     * The link is parsed without checks; the installed browser or store decides how to open it,
     * and this screen finishes at once.
     */
    public void update_app(View view)
    {
        String url = Globals_value.update_link_app;

        Uri uri = Uri.parse(url);
        Intent newIntent = new Intent(Intent.ACTION_VIEW, uri);

        startActivity(newIntent);
        finish();
    }
    //update app
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        private Context context;


        public DownloadTask(Context context) {
            this.context = context;
        }

        /**
         * Prefers the app-specific external directory and falls back to the shared external
         * storage root when that returns null. The file name is fixed, so each download overwrites
         * the last and onPostExecute can rebuild the same path.
         */
        private File apkFile() {
            File dir = context.getExternalFilesDir(null);
            if (dir == null)
                dir = Environment.getExternalStorageDirectory();
            return new File(dir, "myFile.apk");
        }

        /**
         * True only when the archive parses, declares this app's package name and has a non-empty
         * signature set equal to the installed app's. Sets are compared, so order and repeats
         * don't matter: archive {A} against installed {A} passes, while {A, B} against {A} fails.
         * Any exception, including a missing file, yields false.
         */
        private boolean hasSameSignature(File file) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
                PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                if (archive == null || archive.signatures == null || archive.signatures.length == 0
                        || own.signatures == null || !context.getPackageName().equals(archive.packageName))
                    return false;
                Signature[] a = archive.signatures.clone();
                Signature[] b = own.signatures.clone();
                return new java.util.HashSet<>(Arrays.asList(a)).equals(new java.util.HashSet<>(Arrays.asList(b)));
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected String doInBackground(String... sUrl) {
            // keep the CPU awake while the file is downloaded
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running with the screen off; the finally block
            // releases it on each exit, early returns included.
            PowerManager.WakeLock mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    // Non-null results are failure texts that onPostExecute shows in a toast; null
                    // means the copy finished.
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();



                output = new FileOutputStream(apkFile());

                // Copies in 4 KB chunks. Percent uses long arithmetic so large files don't
                // overflow: 2048 of 8192 bytes gives 2048*100/8192 = 25.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {

                    // On cancellation AsyncTask calls onCancelled instead of onPostExecute, so no
                    // install attempt follows; the partly written file stays on disk.
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known

                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                return e.toString();
            } finally {
                // Output is closed first so buffered bytes reach the file; a close failure is
                // swallowed so the connection and wake lock are still released.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
                mWakeLock.release();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // mProgressDialog must be assigned before the task is started, because it is shown
            // here on the UI thread.
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            mProgressDialog.setIndeterminate(false);
            // The first update switches the dialog from indeterminate to a 0 to 100 bar; later
            // updates only move it.
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);

        }

        @Override
        protected void onPostExecute(String result) {
            mProgressDialog.dismiss();
            if (result != null)
                Toast.makeText(context,":"+"دانلود به مشکل برخورده است " + result, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(context,"ذلنبود تمام شده است", Toast.LENGTH_SHORT).show();
//installing
            File file = apkFile();
            // The install step runs after both outcomes and is gated only by hasSameSignature on
            // whatever file sits at the fixed path.
            if (!hasSameSignature(file))
                return;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }


    }





}
