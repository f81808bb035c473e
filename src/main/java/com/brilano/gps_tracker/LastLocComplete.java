/*
 * Shows the tracked vehicle's last reported position on an osmdroid map, with a speed-gauge needle
 * and an elapsed-time status line in the action bar. onCreate loads the stored credentials and
 * last coordinates from a local database, builds the map and markers through initMap, and then
 * starts two main-thread Handler loops. One loop runs every second: it updates the connection
 * icon, the progress bar and the action-bar text, and it persists the zoom and layer mode. The
 * other loop counts seconds until the request interval passes. It then queues request code 3 on
 * the shared global_v1.stk_mode stack, recentres the camera on
 * Globals_value.x_location/y_location, rotates the needle and recomputes the label. State moves
 * between these parts through static Globals_value fields and flags such as flag_start_map, which
 * addMarkersToMap sets and which gates the marker and needle updates. A background thread pushes
 * code 10 onto the same stack every five seconds.
 */
package com.brilano.gps_tracker;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.osmdroid.api.IMapController;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;

public class LastLocComplete extends AppCompatActivity {

    /**
     * Request code that onMarkerClick passes to requestLocationPermission; it only tags this
     * permission request.
     */
    private static final int MY_LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Vehicle marker built by addMarkersToMap. It stays null when either stored coordinate was
     * zero at that moment, so every update path checks it for null first.
     */
    private Marker mSydney;
    private Marker mLastSelectedMarker;
    /**
     * Marker placed at the fixed starting point in onCreate and added to the overlays; nothing
     * later in this class moves it.
     */
    private Marker vehicleMarker;
    /**
     * Tick counter that the one-second loop cycles through 0..5; it is shown as the progress bar
     * value.
     */
    public int second_update;
    public Drawable car_icon;
    private MapView mapView;
    private IMapController mapController;
    /**
     * Last speed read from column 5 of the stored row; map() turns it into the needle's rotation
     * in degrees.
     */
    public int Speed;
    public String date, time;
    public float zoomlevel;
    public int seed_dasti;
    public ImageView img_connection;
    public ProgressBar progress_bar;
    public String text_label;
    public String total_text_label;
    public ImageButton imgbt_show_marker;
    public ImageButton btn_follow;
    public ImageButton btn_tayp_layer;
    /////////////   build global variable  /////////////
    public Globals_value global_v1;
    /**
     * flag_no_loc_valied is 1 while both coordinates are below 5, so the no-location toast appears
     * only once per transition into that state.
     */
    public int flag_map_ready_ok, flag_no_loc_valied;
    /**
     * Needle rotation in degrees, produced by map() from Speed.
     */
    public long long_handeler;
    public ImageView imageView;
    public double line_angle;
    /**
     * 1 while a single tap has slid the overlay views up and hidden the action bar, 0 when they
     * are shown.
     */
    public int f_hiden_show_elment;
    public Bitmap anImage;
    /**
     * flag_go_to_setting is raised by the settings menu item. flag_go_to_history is checked by the
     * request loop; both lead to navigation from inside that loop.
     */
    int flag_go_to_setting, flag_go_to_history;
    myDatabaseHelper mydb1;
    public String username1;
    public String password1;
    public String password_hash1;
    Handler h_every_one_s, h_new_req;
    Runnable r_every_one_s, r_new_req;
    /**
     * flag_start_map becomes 1 once addMarkersToMap has run and enables marker and needle updates;
     * conttr counts the requests sent.
     */
    public int flag_start_map = 0, conttr = 0;
    /**
     * flag_send_request counts one-second ticks since the last request; flag_first_send makes the
     * first tick send at once.
     */
    int flag_send_request, flag_first_send;
    myDatabaseHelperMap mydb_map;
    public ImageButton imgbtn_remotcontrol, imgbtn_history, imageButton_follow;
    /**
     * Both strings use the pattern MM/dd/yyyy HH:mm:ss and are the two inputs of
     * CalculateTimeDiffrence.
     */
    String time_current, last_time_rec;
    public ImageView imageview_screen_speed2;

