/*
 * Shows a tracked vehicle on an osmdroid map and keeps it current by polling shared Globals_value
 * state instead of receiving callbacks. onCreate restores zoom, layer mode, credentials and the
 * last stored position from two SQLite helpers. It then posts its timers and calls initMap, which
 * places the vehicle marker and sets flag_start_map. Each request tick pushes code 3 onto
 * global_v1.stk_mode for the worker thread global_v1.thread_test, reads the coordinates held in
 * Globals_value, picks a directional icon, moves the marker and camera, and writes a "last
 * movement" label that the one-second tick copies into the action bar. A background thread adds
 * codes 10 and 8 to the same queue. Screen changes either happen at once or are flagged and
 * carried out on the next request tick.
 */
package com.brilano.gps_tracker;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.MapsInitializer;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.osmdroid.api.IMapController;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * Map screen for a tracked vehicle. Four repeating main-thread timers poll shared Globals_value
 * state, and a background thread queues request codes on stk_mode.
 */
public class MarkerDemoActivity extends AppCompatActivity{

    /**
     * Request code sent with the fine-location request in onCreate; the storage request uses the
     * literal 2 instead.
     */
    private static final int MY_LOCATION_PERMISSION_REQUEST_CODE = 1;
    private MapView mapView;
    /**
     * The vehicle marker. It is created only by addMarkersToMap, and only when both stored
     * coordinates are non-zero; otherwise it stays null and every later update skips it behind a
     * null check.
     */
    private Marker mSydney;
    private Marker mLastSelectedMarker;
    private GeoPoint SYDNEY;
    private IMapController mapController;
    private Marker vehicleMarker;
    /**
     * Instance through which this screen reads the fields it shares with the worker thread:
     * errpass, flag_upade_loc_ok, stk_mode, thread_test, text_label and the location date and
     * time.
     */
    public Globals_value global_v1;
    /**
     * 1 makes the request timer send on its next logged-in tick without waiting for the counter.
     * It is cleared after the first send, so later sends wait for the full interval.
     */
    int flag_first_send;
    Handler h_new_req,h_every_one_s,h_err;
    public ProgressBar progress_bar;
    /**
     * Counter from 0 to 5 that the one-second tick advances and shows on progress_bar; after 5 it
     * wraps to 0.
     */
    public int second_update;
    Runnable  r_new_req,r_err,r_every_one_s;
    String time_current;
    /**
     * Ticks counted by r_new_req since the last send; a request goes out once it exceeds
     * Globals_value.timer_request_last_loc.
     */
    int flag_send_request;
    public String date,time;
    /**
     * Must be 1 for the request tick to choose a directional icon; while it is 0 the marker keeps
     * the plain up icon.
     */
    public int flag_map_ready_ok,flag_show_err_net;
    /**
     * Loaded from column 5 of the credentials table at startup. It feeds the marker snippet and
     * the speedometer needle.
     */
    public int Speed;
    /**
     * 0 while the action bar and overlay views are shown, 1 while a map tap has hidden them for
     * full screen.
     */
    public int f_hiden_show_elment;
    /**
     * Last location time rewritten as MM/dd/yyyy HH:mm:ss for CalculateTimeDiffrence. It stays
     * null until the location date and time are both non-null.
     */
    String last_time_rec;
    /**
     * 0 when idle, 1 after the history button asks for the history screen, 2 once the request tick
     * has handled it, so the switch happens only once.
     */
    int flag_go_to_history;
    public Drawable car_icon;
    /**
     * Bearing in degrees, in [0, 360), from the previous location to the current one; it selects
     * one of twelve car icons.
     */
    public double line_angle;
    public String total_text_label;
    public String text_label;
    /**
     * Needle rotation in degrees, obtained by mapping a speed in 0..120 onto 0..230.
     */
    public long long_handeler;
    public ImageButton imageButton_follow,imgbt_show_marker,imgbtn_history,imgbtn_remotcontrol,btn_tayp_layer;
    public ImageView imageView,imageview_screen_speed2,img_connection;
    /**
     * Becomes 1 after the first location update on this screen; the server-message screen opens
     * only after that.
     */
    public int flag_ok_zoom;
    public String username1,password1,password_hash1;
    /**
     * Set to 1 by addMarkersToMap. Marker updates and camera moves both wait for it.
     */
    public int flag_start_map=0;
    /**
     * Credentials table; its first row also holds the last stored date, time, speed and
     * coordinates.
     */
    myDatabaseHelper mydb1;
    /**
     * Table meant to hold one row of zoom level and layer mode; every writer deletes all rows
     * before inserting.
     */
    myDatabaseHelperMap mydb_map;
    public Handler h_save_zoom_map,h_show_err;
    public Runnable r_save_zoom_map,r_show_err;
    /**
     * Number of location requests this screen has queued.
     */
    public int conttr=0;
    public int seed_dasti;
    public ImageButton btn_follow;
    /**
     * Set by the settings menu item and consumed by the next request tick, which opens the
     * settings screen.
     */
    int flag_go_to_setting;
    /**
     * 1 while both stored coordinates are below 5, which this screen treats as "no fix saved yet".
     * It makes the warning toast appear once and selects the warning label.
     */
    public int flag_no_loc_valied;
    public Bitmap anImage;
    public float zoomlevel;


    /**
     * Returns the SHA-512 digest of the input's bytes, in the platform default charset, as
     * lowercase hex; onCreate uses it to derive password_hash1 from the stored password. Building
     * the BigInteger with signum 1 reads the 64 digest bytes as a positive number, so toString(16)
     * never emits a minus sign, but it does drop leading zero digits.
     */
    public String encryptThisString(String input)
    {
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

            // add preceding 0s to make it 128 hex digits
            while (hashtext.length() < 128) {
                // SHA-512 yields 64 bytes, so 128 hex digits is the full width, and this loop puts
                // back the zeros toString dropped. For example, a digest whose first byte is 0x0A
                // prints as 127 digits and gains one leading zero.
                hashtext = "0" + hashtext;
            }

            // return the HashText
            return hashtext;
        }