    /**
     * Returns the SHA-512 digest of the input's default-charset bytes as lowercase hex,
     * left-padded with zeros to 128 digits (two per digest byte). BigInteger with signum 1 keeps
     * the value positive, so there is no minus sign. toString(16) drops leading zero nibbles, and
     * the padding restores them: a digest starting with byte 0x0A yields 127 digits, and one zero
     * is prepended. A null input throws NullPointerException. onCreate uses it to hash the stored
     * password.
     */
    public static String encryptThisString(String input) {
        try {
            // getInstance() method is called with algorithm SHA-512
            MessageDigest md = MessageDigest.getInstance("SHA-512");

            // digest() method is called
            // to calculate message digest of the input string
            // returned as array of byte
            byte[] messageDigest = md.digest(input.getBytes());

            // Convert byte array into signum representation
            BigInteger no = new BigInteger(1, messageDigest);

            // Convert message digest into hex value
            String hashtext = no.toString(16);

            // Add preceding 0s to make it at least 32 hex digits
            while (hashtext.length() < 32) {
                hashtext = "0" + hashtext;
            }

            // Add preceding 0s to make it 128 hex digits
            while (hashtext.length() < 128) {
                hashtext = "0" + hashtext;
            }
            // return the HashText
            return hashtext;
        }
        // For specifying wrong message digest algorithms
        catch (NoSuchAlgorithmException e) {
            // Rethrows the checked exception as an unchecked one so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Inflates my_menu into the action bar; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_menu, menu);
        return true;
    }

    /**
     * Every navigation item calls onStop, starts its target activity, finishes this one and
     * returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            case R.id.show_config:
                onStop();
                startActivity(new Intent(this, ConfigShowActivity.class));
                finish();
                return false;
            case R.id.settings:
                // Settings only raises a flag. The request loop performs the navigation on its
                // next tick, up to one second later.
                flag_go_to_setting = 1;
                return false;
            case R.id.complete_log:
                onStop();
                startActivity(new Intent(this, CompleteLogActivity.class));
                finish();
                return false;
            case R.id.settings_dev:
                onStop();
                startActivity(new Intent(this, Update_A_F_Activity.class));
                finish();
                return false;
            case R.id.charge_buy:
                onStop();
                startActivity(new Intent(this, ChargeBuyActivity.class));
                finish();
                return false;
            case R.id.about_we:
                onStop();
                startActivity(new Intent(this, AboutweActivity.class));
                finish();
                return false;
            default:
                // Ids not handled here go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Gives the direction from (cx, cy) to (ex, ey) in degrees in [0, 360): atan2 gives (-180,
     * 180], and negative results are shifted by 360. Example: from (0,0) to (0,-1), atan2(-1, 0)
     * is -90°, which becomes 270.
     */
    public double angle(float cx, float cy, float ex, float ey) {

        double dy = ey - cy;
        double dx = ex - cx;
        double theta = Math.atan2(dy, dx); // range (-PI, PI]
        theta *= 180 / Math.PI; // rads to degs, range (-180, 180]
        if (theta < 0) theta = theta + 360; // range [0, 360)
        return theta;
    }

    /**
     * True when ConnectivityManager reports any active network. It does not test whether a server
     * can be reached; the request loop uses it to choose between sending and the no-internet
     * message.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Queries the GPS and network providers in separate try blocks, so a failure on one leaves
     * that flag false while the other is still checked. The dialog appears only when both are off;
     * its positive button opens the system location settings and its negative button just
     * dismisses.
     */
    private void check_gps() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!gps_enabled && !network_enabled) {
            // notify user
            new AlertDialog.Builder(this)
                    .setMessage("برای پیدا کردن لوکیشن شما نیاز است gps  را روشن کنید")
                    .setPositiveButton("رفتن به تنظیمات", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(myIntent);
                        }
                    })
                    .setNegativeButton("کنسل کردن", null)
                    .show();
        }
    }

    /**
     * Scales a speed to needle degrees by 230/120. Multiplying before dividing keeps precision in
     * long arithmetic: 60 gives 60*230/120 = 115, 120 gives 230, and 1 gives 230/120 truncated to
     * 1.
     */
    long map(long x) {

        return x * 230 / 120;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        global_v1 = new Globals_value();
        // The keep-screen-on window flag follows Globals_value.flag_lock_screen: 0 clears it, any
        // other value sets it.
        if (Globals_value.flag_lock_screen == 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        mydb_map = new myDatabaseHelperMap(LastLocComplete.this);
        mydb_map.ShowallData().close();
        // Each creation starts at zoom 14 with layer mode 0, before any stored value is consulted.
        Globals_value.zoom_value = 14;
        Globals_value.mode_layer_map = 0;
        setContentView(R.layout.last_loc_complete);
        img_connection = findViewById(R.id.img_connection);
        imgbt_show_marker = findViewById(R.id.imgbt_show_marker);
        btn_tayp_layer = findViewById(R.id.btn_map_layers);
        progress_bar = findViewById(R.id.progress_bar);
        // Max 5 matches the 0..5 range of second_update until the request loop resets the max to
        // timer_request_last_loc.
        progress_bar.setMax(5);
        imageview_screen_speed2 = findViewById(R.id.image_screen);
        flag_go_to_history = 0;

        /////   build speed box  /////////////
        imageView = findViewById(R.id.image_rotate);
        // map(0) is 0, so the needle starts unrotated at speed zero.
        long_handeler = map(0);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.hand);
        Matrix matrix = new Matrix();
        matrix.postRotate(long_handeler);
        // createBitmap with the matrix makes a rotated copy; the true argument enables filtering
        // for smoother edges.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(rotatedBitmap);
        // Makes the first request-loop tick send without waiting for the interval.
        flag_first_send = 1;
        // The layer button cycles mode_layer_map 0 → 1 → 0 and updates its icon. It then saves the
        // zoom and layer by calling deleteData and then insertData, replacing the stored settings.
        btn_tayp_layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals_value.mode_layer_map += 1;
                if (Globals_value.mode_layer_map > 1) {
                    Globals_value.mode_layer_map = 0;
                }
                if (Globals_value.mode_layer_map == 0) {
                    btn_tayp_layer.setImageResource(R.drawable.ic_default);
                } else if (Globals_value.mode_layer_map == 1) {
                    btn_tayp_layer.setImageResource(R.drawable.ic_satellite);
                }
                String zoom_value_str = String.valueOf(Globals_value.zoom_value);
                ContentValues contentValues = new ContentValues();
                contentValues.put("zoom_value", zoom_value_str);
                contentValues.put("mode_map_layer", Globals_value.mode_layer_map);
                mydb_map.deleteData();
                mydb_map.insertData(contentValues);
                contentValues.clear();
            }
        });
        mapView = findViewById(R.id.mapview);

        mapView.setMultiTouchControls(true);
        mapView.setClickable(true); // کاربر میتواند روی مارکر کلیک کند
        mapView.setUseDataConnection(true); // فعال بودن استفاده از اینترنت برای دریافت تایل‌ها

        // تنظیمات scaleی تایل‌ها که با دپی صفحه هماهنگ شوند
        mapView.setTilesScaledToDpi(true);

        // آدرس سرور تایل‌ها
        final XYTileSource tileSource = new XYTileSource("MyTiles",
                0, 18, 256, ".png", new String[]{"https://tiles.example/tile/"});
        // Tiles come as 256-pixel PNGs for zoom levels 0 to 18.
        mapView.setTileSource(tileSource);

        // IMapController مدیریت موقعیت و زوم نقشه
        mapController = mapView.getController();
        // Starting zoom; initMap later overrides it with Globals_value.zoom_value.
        mapController.setZoom(15.5); // مقدار زوم اولیه
        // Fixed starting centre for the camera and vehicleMarker until a reported position is
        // applied.
        GeoPoint carLocation = new GeoPoint(35.7, 51.4); // مثلا مختصات ماشین
        mapController.setCenter(carLocation);

        // ساخت مارکر برای ماشین روی نقشه
        vehicleMarker = new Marker(mapView);
        vehicleMarker.setPosition(carLocation);
        vehicleMarker.setTitle("Vehicle");

        // نوک پایین مارکر روی مختصات باشد
        vehicleMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);

        // اضافه کردن مارکر به نقشه
        mapView.getOverlays().add(vehicleMarker);

        flag_map_ready_ok = 1;///// نقشه اماده استفاده
        if (Globals_value.mode_layer_map == 0) {
            btn_tayp_layer.setImageResource(R.drawable.ic_default);
        } else if (Globals_value.mode_layer_map == 1) {
            btn_tayp_layer.setImageResource(R.drawable.ic_satellite);
        }
        // Reads the first row of the credentials table: column 1 is the username, 2 the password,
        // 3 the date, 4 the time, 5 the speed. An empty table nulls the credentials and leaves
        // date, time and Speed untouched.
        mydb1 = new myDatabaseHelper(LastLocComplete.this);
        Cursor cursor = mydb1.ShowallData();
        if (cursor.getCount() == 0) {
            username1 = null;
            password1 = null;
            password_hash1 = null;
        } else {///////all data is ok
            cursor.moveToNext();
            username1 = cursor.getString(1);
            password1 = cursor.getString(2);
            password_hash1 = encryptThisString(password1);
            date = cursor.getString(3);
            time = cursor.getString(4);
            // A null speed column keeps Speed at its current value, which is 0 on a fresh
            // activity.
            if (cursor.getString(5) != null) {
                Speed = Integer.parseInt(cursor.getString(5));
            }

            ///// control flag_map_show because first time it is zero
            String x_last_com_str = Globals_value.x_last_com_str;
            String x_last_com_str2 = "0.001";
            if (x_last_com_str != null) {
                if (x_last_com_str.length() >= 2) {
                    x_last_com_str2 = x_last_com_str.substring(0, 2) + "." + x_last_com_str.substring(2);
                } else if (x_last_com_str.length() == 1) {
                    x_last_com_str2 = String.valueOf(x_last_com_str.charAt(0)) + ".0001";
                } else {
                    x_last_com_str2 = "0.001";
                }
            }

            if (x_last_com_str2 != "" || x_last_com_str != null) {
                Globals_value.x_last_com = Float.parseFloat(x_last_com_str2);
            }

            // Same conversion for the y coordinate. An empty string matches neither branch and
            // keeps the default "0.001".
            String y_last_com_str = Globals_value.y_last_com_str;
            String y_last_com_str2 = "0.001";
            if (y_last_com_str != null) {
                if (y_last_com_str.length() >= 2) {
                    y_last_com_str2 = y_last_com_str.substring(0, 2) + "." + y_last_com_str.substring(2);
                } else if (y_last_com_str.length() == 1) {
                    y_last_com_str2 = String.valueOf(y_last_com_str.charAt(0)) + ".0001";
                }
            }

            if (y_last_com_str2 != "" || y_last_com_str != null) {
                Globals_value.y_last_com = Float.parseFloat(y_last_com_str2);
            }

        }
        cursor.close();

        // Both coordinates below 5 count as "nothing stored": the toast shows once and zoom drops
        // to 0. Both above 5 clears the flag, while mixed values leave it unchanged.
        if (Globals_value.x_last_com < 5 && Globals_value.y_last_com < 5) {
            if (flag_no_loc_valied == 0) {
                flag_no_loc_valied = 1;
                Globals_value.zoom_value = 0;
                Toast.makeText(LastLocComplete.this, "تا به حال لوکیشنی توسط ردیاب ذخیره نشده است", Toast.LENGTH_SHORT).show();
            }
        } else if (Globals_value.x_last_com > 5 && Globals_value.y_last_com > 5) {
            if (flag_no_loc_valied == 1) {
                flag_no_loc_valied = 0;

            }
        }

        // Both Handlers are created on the main thread, so their runnables run on the UI thread.
        // They cannot start before onCreate returns, which means initMap and addMarkersToMap have
        // already run by the first tick.
        h_every_one_s = new Handler();
        r_every_one_s = new Runnable() {
            @Override
            public void run() {
                // flag_upade_loc_ok only selects the ok or error icon; both branches copy
                // text_label and second_update the same way.
                if (Globals_value.flag_upade_loc_ok == 1) {
                    total_text_label = text_label;
                    Bitmap bitmap = BitmapFactory.decodeResource(LastLocComplete.this.getResources(), R.drawable.connection_ok);
                    Matrix matrix = new Matrix();
                    // An identity matrix, so createBitmap makes an unrotated copy of the icon.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    img_connection.setImageBitmap(rotatedBitmap);
                    progress_bar.setProgress(second_update);

                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(LastLocComplete.this.getResources(), R.drawable.connection_err);
                    Matrix matrix = new Matrix();
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    img_connection.setImageBitmap(rotatedBitmap);
                    progress_bar.setProgress(second_update);
                    total_text_label = text_label;
                }


                // A new TextView is built each tick and becomes the custom view. setDisplayOptions
                // with only DISPLAY_SHOW_CUSTOM replaces the whole option mask, so the default
                // title is not shown.
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    // Create a TextView programmatically.
                    TextView tv = new TextView(LastLocComplete.this.getApplicationContext());

                    // Create a LayoutParams for TextView
                    RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, // Width of TextView
                            ViewGroup.LayoutParams.WRAP_CONTENT); // Height of TextView
                    tv.setLayoutParams(lp);

                    tv.setText(total_text_label);

                    tv.setGravity(Gravity.LEFT);

                    // Set the text color of TextView
                    tv.setTextColor(Color.WHITE);

                    // Set the TextView text size in sp
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                    actionBar.setCustomView(tv);

                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // second_update cycles 0, 1, ..., 5, 0 at one step per tick.
                second_update++;
                if (second_update > 5) {
                    second_update = 0;
                }
                // Saves the current map zoom every tick so the stored settings follow the user's
                // pinch zoom.
                Globals_value.zoom_value = mapView.getZoomLevelDouble();
                String zoom_value_str = String.valueOf(Globals_value.zoom_value);
                ContentValues contentValues = new ContentValues();
                contentValues.put("zoom_value", zoom_value_str);
                contentValues.put("mode_map_layer", Globals_value.mode_layer_map);
                mydb_map.deleteData();
                mydb_map.insertData(contentValues);
                contentValues.clear();
                // Reposting itself at the end keeps the loop alive at one-second spacing after the
                // first 500 ms run.
                h_every_one_s.postDelayed(r_every_one_s, 1000);
            }
        };
        h_every_one_s.postDelayed(r_every_one_s, 500);

        h_new_req = new Handler();
        r_new_req = new Runnable() {
            @Override
            public void run() {
        // The counter grows every second. A request happens once it exceeds timer_request_last_loc
        // or when flag_first_send is 1: with an interval of 10, it sends on the 11th tick after a
        // reset. Nothing is sent while flag_login is not 1, but the counter keeps growing, so the
        // first tick after login sends.
        flag_send_request = flag_send_request + 1;
        if (flag_send_request > Globals_value.timer_request_last_loc || flag_first_send == 1) {// start conectind with gps-server
            if (Globals_value.flag_login == 1) {
                flag_first_send = 0;
                flag_send_request = 0;
                conttr = conttr + 1;
                // The progress bar's range follows the request interval.
                progress_bar.setMax(Globals_value.timer_request_last_loc);
                progress_bar.setProgress(second_update);
                if (isNetworkConnected()) {
                    // Code 3 is pushed only when the stack is empty and both global credentials
                    // are non-empty, so a pending entry is not stacked twice.
                    if (global_v1.stk_mode.isEmpty() == true) {
                        if (Globals_value.username.equals("") == false && Globals_value.password.equals("") == false) {
                            global_v1.stk_mode.push(3);
                        }
                    }
                        if (mapView != null) {
                            // The current zoom is saved first, so changeCamera below keeps the
                            // user's zoom while it centres the car.
                            Globals_value.zoom_value = mapView.getZoomLevelDouble();

                            ///// control flag_map_show because first time it is zero
                            if (Globals_value.x_location < 5 && Globals_value.y_location < 5) {
                                if (flag_no_loc_valied == 0) {
                                    flag_no_loc_valied = 1;
                                    Globals_value.zoom_value = 0;
                                    Toast.makeText(LastLocComplete.this, "تا به حال لوکیشنی توسط ردیاب ذخیره نشده است", Toast.LENGTH_SHORT).show();
                                }
                            } else if (Globals_value.x_location > 5 && Globals_value.y_location > 5) {
                                if (flag_no_loc_valied == 1) {
                                    flag_no_loc_valied = 0;

                                }
                            }
                        }
                    // The camera moves to the latest global coordinates on every send, using the
                    // zoom captured above, or 0 after a no-location reset.
                    double lat = Globals_value.x_location;
                    double lng = Globals_value.y_location;
                    // مختصات مکان جدید
                    GeoPoint newPosition = new GeoPoint(lat, lng);
                    changeCamera(newPosition, Globals_value.zoom_value);


                    // Copies the global date and time of the last complete report into the fields
                    // used for the marker title and the elapsed-time label.
                    LastLocComplete.this.date = Globals_value.date_last_complete;
                    LastLocComplete.this.time = Globals_value.time_last_complete;

                    // In follow mode the camera is zoomed and animated to the car a second time,
                    // just as changeCamera did above.
                    if (flag_start_map == 1) {
                        if (Globals_value.flag_following_car == 1) {
                            IMapController mapController = mapView.getController();
                            mapController.setZoom(Globals_value.zoom_value); // زوم دلخواه
                            mapController.animateTo(newPosition);
                        }

                    }
                    if (flag_start_map == 1) {
                        // The marker moves only when both coordinates are non-zero and mSydney
                        // exists. If it was null at initMap time, this loop does not create it.
                        if (Globals_value.x_location != 0 && Globals_value.y_location != 0) {
                            if (mSydney != null) {
                                mSydney.setPosition(newPosition);
                                String speed_snipt = "speed:" + Speed;
                                mSydney.setSnippet(speed_snipt);
                                String title_ = "date:" + date + "," + "time:" + time;
                                mSydney.setTitle(title_);
                                mapView.invalidate(); // رفرش نقشه تا مارکر آپدیت شود
                            }


                        }
                        // The needle is redrawn from the decoded hand image each time, so
                        // rotations do not accumulate.
                        long_handeler = map(Speed);
                        Bitmap bitmap = BitmapFactory.decodeResource(LastLocComplete.this.getResources(), R.drawable.hand);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(long_handeler);
                        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        imageView.setImageBitmap(rotatedBitmap);
                    }

                    // Only the HH:mm:ss half of this formatted string is used below; its date half
                    // is replaced by the Jalali date.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    time_current = sdf.format(new Date());

// شیء از کلاس JalaliCalendar ایجاد کنید
                    String shamsiDate = JalaliCalendar.getJalaliDate(new Date());
                    String[] str_date_split = shamsiDate.split("/");
                    String str_month;
                    String str_day;
                    String str_final_date;
                    // the Jalali date is split as year/month/day
                    int year = Integer.parseInt(str_date_split[0]);
                    int month = Integer.parseInt(str_date_split[1]);
                    int day = Integer.parseInt(str_date_split[2]);


                    // Month and day are zero-padded to two digits and rebuilt as MM/dd/yyyy, so
                    // month 7 becomes "07/", matching the pattern that CalculateTimeDiffrence
                    // parses.
                    if (month < 10) {
                        str_month = "0" + String.valueOf(month) + "/";
                    } else {
                        str_month = String.valueOf(month) + "/";
                    }
                    if (day < 10) {
                        str_day = str_month + "0" + String.valueOf(day) + "/";
                    } else {
                        str_day = str_month + String.valueOf(day) + "/";
                    }

                    str_final_date = str_day + String.valueOf(year);


                    // Joins the rebuilt date with the clock time, giving the same layout as
                    // last_time_rec.
                    String date_time_current = str_final_date + " " + time_current.split(" ")[1];


                    if (LastLocComplete.this.date != null && LastLocComplete.this.time != null) {

                        // The stored date is read as four year characters, then month at index 5–6
                        // and day at 8–9. The time is read as HH, mm and ss at 0–1, 3–4 and 6–7.
                        // Shorter strings throw StringIndexOutOfBoundsException, and nothing here
                        // catches it.
                        String month_loc_str = LastLocComplete.this.date.substring(5, 7);
                        String day_loc_str = LastLocComplete.this.date.substring(8, 10);
                        String year_loc_str = LastLocComplete.this.date.substring(0, 4);
                        last_time_rec = month_loc_str + "/" + day_loc_str + "/" + year_loc_str + " " + LastLocComplete.this.time.substring(0, 2) + ":" + LastLocComplete.this.time.substring(3, 5) + ":" + LastLocComplete.this.time.substring(6, 8);
                    }
                    if (last_time_rec != "" && date_time_current != "" && last_time_rec != null && date_time_current != null) {
                        // The label becomes the elapsed-time text, or null when
                        // CalculateTimeDiffrence fails to parse either string.
                        text_label = CalculateTimeDiffrence(last_time_rec, date_time_current);
                    }
                    // While no location is stored, the label is overridden with one of two fixed
                    // messages chosen by flag_upade_loc_ok.
                    if (flag_no_loc_valied == 1) {
                        if (Globals_value.flag_upade_loc_ok == 1) {
                            text_label = "تا به حال لوکیشنی توسط ردیاب ذخیره نشده است";
                        } else {
                            text_label = "در گرفتن لوکیشن از سرور مشکلی پیش آمده است";
                        }
                    }

                } else {
                    // Without a network the label shows a fixed message, and flag_upade_loc_ok
                    // drops to 0 so the one-second loop shows the error icon.
                    text_label = "به روز رسانی نیاز به اینترنت دارد. لطفا اینترنت را چک کنید";
                    Globals_value.flag_upade_loc_ok = 0;

                }
            } // end flag_login == 1

        } // end timer-request
        // Any error number is cleared on every tick, whether or not a request was sent.
        if (Globals_value.err_number != 0) {
            Globals_value.err_number = 0;
        }
        // The next tick is posted before the navigation checks. The history branch therefore calls
        // removeCallbacks to cancel that pending post before leaving.
        h_new_req.postDelayed(this, 1000);
        if (flag_go_to_history == 1) {

            // Setting the flag to 2 keeps this branch from running again; the credentials travel
            // to the history screen as extras.
            flag_go_to_history = 2;
            h_new_req.removeCallbacks(r_new_req);
            Intent i = new Intent(LastLocComplete.this, SetDateLogActivity.class);
            i.putExtra("username", username1);
            i.putExtra("password", password1);
            startActivity(i);
            finish();
        } else if (flag_go_to_setting == 1) {
            // Clearing the flag before navigating keeps the branch from firing twice.
            flag_go_to_setting = 0;
            Intent i = new Intent(LastLocComplete.this, SettingActivity.class);
            startActivity(i);
            finish();
        }
    }
};
// First request tick after 500 ms.
h_new_req.postDelayed(r_new_req,500);

        // Any earlier poller stored in the global slot is interrupted before it is replaced. Its
        // sleep then throws InterruptedException and the run method returns. If the interrupt
        // lands between sleeps, the pending flag makes the next sleep throw at once.
        if (Globals_value.thread_get_config != null) Globals_value.thread_get_config.interrupt();
        Globals_value.thread_get_config=null;
        Globals_value.thread_get_config = new Thread(new Runnable() {
    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(5000);
                // Every five seconds code 10 is pushed, but only when the stack is empty and both
                // credentials are non-empty.
                if (global_v1.stk_mode.empty() == true) {
                    if (!"".equals(Globals_value.username) && !"".equals(Globals_value.password)) {
                        global_v1.stk_mode.push(10);
                    }
                }
            } catch (InterruptedException e) {
                return;
            }

        }
    }
});
    Globals_value.thread_get_config.start();
    if (Globals_value.thread_get_complete != null) Globals_value.thread_get_complete.interrupt();
    Globals_value.thread_get_complete=null;
    Globals_value.thread_get_complete=new Thread(new Runnable() {
    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
    });
        Globals_value.thread_get_complete.start();


        // Runs after both loops are posted but before either can execute, so mSydney and
        // flag_start_map are set before the first tick.
        initMap();
}

    /**
     * Shows a toast and returns false when mapView is null.
     */
    private boolean checkReady() {
        if (mapView == null) {
            Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * addMarkersToMap runs before the readiness check. Without fine or coarse location permission
     * the method returns early: the camera stays at the onCreate centre, and neither the tile
     * source nor the tap overlay is added here.
     */
    private void initMap() {
        mapView.setMultiTouchControls(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setTilesScaledToDpi(true);
        IMapController myMapController = mapView.getController();


        addMarkersToMap();
        if (!checkReady()) {
            return;
        }
        myMapController.setZoom(Globals_value.zoom_value);

        if (ActivityCompat.checkSelfPermission(LastLocComplete.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(LastLocComplete.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                !=PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Centres on the global location at the global zoom; the ready flag is then raised again.
        GeoPoint newPosition = new GeoPoint(Globals_value.x_location, Globals_value.y_location);
        myMapController.setZoom(Globals_value.zoom_value);
        myMapController.animateTo(newPosition);
        flag_map_ready_ok = 1;

        // تعریف TileSource مخصوص سرور تایل
        XYTileSource tileSource = new XYTileSource("MyTiles",     // اسم دلخواه تایل سورس
                0,                     // Min Zoom
                18,                    // Max Zoom
                256,                   // Tile Size (pixel)
                ".png",                // فرمت فایل
                new String[] {"https://tiles.example/tile/"} // آدرس سرور تایل
        );

        if(Globals_value.mode_layer_map==0) {
            mapView.setTileSource(tileSource);
            btn_tayp_layer.setImageResource(R.drawable.ic_default);
        }else if(Globals_value.mode_layer_map==1){
            mapView.setTileSource(tileSource);
            btn_tayp_layer.setImageResource(R.drawable.ic_satellite);
        }

        // A single tap slides the four overlay views up by the action bar's height, enters
        // fullscreen and hides the bar; the next tap reverses each step. The height is read while
        // the bar is still visible, before hide().
        MapEventsReceiver mReceive = new MapEventsReceiver() {
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint p) {
                if (f_hiden_show_elment == 0) {
                    f_hiden_show_elment = 1;
                    int height = getSupportActionBar().getHeight();
                    imageView.animate().translationY(-height);
                    imageview_screen_speed2.animate().translationY(-height);
                    img_connection.animate().translationY(-height);
                    progress_bar.animate().translationY(-height);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getSupportActionBar().hide();
                } else {
                    f_hiden_show_elment = 0;
                    imageView.animate().translationY(0);
                    imageview_screen_speed2.animate().translationY(0);
                    img_connection.animate().translationY(0);
                    progress_bar.animate().translationY(0);
                    Objects.requireNonNull(getSupportActionBar()).show();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                return true;
            }

            @Override
            public boolean longPressHelper(GeoPoint p) {
                return false;
            }
        };

        // رویدادهای نقشه (تپ کوتاه/لمس طولانی)
        MapEventsOverlay mapEvents = new MapEventsOverlay(mReceive);
        mapView.getOverlays().add(mapEvents);

    }

    /**
     * Shows the rationale dialog when the system says one is due, and otherwise requests fine
     * location directly; both paths carry requestCode.
     */
    public void requestLocationPermission(int requestCode) {
        // Check if we can show the rationale dialog
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Display a DialogFragment to show the permission RationaleDialog
            PermissionUtils.RationaleDialog dialog = PermissionUtils.RationaleDialog.newInstance(requestCode, false);
            dialog.show(getSupportFragmentManager(), "dialog");
        } else {
            // Otherwise, directly request the permission
            PermissionUtils.requestPermission(this, requestCode, Manifest.permission.ACCESS_FINE_LOCATION, false);
        }
    }
    /**
     * Creates mSydney only when both global coordinates are non-zero. The icon is loaded once from
     * R.drawable.up into car_icon and then reused, and the anchor is centre-centre. flag_start_map
     * is set to 1 in every case, which enables the request loop's marker and needle updates.
     */
    private void addMarkersToMap() {
        String speed_snipt = "speed:" + Speed;
        String title_ = "date:" + date + "," + time;
        if (Globals_value.x_location != 0 && Globals_value.y_location != 0) {

            GeoPoint newPosition = new GeoPoint(Globals_value.x_location, Globals_value.y_location);

            mSydney = new Marker(mapView);
            mSydney.setPosition(newPosition);
            mSydney.setTitle(title_);
            mSydney.setSnippet(speed_snipt);

            if (car_icon != null) {
                mSydney.setIcon(car_icon);
            } else {
                car_icon = ContextCompat.getDrawable(LastLocComplete.this, R.drawable.up);
                mSydney.setIcon(car_icon);
            }

            mSydney.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);

// مهم: مارکر را اضافه کنید

            mapView.getOverlays().add(mSydney);
            mapView.invalidate(); // رفرش نقشه تا مارکر آپدیت شود

        }
        flag_start_map = 1;
    }

    public void onInfoWindowClose(Marker marker) {
    }

    public void onMarkerDragStart(Marker marker) {
    }

    public void onMarkerDrag(Marker marker) {
    }

    public void onMarkerDragEnd(Marker marker) {
    }

    public void onInfoWindowLongClick(Marker marker) {

    }

    /**
     * Clicking mSydney starts a 1.5 s bounce. Every 16 ms, t = max(1 − bounce(elapsed/1500), 0)
     * and the vertical anchor becomes 1 + 2t, so the marker drops from an anchor of 3 to its base
     * at 1. Reposting stops once t reaches 0. Any click then requests location permission, records
     * the marker and returns false.
     */
    public boolean onMarkerClick(final Marker marker) {
        ///// کد زیر برای بالابه پایین اومنن مارکر است
        if(marker.equals(mSydney)){

            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final long duration = 1500;
            final Interpolator interpolator = new BounceInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = Math.max(
                            1 - interpolator.getInterpolation((float) elapsed / duration), 0
                    );
                    // مقدار ناحیه قرارگیری مارکر (روی نوک پایین مارکر)
                    marker.setAnchor(Marker.ANCHOR_CENTER, 1.0f + 2 * t);

                    if (t > 0.0) {
                        // Post again 16ms later
                        handler.postDelayed(this, 16);
                    }
                }
            });
        }




        requestLocationPermission(MY_LOCATION_PERMISSION_REQUEST_CODE);

        mLastSelectedMarker = marker;

        return false;
    }

    /**
     * Sets the zoom first and then animates the centre, so the pan runs at the requested zoom.
     */
    private void changeCamera(GeoPoint newPosition, double zoom) {
        IMapController mapController = mapView.getController();
        mapController.setZoom(zoom); // زوم دلخواه
        mapController.animateTo(newPosition);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * Sets the counter to the interval so the next tick's increment exceeds it. With an interval
     * of 10, the counter becomes 10 and the next tick makes it 11, which triggers a send if logged
     * in.
     */
    public void
        refresh_loc(View view) {
        flag_send_request = Globals_value.timer_request_last_loc;
    }

    /**
     * Reads the current zoom and replaces 0 with 8. The snippet toast and the recentring happen
     * only when mSydney exists, and the method always returns false.
     */
    public boolean show_marker(View view) {
        //write code for show in marker mode
            Globals_value.zoom_value = mapView.getZoomLevelDouble();
            double zoom_show = Globals_value.zoom_value;
            if (zoom_show == 0) {
                zoom_show = 8;
            }
            GeoPoint newPosition = new GeoPoint(Globals_value.x_location, Globals_value.y_location);
            if (mSydney != null) {
                mLastSelectedMarker = mSydney;
                if (mLastSelectedMarker.getSnippet() != null) {
                    Toast.makeText(LastLocComplete.this, mSydney.getSnippet(), Toast.LENGTH_SHORT).show();
                }
                mapController.setZoom(zoom_show);
                mapController.animateTo(newPosition);
            }
            return false;
    }

    /**
     * Opens the complete log and finishes this activity.
     */
    public void back_to_complete_log(View view) {
        Intent i = new Intent(LastLocComplete.this, CompleteLogActivity.class);
        startActivity(i);
        finish();

    }

    /**
     * Returns to MarkerDemoActivity and finishes this activity.
     */
    public void back_to_main_screen(View view) {
        Intent i = new Intent(LastLocComplete.this, MarkerDemoActivity.class);
        startActivity(i);
        finish();

    }

    /**
     * Parses both strings as MM/dd/yyyy HH:mm:ss, subtracts them and splits the difference into
     * days, hours, minutes and seconds. Only the largest non-zero unit among days, hours and
     * minutes is reported. For example, 90,061,000 ms is 1 d 1 h 1 min 1 s and reports 1 day,
     * while 3,700,000 ms reports 1 hour. Differences under a minute, or negative ones, give the
     * "recently" text, and a parse failure returns null.
     */
    public String CalculateTimeDiffrence(String time_rec, String time_cur) {

        String str_text = "";
        String str_abstract_date_time = "";
        //HH converts hour in 24 hours format (0-23), day calculation
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(time_rec);
            d2 = format.parse(time_cur);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long diffDays = diff / (24 * 60 * 60 * 1000);

            if (diffDays > 0) {
                str_abstract_date_time = diffDays + "روز";
                str_text = "آخرین حرکت" + str_abstract_date_time + " پیش";

            } else if (diffHours > 0) {
                str_abstract_date_time = diffHours + "ساعت";
                str_text = "آخرین حرکت" + str_abstract_date_time + " پیش";

            } else if (diffMinutes > 0) {
                str_abstract_date_time = diffMinutes + "دقیقه";
                str_text = "آخرین حرکت" + str_abstract_date_time + " پیش";

            } else {
                str_text = "آخرین حرکت به تازگی";

            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }


        return str_text;

    }

    /**
     * finishAffinity closes this task's activities before MarkerDemoActivity is started.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
        Intent i = new Intent(LastLocComplete.this, MarkerDemoActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Removing both callbacks stops the two Handler loops. The polling threads stay referenced in
     * Globals_value until the next onCreate interrupts them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        h_every_one_s.removeCallbacks(r_every_one_s);
        h_new_req.removeCallbacks(r_new_req);
    }
}