        // For specifying wrong message digest algorithms
        catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers such as onCreate need no try
            // block.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true below makes the inflated menu visible.
        MenuInflater inflater = getMenuInflater();
        //Using the MenuInflater object, inflate your menu resource file
        inflater.inflate(R.menu.my_menu, menu);

        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.about_we:
                onStop();
                intent = new Intent(MarkerDemoActivity.this, AboutweActivity.class);
                startActivity(intent);
                finish();
                return false;
            case R.id.settings:
                flag_go_to_setting=1;


                return false;

            case R.id.settings_dev:

                onStop();
                intent = new Intent(MarkerDemoActivity.this, Update_A_F_Activity.class);
                startActivity(intent);
                finish();

                return false;
            case R.id.charge_buy:
                onStop();
                intent = new Intent(MarkerDemoActivity.this, ChargeBuyActivity.class);
                startActivity(intent);
                finish();

                return false;

            case R.id.show_config:
                onStop();
                intent = new Intent(MarkerDemoActivity.this, ConfigShowActivity.class);
                startActivity(intent);
                finish();

                return false;


            case R.id.complete_log:
                onStop();
                intent = new Intent(MarkerDemoActivity.this, CompleteLogActivity.class);
                startActivity(intent);
                finish();
                return false;

            default:
                return super.onOptionsItemSelected(item);
        }
    }



    // direction in degrees (0..360) from the first point to the second
    public double angle(float centerX, float centerY, float touchX, float touchY) {
        // Callers pass latitude as X and longitude as Y, so this is atan2(dLon, dLat): 0° means
        // due north and 90° due east. For example, moving one unit north and one unit east gives
        // atan2(1, 1) = 45°. Identical points give atan2(0, 0) = 0, which selects the up icon.
        double deltaX = (touchX - centerX);
        double deltaY = (touchY - centerY);


        double angleInDegree = Math.atan2(deltaY, deltaX) * (180 / Math.PI);
        // atan2 returns values in (-180, 180], so negative results are shifted into range. For
        // example, -90 (due west) becomes 270.
        if (angleInDegree < 0) {
            angleInDegree += 360;
        }

        return angleInDegree;
    }

    public boolean isNetworkConnected() {
        // Reports true whenever any active network exists; it does not check that the server can
        // be reached.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    private void check_gps() {


        // An exception from either provider query is printed and counts as that provider being
        // off. The dialog appears only when both providers are off, and its positive button opens
        // the system location settings.
        LocationManager lm = (LocationManager) MarkerDemoActivity.this.getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {ex.printStackTrace();}

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(MarkerDemoActivity.this);
            dialog.setMessage("برای پیدا کردن لوکیشن شما نیاز است gps  را روشن کنید");
            dialog.setPositiveButton("رفتن به تنظیمات", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(myIntent);
                }
            });
            dialog.setNegativeButton("کنسل کردن", null);
            dialog.show();
        }
    }

    long map(long x, long in_min, long in_max, long out_min, long out_max)
    {
        // Linear rescale in integer arithmetic. It multiplies before dividing, so truncation
        // happens only once. Examples: speed 60 on 0..120 to 0..230 gives 60*230/120 = 115, and
        // speed 1 gives 230/120 = 1. Inputs above in_max are not clamped, and equal in_min and
        // in_max would divide by zero.
        return (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        flag_ok_zoom=0;
        super.onCreate(savedInstanceState);

        global_v1=new Globals_value();


        // Resets the default zoom and clears the history-page flag. Both queue-filling paths push
        // requests only while flag_history_page is 0.
        Globals_value.zoom_value=14;
        Globals_value.flag_history_page=0;
        // The keep-screen-on window flag follows the shared lock-screen setting each time the
        // screen is created.
        if(Globals_value.flag_lock_screen==0)
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // request permissions
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // Both branches make the same request. The result arrives asynchronously, so the rest
            // of onCreate runs whether or not permission is granted; initMap checks again later.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION}, MY_LOCATION_PERMISSION_REQUEST_CODE );
            } else {
                ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.ACCESS_FINE_LOCATION}, MY_LOCATION_PERMISSION_REQUEST_CODE );
            }
        }

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE}, 2 );
            } else {
                ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE}, 2 );
            }
        }

        second_update=0;
        flag_go_to_history=0;
        // Sets the send interval in ticks. The counter restarts at 0 after each send and must
        // exceed 5, so with one-second ticks a request goes out every 6 seconds.
        Globals_value.timer_request_last_loc=5;
        Globals_value.item_number_page=2;
        flag_first_send=1;
        this.mydb_map=new myDatabaseHelperMap(this);
        // Only the first row is used: column 1 is the zoom as a float string and column 2 the
        // layer mode as an int string. An empty table falls back to zoom 14 and layer 0.
        // Non-numeric values would make the parse calls throw.
        Cursor res_m=mydb_map.ShowallData();
        if(res_m.getCount()==0)
        {
            Globals_value.zoom_value=14;
            Globals_value.mode_layer_map=0;
        }
        else
        {
            while (res_m.moveToNext())
            {
                Globals_value.zoom_value= Float.parseFloat(res_m.getString(1));
                Globals_value.mode_layer_map= Integer.parseInt(res_m.getString(2));
                break;
            }
        }
        res_m.close();
        Log.d("tracker_app_v", "app signed release");

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_marker_demo);
        btn_follow=findViewById(R.id.imageButton_follow);
        // Chooses the follow button image from flag_icon_follow, using the same mapping
        // onCheckboxClicked applies when it toggles the flag.
        if(Globals_value.flag_icon_follow==0)
        {
            btn_follow.setImageResource(R.drawable.following);
        }
        else
        {
            btn_follow.setImageResource(R.drawable.not_following);
        }

        imgbt_show_marker=findViewById(R.id.imgbt_show_marker);
        imageButton_follow=findViewById(R.id.imageButton_follow);
        imgbtn_history=findViewById(R.id.imgbtn_history);
        imgbtn_remotcontrol=findViewById(R.id.imgbtn_setting);
        btn_tayp_layer=findViewById(R.id.btn_map_layers);
        imageview_screen_speed2=findViewById(R.id.image_screen) ;
        imageView=findViewById(R.id.image_rotate) ;
        img_connection=findViewById(R.id.img_connection) ;
        progress_bar=findViewById(R.id.progress_bar) ;
        // A maximum of 5 matches the 0..5 range of second_update. The request tick later changes
        // the maximum to timer_request_last_loc.
        progress_bar.setMax(5);
        flag_go_to_history=0;
        imageView=findViewById(R.id.image_rotate) ;
        long_handeler = 0;
        // Speed is still 0 here, so the needle starts unrotated: map(0, 0, 120, 0, 230) = 0.
        long_handeler=map(long_handeler, 0, 120, 0, 230);
        Bitmap b=BitmapFactory.decodeResource(getResources(),R.drawable.hand);
        Matrix m= new Matrix();
        m.postRotate(long_handeler);
        // Applies the rotation with filtering. A non-zero angle makes the new bitmap's bounds grow
        // to fit the rotated image.
        Bitmap bitmapOrg = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),m,true);
        imageView.setImageBitmap(bitmapOrg);

        // map
        flag_first_send=1;
        // Cycles the layer mode 0 → 1 → 0 and updates the button icon. It then saves the current
        // zoom and new mode so the next onCreate restores them.
        btn_tayp_layer.setOnClickListener(view -> {
            Globals_value.mode_layer_map+=1;
            if(Globals_value.mode_layer_map>1)
            {
                Globals_value.mode_layer_map=0;
            }
            if(Globals_value.mode_layer_map==0)
            {
                btn_tayp_layer.setImageResource(R.drawable.ic_default);

            }
            else if(Globals_value.mode_layer_map==1)
            {
                btn_tayp_layer.setImageResource(R.drawable.ic_satellite);
            }

            String  str_zoom_value=String.valueOf(Globals_value.zoom_value);
            ContentValues contentValues_m=new ContentValues();
            contentValues_m.put("zoom_value", str_zoom_value);
            contentValues_m.put("mode_map_layer",Globals_value.mode_layer_map);
            // Deleting before inserting keeps the table at a single row, which is the row onCreate
            // reads back.
            mydb_map.deleteData();
            mydb_map.insertData(contentValues_m);
            contentValues_m.clear();

        });

        mapView = findViewById(R.id.mapview);

        // Set map properties
        mapView.setMultiTouchControls(true);
        mapView.setClickable(true);
        mapView.setUseDataConnection(true);

        // Set up the tile source
        XYTileSource tileSource = new XYTileSource("MyTiles", 0, 18, 256, ".png", new String[]{
                "https://tileserver.example/tile/"

        });
        // Tiles are 256-pixel PNGs at zoom levels 0 to 18, all fetched from one base URL.
        mapView.setTileSource(tileSource);

        // Zoom
        mapController = mapView.getController();
        // This starting zoom is replaced in initMap, first by the stored zoom and then, when a
        // location permission is held, by 17.
        mapController.setZoom(15.5);


        MyLocationNewOverlay myLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this),mapView);
        myLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(myLocationOverlay);

        long_handeler = 0;
        long_handeler=map(long_handeler, 0, 120, 0, 230);
        b=BitmapFactory.decodeResource(getResources(),R.drawable.hand);
        m= new Matrix();
        m.postRotate(long_handeler);
        bitmapOrg = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),m,true);
        imageView.setImageBitmap(bitmapOrg);
        MapsInitializer.initialize(getApplicationContext());
        // Set here already, so the request tick can choose directional icons even if initMap
        // returns early.
        flag_map_ready_ok=1;
        if(Globals_value.mode_layer_map==0)
        {
            btn_tayp_layer.setImageResource(R.drawable.ic_default);

        }
        else if(Globals_value.mode_layer_map==1)
        {
            btn_tayp_layer.setImageResource(R.drawable.ic_satellite);
        }
        MapsInitializer.initialize(getApplicationContext());

        mydb1=new myDatabaseHelper(this);
        // Only the first row is read: 1 username, 2 password, 3 date, 4 time, 5 speed, and 6 and 7
        // the coordinates stored as digit strings.
        Cursor res=mydb1.ShowallData();
        if(res.getCount()==0)
        {
            username1=null;
            password1=null;
            password_hash1=null;
        }
        else
        {

            String str_xx="";
            String str_yy="";

            while (res.moveToNext())
            {
                username1=res.getString(1);
                password1=res.getString(2);
                password_hash1=encryptThisString(password1);
                date=res.getString(3);
                time=res.getString(4);
                if(res.getString(5)!=null)
                {
                    // When the column is null, Speed keeps its default of 0.
                    Speed=Integer.parseInt(res.getString(5));
                }

                // stored coordinates have no decimal point: insert it after the first two digits
                if(res.getString(6)!=null)
                {

                    // Examples: "35689123" becomes "35.689123", "5" becomes "5.0001", and an empty
                    // or null value becomes "0.001". The split assumes exactly two integer digits,
                    // which fits values from 10 to 99.
                    if(res.getString(6).length()>=2)
                    {

                        str_xx= res.getString(6).substring(0, 2)+"."+res.getString(6).substring(2, res.getString(6).length());
                    }
                    else if(res.getString(6).length()==1)
                    {

                        str_xx= res.getString(6).substring(0, 1)+".0001";
                    }
                    else
                    {
                        str_xx="0.001";
                    }

                }
                else
                {
                    str_xx="0.001";
                }

                if(str_xx!= ""||res.getString(6)!=null)
                {

                    // x_location serves as the latitude in every GeoPoint built here. Parsing into
                    // a float keeps about seven significant digits; near 35 the spacing between
                    // floats is about 0.000004°, roughly half a metre of latitude.
                    Globals_value.x_location=Float.parseFloat(str_xx);
                }

                if(res.getString(7)!=null)
                {

                    if(res.getString(7).length()>=2)
                    {

                        // The same two-digit split as above, applied to the longitude column.
                        str_yy= res.getString(7).substring(0, 2)+"."+res.getString(7).substring(2, res.getString(7).length());
                    }
                    else if(res.getString(7).length()==1)
                    {

                        str_yy= res.getString(7).substring(0, 1)+".0001";
                    }
                    else
                    {
                        str_yy="0.001";
                    }

                }
                else
                {
                    str_yy="0.001";
                }

                if(str_yy!= ""||res.getString(7)!=null)
                {

                    Globals_value.y_location=Float.parseFloat(str_yy);
                }


                break;
            }
        }
        res.close();
        Log.d("tracker_app_v", "app signed release");

        // The fallback "0.001" values are below 5, so a missing stored fix lands here. The flag
        // starts at 0 for each new instance, so this toast appears at most once per creation. If
        // only one coordinate is below 5, neither branch changes the flag.
        if((Globals_value.x_location<5&&Globals_value.y_location<5)&&flag_no_loc_valied==0) {
            flag_no_loc_valied = 1;
            Globals_value.zoom_value=14;
            Toast.makeText(MarkerDemoActivity.this, "تا به حال لوکیشنی توسط ردیاب ذخیره نشده است", Toast.LENGTH_SHORT).show();
        }
        else if((Globals_value.x_location>5&&Globals_value.y_location>5)&&flag_no_loc_valied==1)
        {
            flag_no_loc_valied = 0;
        }
        // SYDNEY is set only when both last-com coordinates are non-zero; otherwise it stays null.
        if (Globals_value.x_last_com != 0.0 && Globals_value.y_last_com != 0.0) {
            SYDNEY = new GeoPoint(Globals_value.x_last_com, Globals_value.y_last_com);
        }



        h_every_one_s = new Handler();
        r_every_one_s = new Runnable() {
            @Override
            public void run() {

                // set connection image
                if(global_v1.errpass==1)
                {
                    Bitmap b=BitmapFactory.decodeResource(getResources(),R.drawable.connection_err);
                    Matrix m= new Matrix();
                    Bitmap bitmapOrg = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),m,true);
                    img_connection.setImageBitmap(bitmapOrg);
                }
                else
                {
                    if(global_v1.flag_upade_loc_ok==1)
                    {
                        Bitmap b=BitmapFactory.decodeResource(getResources(),R.drawable.connection_ok);
                        Matrix m= new Matrix();
                        Bitmap bitmapOrg = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),m,true);
                        img_connection.setImageBitmap(bitmapOrg);
                    }
                    else
                    {
                        Bitmap b=BitmapFactory.decodeResource(getResources(),R.drawable.connection_err);
                        Matrix m= new Matrix();
                        Bitmap bitmapOrg = Bitmap.createBitmap(b,0,0,b.getWidth(),b.getHeight(),m,true);
                        img_connection.setImageBitmap(bitmapOrg);
                    }
                }
                Log.d("tracker_app_v", "app signed release");

                // Copies the label written by the request tick; the title below shows it.
                total_text_label=global_v1.text_label;
                progress_bar.setProgress(second_update);

                // set the action bar title; the timer only re-arms while the action bar exists
                ActionBar actionBar = MarkerDemoActivity.this.getSupportActionBar();
                if (actionBar != null) {
                    // A new TextView is built each second and replaces the previous custom view,
                    // so the title always shows the latest label.
                    TextView textView = new TextView(getApplicationContext());
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.MATCH_PARENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(params);
                    textView.setText(total_text_label);
                    textView.setGravity(Gravity.LEFT);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

                    actionBar.setCustomView(textView);

                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Gives six steps, 0 through 5, per progress cycle.
                    second_update+=1;
                    if(second_update>5)
                    {
                        second_update=0;
                    }

                    h_every_one_s.postDelayed(this, 1000);
                }

                //show msg
                if((global_v1.item_number_msg!=0)&&(global_v1.flag_show_msg==0)&&(flag_ok_zoom==1))
                {

                    // The flag is raised before leaving so the message screen is not reopened. The
                    // condition also waits for flag_ok_zoom, meaning this screen has already
                    // handled one location update.
                    global_v1.flag_show_msg=1;

                    // This tick has already re-posted itself above. finish leads to onDestroy,
                    // which removes that pending callback.
                    onStop();
                    Intent intent = new Intent(MarkerDemoActivity.this. getApplicationContext(), ShowMsgServerActivity.class);
                    startActivity(intent);
                    finish();
                }

            }


        };
        h_every_one_s.postDelayed(r_every_one_s,500);

        h_new_req = new Handler();
        r_new_req = new Runnable() {

            @Override
            public void run() {
                // The counter advances even while offline or logged out, so the first connected,
                // logged-in tick sends at once. flag_first_send also stays 1 until a send actually
                // happens.
                flag_send_request=flag_send_request+1;
                if( isNetworkConnected())
                {



                    Log.d("tracker_app_v", "app signed release");
                    if((flag_send_request>Globals_value.timer_request_last_loc)||flag_first_send==1)
                    {
                        if(Globals_value.flag_login==1)
                        {
                            flag_first_send=0;

                            flag_send_request=0;



                            conttr=conttr+1;

                            progress_bar.setProgress(second_update);
                            // From here the progress bar's maximum follows the send interval
                            // instead of the fixed 5.
                            progress_bar.setMax(Globals_value.timer_request_last_loc);



                            Log.d("tracker_app_v", "*********************************");
                            // Starts the shared worker thread only when it is not alive; the
                            // background loop below makes the same check every 5 seconds.
                            if (global_v1.thread_test.isAlive())
                            {
                                Log.d("tracker_app_v", "app signed release");
                            }
                            else
                            {

                                Log.d("tracker_app_v", "app signed release");

                                global_v1.thread_test.start();
                                Log.d("tracker_app_v", "app signed release");

                            }

                            // Code 3 is pushed only onto an empty queue, so requests do not pile
                            // up while the worker is busy. It also needs non-empty credentials and
                            // the history page closed.
                            if  ((global_v1.stk_mode.isEmpty()  && (!global_v1.username.equals("")) && (!global_v1.password.equals("")))) {
                                if(Globals_value.flag_history_page==0)
                                {
                                    global_v1.stk_mode.push(3);
                                    Log.d("tracker_app_v", "app signed release");
                                }
                            }
                            if (mapView != null) {

                                // Uses the same below-5 rule as onCreate. The toast shows only
                                // when the state enters "no fix", and the flag clears once both
                                // coordinates exceed 5.
                                if(Globals_value.x_location<5&&Globals_value.y_location<5)
                                {
                                    if(flag_no_loc_valied==0)
                                    {

                                        flag_no_loc_valied=1;
                                        Toast.makeText(MarkerDemoActivity.this, "تا به حال لوکیشنی توسط ردیاب ذخیره نشده است", Toast.LENGTH_SHORT).show();

                                    }
                                }
                                else if(Globals_value.x_location>5&&Globals_value.y_location>5)
                                {
                                    if(flag_no_loc_valied==1)
                                    {
                                        flag_no_loc_valied=0;
                                    }

                                }

                                // Bearing from the previous location in x_location_pass and
                                // y_location_pass to the current one.
                                line_angle=angle( global_v1.x_location_pass, global_v1.y_location_pass, Globals_value.x_location, Globals_value.y_location);
                                Log.d("tracker_app_v", "app signed release");
                                flag_ok_zoom=1;
                                car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.up);
                                if( flag_map_ready_ok==1)
                                {
                                    // Twelve sectors, each 30° wide and centred on a multiple of
                                    // 30°. For example, 100° falls in [75, 105) and gets the right
                                    // icon, and 350° falls in the wrap-around sector and gets up.
                                    // The default set above already holds up, so the last branch
                                    // only repeats that.
                                    if(line_angle>=15&&line_angle<45)
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.up_right);
                                    }
                                    else if(line_angle>=45&&line_angle<75)
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.right_up);
                                    }
                                    else if(line_angle>=75&&line_angle<105)
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.right);
                                    }
                                    else if(line_angle>=105&&line_angle<135)
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.right_down);

                                    }
                                    else if(line_angle>=135&&line_angle<165)
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.down_right);

                                    }
                                    else if(line_angle>=165&&line_angle<195)
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.down);

                                    }
                                    else if(line_angle>=195&&line_angle<225)
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.down_left);

                                    }
                                    else if(line_angle>=225&&line_angle<255)
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.left_down);

                                    }
                                    else if(line_angle>=255&&line_angle<285)
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.left);

                                    }
                                    else if(line_angle>=285&&line_angle<315)
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.left_up);

                                    }
                                    else if(line_angle>=315&&line_angle<345)
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.up_left);

                                    }
                                    else if((line_angle>=345&&line_angle<=360)||(line_angle>=0&&line_angle<15))
                                    {
                                        car_icon= ContextCompat.getDrawable(MarkerDemoActivity.this, R.drawable.up);

                                    }
                                }

                                // The date and time from the last location update replace the
                                // values loaded from the table at startup.
                                date=global_v1.date_loc;
                                time=global_v1.time_loc;
                                Log.d("tracker_app_v", "app signed release");

                                GeoPoint current_point = new GeoPoint(Globals_value.x_location, Globals_value.y_location);

                                // Update the map with the new GPS location
                                changeCamera(current_point, Globals_value.zoom_value);
                                if (flag_start_map == 1) {
                                    // Updates the marker only for a non-zero position, and only if
                                    // addMarkersToMap created one.
                                    if (Globals_value.x_location != 0.0 && Globals_value.y_location != 0.0) {
                                        if (mSydney != null) {
                                            mSydney.setPosition(current_point);
                                            mSydney.setIcon(car_icon);

                                            mapView.invalidate();
                                            // Removing the marker and adding it again moves it to
                                            // the end of the overlay list, so it is drawn above
                                            // the other overlays.
                                            mapView.getOverlays().remove(mSydney);
                                            mapView.getOverlays().add(mSydney);

                                            mSydney.setSnippet("speed:" + Speed);
                                            mSydney.setTitle("date:" + date + ",time:" + time);

                                        }
                                    }
                                    // The needle follows Speed, which this tick does not refresh.
                                    // For example, speed 90 gives 90*230/120 = 172°.
                                    long_handeler = Speed;
                                    long_handeler = map(long_handeler, 0, 120, 0, 230);
                                    Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.hand);
                                    Matrix m = new Matrix();
                                    m.postRotate(long_handeler);
                                    Bitmap bitmapOrg = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
                                    imageView.setImageBitmap(bitmapOrg);
                                }

                                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                                // Only the clock part of this device-local timestamp is used; the
                                // date part comes from the Jalali date below.
                                time_current=dateFormat.format(new Date());


                                // Expects year/month/day separated by slashes. The parts are
                                // re-padded below, so month 3 and day 7 give "03/07/" before the
                                // year, and the clock time is appended after a space.
                                String[] main_date = JalaliCalendar.getJalaliDate(new java.util.Date()).split("/");

                                int year = Integer.parseInt(main_date[0]);
                                int month = Integer.parseInt(main_date[1]);
                                int day = Integer.parseInt(main_date[2]);


                                // current Jalali date as MM/dd/yyyy
                                String str_final_date;
                                if(month<10)
                                {
                                    str_final_date="0"+month+"/";
                                }
                                else
                                {
                                    str_final_date=""+month+"/";
                                }

                                if(day<10)
                                {
                                    str_final_date=str_final_date+"0"+day+"/";
                                }
                                else
                                {
                                    str_final_date=str_final_date+day+"/";
                                }

                                str_final_date=str_final_date+year;


                                String[] main_time1 = time_current.split(" ");

                                str_final_date=str_final_date+" "+main_time1[1];

                                if(date!=null&&time!=null)
                                {
                                    // yyyy?MM?dd + HH?mm?ss -> MM/dd/yyyy HH:mm:ss
                                    last_time_rec=date.substring(5,7) +"/"+date.substring(8,10)+"/"+date.substring(0,4)+" "+time.substring(0,2)+":"+time.substring(3,5)+":"+time.substring(6,8);
                                }




                                // Both strings are parsed with the same MM/dd/yyyy HH:mm:ss
                                // pattern. While last_time_rec is still null the parse fails and
                                // the label becomes null.
                                global_v1.text_label=CalculateTimeDiffrence(last_time_rec,str_final_date);
                                // While no valid fix exists, the label instead shows one of two
                                // warnings, chosen by whether the last update succeeded.
                                if(flag_no_loc_valied==1)
                                {
                                    if(global_v1.flag_upade_loc_ok==1)
                                    {
                                        global_v1.text_label="تا به حال لوکیشنی توسط ردیاب ذخیره نشده است";
                                    }
                                    else
                                    {
                                        global_v1.text_label="در گرفتن لوکیشن از سرور مشکلی پیش آمده است";
                                    }
                                }




                            }
                        }
                    }
                }
                else            // if connection lost
                {
                    Log.d("tracker_app_v", "app signed release");
                    // Offline, the label shows the connection message and the marker drops back to
                    // the plain up icon. Clearing flag_upade_loc_ok makes the next one-second tick
                    // show the error connection image.
                    global_v1.text_label="به روز رسانی نیاز به اینترنت دارد. لطفا اینترنت را چک کنید";
                    if (mSydney != null) {
                        if (mapView != null) {
                            mSydney.setIcon(ContextCompat.getDrawable(MarkerDemoActivity.this,R.drawable.up));
                            mapView.invalidate();
                        }
                    }
                    global_v1.flag_upade_loc_ok=0;


                }

                // reporting to user about wrong username or password

                if((global_v1.flag_continue_with_errpass==1)&&(global_v1.errpass==1))
                {
                    // This check runs after every other label assignment in the tick, so the
                    // wrong-credentials message replaces whatever was set above.
                    global_v1.text_label="نام کاربری یا رمز عبور شما صحیح نمیباشد. از حساب خود خارج شوید و با رمز عبور جدید وارد شوید";
                    if (mSydney != null) {
                        if (mapView != null) {
                            mSydney.setIcon(ContextCompat.getDrawable(MarkerDemoActivity.this,R.drawable.up));
                            mapView.invalidate();
                        }
                    }
                    global_v1.flag_upade_loc_ok=0;
                }

                //re running timer
                h_new_req.postDelayed(this, 1000);

                // The flag moves to 2 so the switch runs only once, and the callback just posted
                // is removed. Setting flag_history_page to 1 stops both paths from queuing further
                // location and config requests. The stored credentials travel to the history
                // screen as extras.
                if(flag_go_to_history==1)
                {
                    flag_go_to_history=2;
                    h_new_req.removeCallbacks(r_new_req);
                    onStop();
                    Globals_value.flag_history_page=1;
                    Intent next = new Intent(MarkerDemoActivity.this, SetDateLogActivity.class);
                    next.putExtra("username",username1);
                    next.putExtra("password",password1);
                    startActivity(next);
                    finish();

                }
                else if(flag_go_to_setting==1)
                {
                    // Clears the flag before leaving; the timers stop in onDestroy after finish.
                    flag_go_to_setting=0;
                    onStop();
                    Intent next = new Intent(MarkerDemoActivity.this, SettingActivity.class);

                    startActivity(next);
                    finish();

                }






            }
        };
        // First request tick after 500 ms. It runs on the main thread after onCreate returns, so
        // initMap has already created the marker by then.
        h_new_req.postDelayed(r_new_req,500);
        // The static field holds one polling thread; a thread left by an earlier map screen is
        // interrupted before this one replaces it.
        if (Globals_value.thread_get_config != null) Globals_value.thread_get_config.interrupt();
        Globals_value.thread_get_config =null;
        Globals_value.thread_get_config = new Thread(new Runnable() {
            @Override
            public void run() {

                // An interrupt ends the loop: the next map screen or a logout stops this thread.
                while (true) {
                    try {
                        // Polls every 5 seconds. The sleep is the point where an interrupt is
                        // delivered.
                        Thread.sleep(5000);
                        try
                        {

                            Log.d("tracker_app_v", "/////////////////////////////////////");
                            // Any exception from the liveness check or the start call is printed,
                            // and the loop carries on to the queue checks.
                            if (global_v1.thread_test.isAlive())
                            {
                                Log.d("tracker_app_v", "app signed release");
                            }
                            else
                            {

                                Log.d("tracker_app_v", "app signed release");

                                global_v1.thread_test.start();
                                Log.d("tracker_app_v", "app signed release");

                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        Log.d("tracker_app_v", "........................................");
                        // Code 10 is pushed only onto an empty queue, with non-empty credentials
                        // and the history page closed.
                        if  ((global_v1.stk_mode.empty()  && (global_v1.flag_history_page==0) && (!"".equals(global_v1.username)) && (!"".equals(global_v1.password)))) {

                            Log.d("tracker_app_v", "app signed release");
                            global_v1.stk_mode.push(10);

                        }

                        // This check also needs an empty queue, so code 8 does not follow a code
                        // 10 pushed on the same pass unless the queue has already drained. It
                        // keeps being offered until flag_get_global_config becomes non-zero.
                        if  ((global_v1.stk_mode.empty()  && (global_v1.flag_get_global_config==0) && (global_v1.flag_history_page==0))) {

                            Log.d("tracker_app_v", "app signed release");
                            global_v1.stk_mode.push(8);
                        }

                    } catch (InterruptedException e) {
                        return;
                    }


                }
            }
        });
        Globals_value.thread_get_config.start();


        h_show_err = new Handler();
        r_show_err = new Runnable() {

            @Override
            public void run() {


                // Every 200 ms, any pending error number is cleared while the shared page number
                // is 2, the value onCreate assigns for this screen.
                if((global_v1.err_number!=0)&&(global_v1.item_number_page==2))
                {
                    global_v1.err_number=0;
                }
                h_show_err.postDelayed(this, 200);
            }
        };
        h_show_err.postDelayed(r_show_err,200);
        //map
        h_save_zoom_map = new Handler();
        r_save_zoom_map = new Runnable() {

            @Override
            public void run() {

                // Every 2 seconds the current zoom is read and stored as a string, for example
                // 15.5 as "15.5", which onCreate later parses back with Float.parseFloat. A zoom
                // of exactly 2 is not saved.
                Globals_value.zoom_value = mapView.getZoomLevelDouble();;
                if(Globals_value.zoom_value!=2)
                {
                    Log.d("tracker_app_v", "app signed release");
                    String  str_zoom_value=String.valueOf(Globals_value.zoom_value);
                    ContentValues contentValues_m=new ContentValues();
                    contentValues_m.put("zoom_value", str_zoom_value);
                    contentValues_m.put("mode_map_layer",Globals_value.mode_layer_map);
                    mydb_map.deleteData();
                    mydb_map.insertData(contentValues_m);
                    contentValues_m.clear();

                }

                //re-running timer
                h_save_zoom_map.postDelayed(this, 2000);
            }
        };
        h_save_zoom_map.postDelayed(r_save_zoom_map,2000);


        // Runs after the timers are posted; their first runs wait for this method and the rest of
        // onCreate to finish.
        initMap();
    }


    private boolean checkReady() {
        if (mapView == null) {
            // Shows the not-ready toast and returns false when mapView is null.
            Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void initMap() {
        mapView.setMultiTouchControls(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setTilesScaledToDpi(true);
        IMapController mapController = mapView.getController();
        // Creates the vehicle marker and sets flag_start_map before any later step here can return
        // early.
        addMarkersToMap();
        if (!checkReady()) {return;}

        mapController.setZoom(Globals_value.zoom_value);

        // Without either location permission the method returns here, keeping the stored zoom and
        // skipping the own-location overlay, centring, tile source and tap handler.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        else
        {
            MyLocationNewOverlay myLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this),mapView);
            myLocationOverlay.enableMyLocation();
            mapView.getOverlays().add(myLocationOverlay);

        }

        GeoPoint currentLocation = new GeoPoint(Globals_value.x_location, Globals_value.y_location);
        // Replaces the stored zoom with a fixed 17 while centring on the stored vehicle position.
        mapController.setZoom(17.0);
        mapController.animateTo(currentLocation);

        flag_map_ready_ok = 1;


        // Set up the tile source
        XYTileSource tileSource = new XYTileSource("MyTiles", 0, 18, 256, ".png", new String[]{
                "https://tileserver.example/tile/"

        });
        // Each layer mode applies tileSource and sets the matching button icon.
        if(Globals_value.mode_layer_map==0)
        {
            mapView.setTileSource(tileSource);
            btn_tayp_layer.setImageResource(R.drawable.ic_default);

        }
        else if(Globals_value.mode_layer_map==1)
        {
            mapView.setTileSource(tileSource);
            btn_tayp_layer.setImageResource(R.drawable.ic_satellite);
        }


        //setting mapview single click: toggles full screen
        MapEventsReceiver mReceive = new MapEventsReceiver() {
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint p) {

                // A single tap toggles full screen. The overlay views slide up by the action bar's
                // height, which is read while the bar is still visible, and a second tap slides
                // them back to 0.
                if(f_hiden_show_elment==0)
                {
                    f_hiden_show_elment=1;
                    final int h = getSupportActionBar().getHeight();
                    imageView.animate().translationY(-h);
                    imageview_screen_speed2.animate().translationY(-h);
                    img_connection.animate().translationY(-h);
                    progress_bar.animate().translationY(-h);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getSupportActionBar().hide();
                }
                else
                {
                    f_hiden_show_elment=0;
                    imageView.animate().translationY(0);
                    imageview_screen_speed2.animate().translationY(0);
                    img_connection.animate().translationY(0);
                    progress_bar.animate().translationY(0);
                    getSupportActionBar().show();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                }
                // Returning true consumes the tap.
                return true;
            }

            @Override
            public boolean longPressHelper(GeoPoint p) {
                // Returning false leaves long presses for other overlays.
                return false;
            }
        };
        MapEventsOverlay mapEvents = new MapEventsOverlay(mReceive);
        mapView.getOverlays().add(mapEvents);


    }


    public void requestLocationPermission(int requestId) {
        // Shows the rationale dialog when the system asks for one; otherwise it requests fine
        // location directly through PermissionUtils.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.ACCESS_FINE_LOCATION))
        {
            PermissionUtils.RationaleDialog.newInstance(requestId, false).show(getSupportFragmentManager(), "dialog");
        }
        else {
            PermissionUtils.requestPermission(this, requestId, Manifest.permission.ACCESS_FINE_LOCATION, false);
        }
    }





    private void addMarkersToMap() {


                // Built from the startup values of Speed, date and time. The request tick later
                // rewrites the title as "date:…,time:…".
                String str_snippet = "speed:" + Speed;
                String str_title = "date:" + date + "," + time;




                if (Globals_value.x_location != 0.0 && Globals_value.y_location != 0.0) {
                    GeoPoint marker_point = new GeoPoint(Globals_value.x_location, Globals_value.y_location);


                    mSydney = new Marker(mapView);
                    mSydney.setPosition(marker_point);
                    mSydney.setTitle(str_title);
                    mSydney.setSnippet(str_snippet);
                    // Centring the anchor puts the middle of the directional icon on the position
                    // rather than its bottom edge.
                    mSydney.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                    mapView.getOverlays().add(mSydney);

                    // Reuses car_icon if the request tick has already chosen one; otherwise it
                    // starts with the up icon.
                    if (car_icon != null) {

                        mSydney.setIcon(car_icon);
                    } else {
                        car_icon = ContextCompat.getDrawable(this, R.drawable.up);
                        mSydney.setIcon(car_icon);
                    }


                    mapView.invalidate();
                }
                // Set even when no marker was made. In that case mSydney stays null and the
                // request tick's marker updates skip it.
                flag_start_map = 1;

    }

    private void changeCamera(GeoPoint destination, double zoom) {
        // Moves the camera only after addMarkersToMap has run and while the user has following on.
        if ((flag_start_map == 1)&&(Globals_value.flag_following_car==1)) {
            mapController.setZoom(zoom);
            mapController.animateTo(destination);
        }
    }




    public void refresh_loc(View view) {

        // Puts the counter at the threshold, so the next tick raises it past the limit and sends.
        // For example, with the threshold of 5 the counter becomes 6 > 5, and a request goes out
        // within a second.
        flag_send_request=Globals_value.timer_request_last_loc;

    }

    public boolean show_marker(View view) {
        // Falls back to zoom 16 only when the map reports 0. The method toasts the marker snippet
        // and re-centres only while the marker exists, and it always returns false.
        Globals_value.zoom_value = mapView.getZoomLevelDouble();;
        double zoomlevel=16;
        if (Globals_value.zoom_value != 0) {
            zoomlevel=Globals_value.zoom_value;
        }
        GeoPoint currentLocation = new GeoPoint(Globals_value.x_location, Globals_value.y_location);
        if (mSydney != null) {
            mLastSelectedMarker = mSydney;
            if(mSydney.getSnippet()!=null)
            {
                Toast.makeText(this, mSydney.getSnippet(), Toast.LENGTH_SHORT).show();
            }

            mapController.setZoom(zoomlevel);
            mapController.animateTo(currentLocation);

        }

        return false;

    }

    public void onInfoWindowClick(Marker marker) {
    }

    public void onInfoWindowClose(Marker marker) {
    }

    public void onInfoWindowLongClick(Marker marker) {
    }

    public void onMarkerDrag(Marker marker) {
    }

    public void onMarkerDragEnd(Marker marker) {
    }

    public void onMarkerDragStart(Marker marker) {
    }


    public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser) {

    }


    public void onStartTrackingTouch(@NonNull SeekBar seekBar) {

    }


    public void onStopTrackingTouch(@NonNull SeekBar seekBar) {

    }

    public void go_to_history(View view) {
        // The actual switch happens on the next request tick, which also stops that timer and
        // opens the history screen with the credentials.
        flag_go_to_history=1;
    }

    public void go_to_remote_control(View view) {
        // Unlike the menu items, this opens the remote-control screen at once and finishes without
        // calling onStop first.
        Intent next = new Intent(MarkerDemoActivity.this, RemotecontrolActivity.class);


        startActivity(next);
        finish();
    }


    public void onCheckboxClicked(View view)
    {
        // Turning following on centres the map on the stored position at the current zoom right
        // away; changeCamera then follows every update. Turning it off only clears the flags and
        // swaps the icon.
        Globals_value.zoom_value = mapView.getZoomLevelDouble();;
        if(Globals_value.flag_icon_follow==0)
        {

            Globals_value.flag_following_car=1;
            Globals_value.flag_icon_follow=1;
            GeoPoint SYDNEY = new GeoPoint(Globals_value.x_location, Globals_value.y_location);
            mapController.setZoom(Globals_value.zoom_value);
            mapController.setCenter(SYDNEY);
            btn_follow.setImageResource(R.drawable.not_following);
        }
        else
        {

            Globals_value.flag_following_car=0;
            Globals_value.flag_icon_follow=0;
            btn_follow.setImageResource(R.drawable.following);
        }
        Log.d("tracker_app_v", "app signed release");

    }

    /**
     * Reports only the largest non-zero unit of time2 minus time1. For example, a difference of
     * 90,061,000 ms is 1 day, 1 h, 1 min and 1 s, so the label uses 1 day, while 2 h 30 min gives
     * 2 hours. A negative or under-one-minute difference gives the "recent" message, and a null or
     * unparseable input is caught and returns null.
     */
    public String CalculateTimeDiffrence(String time1, String time2) {
        String result;
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        try {
            Date d1 = sdf.parse(time1);
            Date d2 = sdf.parse(time2);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();

            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            // 24*60*60*1000 = 86,400,000 still fits in an int, so the divisor does not overflow
            // before the long division.
            long diffDays = diff / (24 * 60 * 60 * 1000);
            if(diffDays>0)
            {
                result="آخرین حرکت"+diffDays+"روز "+"پیش";
            }
            else if(diffHours>0)
            {
                result="آخرین حرکت"+diffHours+"ساعت "+"پیش";
            }
            else if(diffMinutes>0)
            {
                result="آخرین حرکت"+diffMinutes+"دقیقه "+"پیش";
            }
            else
            {
                result="آخرین حرکت به تازگی";
            }

            Log.d("tracker_app_v", "app signed release");
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }









    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the four main-thread timers. The background polling thread is not stopped here; a
        // later map screen's onCreate interrupts it.
        h_every_one_s.removeCallbacks(r_every_one_s);
        h_new_req.removeCallbacks(r_new_req);
        h_show_err.removeCallbacks(r_show_err);
        h_save_zoom_map.removeCallbacks(r_save_zoom_map);
    }
}
