/*
 * Replays a recorded track on an osmdroid map with a moving, heading-aware vehicle marker, a
 * speedometer hand and an optional speed chart. A 100 ms polling loop started in onCreate waits
 * for flag_history, which initMap sets when Globals_value.str_history is non-null.
 * create_marker_history then parses the record string once into position, time and speed arrays,
 * and draws start, end and stop markers, a green route line and the chart. The play button, the
 * position seekbar and chart taps all move the shared counter through those arrays and call
 * update_marker_histori, so each of them needs the track to have been parsed first. The saved zoom
 * and layer mode come from myDatabaseHelperMap at startup and are written back when the layer
 * button is pressed.
 */
package com.brilano.gps_tracker;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;

import org.osmdroid.api.IMapController;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

@SuppressLint("MissingPermission")
public class HistoryActivity extends AppCompatActivity {
    private static final int MY_LOCATION_PERMISSION_REQUEST_CODE = 1;
    public LineChart mchart;
    private MapView mapView;
    private Marker mHistory;
    private Marker mStop;
    private Marker mSydney;
    private IMapController mapController;
    private Marker vehicleMarker;

    /**
     * Per-record arrays filled together by create_marker_history, each sized to the record count.
     * Index i refers to the same record in every array, and counter indexes into them.
     */
    public int arry_lat_history_int[];
    public int arry_lon_history_int[];
    public GeoPoint arry_latln_history[];
    /**
     * Position last drawn during playback. A tick redraws the marker only when the new point
     * differs from it, and paly_history resets both to 0 so the first tick draws unless the point
     * is exactly 0,0.
     */
    public float x_pass, y_pass;
    /**
     * Sliding window of the last five raw latitude and longitude values used by
     * calculat_stop_point, with slot 4 holding the newest. It starts as zeros and is not reset
     * when a new track is parsed.
     */
    public int[] lat_array = new int[5];
    public int[] lon_array = new int[5];

    /**
     * Scratch values for calculat_stop_point; they are long, so the squared differences are
     * multiplied in 64 bits.
     */
    long x_dis;
    long y_dis;
    long distance;

    int displacement;
    /**
     * Raw position of the last stop marker. It starts at 0,0, so the first stop is measured
     * against that origin.
     */
    int last_point_lat, last_point_lon;
    int distance_from_last_point;
    /**
     * Two-state flags using 0 and 1: following icon and follow mode, playback running, track
     * waiting to be parsed, stop found by calculat_stop_point, and whether the tap-to-hide layout
     * is in its hidden state.
     */
    public int falg_icon_following, flag_following_play, flag_play_history, flag_history, flag_stoped, f_hiden_show_elment;

    public ImageButton start_stop, following, btn_tayp_layer;
    /**
     * speed_play_history is the delay in milliseconds between playback ticks, set from the speed
     * seekbar. flag_icon_imhbtn is 1 while the play button shows the stop image.
     */
    public int seekbar_speed_value, flag_icon_imhbtn, speed_play_history;
    public Globals_value global_v1;
    Handler handler;
    Runnable runnable;
    /**
     * Rotation in degrees applied to the speedometer hand image.
     */
    public long long_handeler_history;
    /**
     * Index of the record shown or played next. It is written by playback, the position seekbar,
     * the play button and chart taps.
     */
    public int counter;
    public SeekBar seekbar, seekbar_speed;
    public int seekbar_value, index_arr_from_seekbar;
    double line_angle_history;
    public ImageView imageView_h;
    myDatabaseHelperMap mydb_map;

    public int[] arr_speed;
    public String[] arr_date_time_history;
    /**
     * flag_chart 1 means the chart is hidden and the speedometer is shown; onCreate starts it at
     * 1.
     */
    public int flag_chart = 0, index_max_speed, max_speed;
    public float x_location, y_location, Anchor_x, Anchor_y;

    public TextView text_speed;
    public ImageButton icon_chart;
    public ImageView imageview_screen_speed;

    public Handler h_show_err;
    public Runnable r_show_err;

    String date_time_pas_str;
    /**
     * Raw record string kept by create_marker_history; the playback loop splits it again on every
     * tick.
     */
    String str_history_to_play;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.my_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.charge_buy:

                onStop();
                startActivity(new Intent(this, ChargeBuyActivity.class));
                finish();
                break;
            case R.id.about_we:

                onStop();
                startActivity(new Intent(this, AboutweActivity.class));
                finish();
                break;
            case R.id.complete_log:

                onStop();
                startActivity(new Intent(this, CompleteLogActivity.class));
                finish();

                break;
            case R.id.show_config:

                onStop();
                startActivity(new Intent(this, ConfigShowActivity.class));
                finish();

                break;
            case R.id.settings:

                onStop();
                startActivity(new Intent(this, SettingActivity.class));
                finish();

                break;
            case R.id.settings_dev:

                onStop();
                startActivity(new Intent(this, Update_A_F_Activity.class));
                finish();

                break;
            default:
                return super.onOptionsItemSelected(item);

        }

        return false;
    }

    /**
     * Gives the direction from (cx,cy) to (ex,ey) in degrees within [0,360). Callers pass latitude
     * as the first coordinate, so 0 means latitude rises with longitude fixed and 90 means
     * longitude rises with latitude fixed. For example, angle(0,0,0,1) = atan2(1,0) = 90. Equal
     * points give atan2(0,0) = 0.
     */
    public double angle(float cx, float cy, float ex, float ey) {
        double dy = ey - cy;
        double dx = ex - cx;
        double theta = Math.atan2(dy, dx);
        theta *= 180 / Math.PI; // rads to degs, range (-180 to 180)
        // atan2 returns values from -180 to 180; adding 360 to negative results folds, for
        // example, -90 to 270.
        if (theta < 0) theta += 360.0;
        return theta;
    }

    Runnable runnable4;
    Handler handler4;

    /**
     * Integer linear rescale of x from [in_min,in_max] to [out_min,out_max]. The division
     * truncates toward zero and results are not clamped. Example from the speed seekbar:
     * map(50,1,100,1000,10) = 49*(-990)/99 + 1000 = -490 + 1000 = 510. If in_max equals in_min,
     * the division is by zero.
     */
    long map(long x, long in_min, long in_max, long out_min, long out_max) {
        return (x - in_min) * (out_max - out_min) / (in_max - in_min) + out_min;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //go to full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //save the current page number
        Globals_value.item_number_page = 4;
        mydb_map = new myDatabaseHelperMap(HistoryActivity.this);

        //load the last zoom position of map
        Cursor c4 = mydb_map.ShowallData();

        // An empty table means nothing has been saved yet, so zoom 17 and layer 0 are used.
        // Otherwise the first row gives the zoom in column 1 and the layer mode in column 2; both
        // are stored as text and parsed here.
        if (c4.getCount() == 0) {
            Globals_value.zoom_value = 17;
            Globals_value.mode_layer_map = 0;

        } else {

            c4.moveToNext();

            Globals_value.zoom_value = Float.parseFloat(c4.getString(1));
            Globals_value.mode_layer_map = Integer.parseInt(c4.getString(2));

        }
        c4.close();
        // Vehicle marker icons are centered on their position.
        Anchor_x = Marker.ANCHOR_CENTER;
        Anchor_y = Marker.ANCHOR_CENTER;

        seekbar_speed_value = 1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_demo);
        // flag_chart 1 goes with the chart being hidden just below; show_hide_chart flips both
        // together.
        flag_chart = 1;
        mchart = findViewById(R.id.speed_chart);
        mchart.setVisibility(View.GONE);
        // Globals_value.mode_layer_map and zoom_value are static, since they are also read through
        // the class name, so creating an instance here does not reset them.
        global_v1 = new Globals_value();
        // flag_lock_screen 0 lets the screen turn off; any other value keeps it on while this
        // activity is shown.
        if (Globals_value.flag_lock_screen == 0) {

            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        } else {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
        btn_tayp_layer = findViewById(R.id.btn_map_layers);
        btn_tayp_layer.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                // Cycles the layer mode from 0 to 1 and back to 0.
                global_v1.mode_layer_map++;
                if (global_v1.mode_layer_map > 1) {
                    global_v1.mode_layer_map = 0;
                }
                // Tile source with zoom levels 0 to 18 and 256-pixel PNG tiles.
                XYTileSource openTopoMapTileSource = new XYTileSource("MyTiles", 0, 18, 256, ".png", new String[]{"https://tiles.example/tile/"});

                if (global_v1.mode_layer_map == 0) {
                    mapView.setTileSource(openTopoMapTileSource);
                    btn_tayp_layer.setImageResource(R.drawable.ic_default);
                } else if (global_v1.mode_layer_map == 1) {
                    mapView.setTileSource(openTopoMapTileSource);
                    btn_tayp_layer.setImageResource(R.drawable.ic_satellite);
                }
                // The current zoom is saved together with the mode so the next start restores
                // both. The startup code reads only the first row, so the old data is deleted
                // before the new row is inserted.
                global_v1.zoom_value = mapView.getZoomLevelDouble();

                //observed the current zoom of screen for saving this value
                String my_zoom_str = String.valueOf(global_v1.zoom_value);
                ContentValues contentValues4 = new ContentValues();

                contentValues4.put("zoom_value", my_zoom_str);//put value in column 1
                contentValues4.put("mode_map_layer", global_v1.mode_layer_map);//put value in column 2
                mydb_map.deleteData();
                mydb_map.insertData(contentValues4);//add the current values to data base
                contentValues4.clear();

            }
        });
        icon_chart = findViewById(R.id.imgbtn_icon_chart);
        imageView_h = findViewById(R.id.image_rotate);
        imageview_screen_speed = findViewById(R.id.image_screen);

        // map(0,0,120,0,230) is 0, so the hand starts unrotated at zero speed. Playback uses the
        // same scale, where a speed of 60 gives 60*230/120 = 115 degrees.
        long_handeler_history = map(0, 0, 120, 0, 230);
        Bitmap originalImage_h = BitmapFactory.decodeResource(getResources(), R.drawable.hand);

        Matrix matrix_h = new Matrix();
        matrix_h.postRotate(long_handeler_history);

        // createBitmap with the matrix returns a new bitmap sized to hold the rotated image, with
        // filtering turned on.
        Bitmap rotatedImage_h = Bitmap.createBitmap(originalImage_h, 0, 0, originalImage_h.getWidth(), originalImage_h.getHeight(), matrix_h, true);

        // Set the rotated image to the imageView
        imageView_h.setImageBitmap(rotatedImage_h);


        text_speed = findViewById(R.id.text_speed);
        text_speed.setText("" + 1 + " X");
        start_stop = findViewById(R.id.imgbtn_start_stop);
        following = findViewById(R.id.imgbtn_following);

        // Ticks are 200 ms apart until the speed seekbar is moved.
        speed_play_history = 200;
        seekbar = findViewById(R.id.seekBar);
        seekbar_speed = findViewById(R.id.seekBar_speed);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Maps progress 0 to 100 onto record indexes 1 to length; for example, progress 50
            // with 11 records gives 50*10/100+1 = 6. Index 0 is never chosen because the previous
            // record is read for the heading. fromUser is not checked, so setProgress calls from
            // playback and chart taps also land here and set counter from the rounded progress.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekbar_value = seekbar.getProgress();
                index_arr_from_seekbar = (int) map(seekbar_value, 0, 100, 1, arry_latln_history.length);
                // Progress 100 gives an index equal to the length, which has no record, so the
                // else branch uses the last record with the one before it. With a single record,
                // Math.max keeps both at index 0, which gives heading 0.
                if (index_arr_from_seekbar < arry_latln_history.length) {
                    counter = index_arr_from_seekbar;
                    update_marker_histori((float) arry_latln_history[index_arr_from_seekbar].getLatitude(), (float) arry_latln_history[index_arr_from_seekbar].getLongitude(), (float) arry_latln_history[index_arr_from_seekbar - 1].getLatitude(), (float) arry_latln_history[index_arr_from_seekbar - 1].getLongitude());
                } else if (index_arr_from_seekbar == arry_latln_history.length) {
                    counter = arry_latln_history.length - 1;
                    update_marker_histori((float) arry_latln_history[arry_latln_history.length - 1].getLatitude(), (float) arry_latln_history[arry_latln_history.length - 1].getLongitude(), (float) arry_latln_history[Math.max(arry_latln_history.length - 2, 0)].getLatitude(), (float) arry_latln_history[Math.max(arry_latln_history.length - 2, 0)].getLongitude());
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekbar_speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress 1 gives a 1000 ms delay and progress 100 gives 10 ms. The label shows the
            // raw progress followed by X.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                seekbar_speed_value = seekbar_speed.getProgress();
                text_speed.setText("" + seekbar_speed_value + " X");

                speed_play_history = (int) map(seekbar_speed_value, 1, 100, 1000, 10);

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // A second instance; the static fields read through it keep their values.
        global_v1 = new Globals_value();

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Replaces the action bar title with a custom white TextView. It stays empty until
            // update_marker_histori or playback writes the time and speed.
            TextView title_view = new TextView(getApplicationContext());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);

            title_view.setLayoutParams(params);
            title_view.setText("");

            title_view.setGravity(Gravity.LEFT);
            title_view.setTextColor(Color.WHITE);
            title_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);// set the text size

            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(title_view);
        }


        handler = new Handler();

        // Polls every 100 ms until onDestroy or gotomarkerdemo removes it. When flag_history is 1
        // it builds the track, and create_marker_history clears the flag. This Handler runs on the
        // main thread, so the first run comes after onCreate returns, by which time initMap has
        // set the flag.
        runnable = new Runnable() {
            @Override
            public void run() {
                GeoPoint geoPointi = new GeoPoint(x_location, y_location);
                if (flag_history == 1) {

                    create_marker_history(global_v1.str_history);

                }

                handler.postDelayed(this, 100);
            }
        };
        handler.postDelayed(runnable, 100);
        mapView = findViewById(R.id.mapview);

        XYTileSource openTopoMapTileSource = new XYTileSource("MyTiles", 0, 18, 256, ".png", new String[]{"https://tiles.example/tile/"});

        mapView.setTileSource(openTopoMapTileSource);

        mapView.setTilesScaledToDpi(true);
        mapView.setMultiTouchControls(true);

        // Field controller used by playback and follow mode; initMap takes its own local
        // controller from the same map.
        mapController = mapView.getController();
        // initMap replaces this zoom with the saved value and, once location permission is held,
        // with 17.
        mapController.setZoom(15.0);
        h_show_err = new Handler();
        r_show_err = new Runnable() {
            @Override
            public void run() {
                // Clears any error number every 200 ms while page 4, this screen, is the current
                // page, so errors set in the meantime are discarded here.
                if (global_v1.err_number != 0 && global_v1.item_number_page == 4) {

                    global_v1.err_number = 0;
                }
                h_show_err.postDelayed(this, 200);
            }
        };
        h_show_err.postDelayed(r_show_err, 200);


        initMap();


    }

    /**
     * true pins the current orientation family while still letting the sensor flip within it.
     * false clears FLAG_NOT_TOUCHABLE and returns rotation to the user setting on API 18 and up,
     * or to the full sensor otherwise.
     */
    public void lockDeviceRotation(boolean value) {
        if (value) {

            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
        }
    }

    /**
     * Shows a toast and returns false if the map view was not found.
     */
    private boolean checkReady() {
        if (mapView == null) {
            Toast.makeText(this, R.string.map_not_ready, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * addMarkersToMap runs before the readiness and permission checks, so the track still loads
     * when location permission is missing. Without fine or coarse location permission the method
     * returns early, and the my-location overlay, the restored layer image and the tap-to-hide
     * overlay are not added.
     */
    private void initMap() {
        mapView.setMultiTouchControls(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setTilesScaledToDpi(true);
        IMapController mapController = mapView.getController();
        addMarkersToMap();

        if (!checkReady()) {
            return;
        }

        // The saved zoom is applied first; the later setZoom(17) overrides it.
        mapController.setZoom(Globals_value.zoom_value);
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        MyLocationNewOverlay myLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this), mapView);
        myLocationOverlay.enableMyLocation();
        mapView.getOverlays().add(myLocationOverlay);
        mapView.setTilesScaledToDpi(true);
        // Centers on the last live position kept in Globals_value.
        double desiredLatitude = Globals_value.x_location;
        double desiredLongitude = Globals_value.y_location;

        // Define the desired zoom level
        double desiredZoomLevel = 17.0;

        // Set the map center and zoom level
        mapController.setZoom(desiredZoomLevel);

        mapController.animateTo(new GeoPoint(desiredLatitude, desiredLongitude));
        XYTileSource openTopoMapTileSource = new XYTileSource("MyTiles", 0, 18, 256, ".png", new String[]{"https://tiles.example/tile/"});
        // Restores the button image for the saved layer mode.
        if (global_v1.mode_layer_map == 0) {
            mapView.setTileSource(openTopoMapTileSource);
            btn_tayp_layer.setImageResource(R.drawable.ic_default);
        } else if (global_v1.mode_layer_map == 1) {
            mapView.setTileSource(openTopoMapTileSource);
            btn_tayp_layer.setImageResource(R.drawable.ic_satellite);
        }
        MapEventsReceiver mReceive = new MapEventsReceiver() {
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint p) {

                // A tap toggles the hidden layout. The layer button slides down 400 px, and the
                // chart and speed images slide up by the action bar height, which is read before
                // the bar is hidden. The second tap slides everything back and shows the bar
                // again. Returning true consumes the tap.
                if (f_hiden_show_elment == 0) {
                    f_hiden_show_elment = 1;
                    btn_tayp_layer.animate().translationY(400);
                    int actionBarHeight = getSupportActionBar().getHeight();
                    mchart.animate().translationY(-actionBarHeight);
                    imageView_h.animate().translationY(-actionBarHeight);
                    imageview_screen_speed.animate().translationY(-actionBarHeight);

                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getSupportActionBar().hide();
                } else {
                    f_hiden_show_elment = 0;
                    btn_tayp_layer.animate().translationY(0);
                    mchart.animate().translationY(0);
                    imageView_h.animate().translationY(0);
                    imageview_screen_speed.animate().translationY(0);

                    // Show the action bar (in case it was previously hidden)
                    getSupportActionBar().show();

                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

                return true;
            }

            @Override
            public boolean longPressHelper(GeoPoint p) {
                // Long presses are not consumed, so other overlays still receive them.
                return false;
            }
        };

        MapEventsOverlay OverlayEvents = new MapEventsOverlay(mReceive);
        mapView.getOverlays().add(OverlayEvents);

    }

    /**
     * Only flags the track for the polling loop; create_marker_history draws the markers on the
     * loop's next run.
     */
    private void addMarkersToMap() {
        if (global_v1.str_history != null) {
            flag_history = 1;
        }
    }

    /**
     * Moves the single vehicle marker to (x,y), using an icon for the heading from
     * (x_pass,y_pass). It then writes the time and speed of record counter into the action bar, so
     * callers must set counter to the matching record first.
     */
    public void update_marker_histori(float x, float y, float x_pass, float y_pass) {

        Drawable myDraw1;
        line_angle_history = angle(x_pass, y_pass, x, y);
        // Twelve 30-degree sectors centered on multiples of 30. Headings from 345 up to 360 and
        // from 0 up to 15 fall through to up1. For example, heading 90 lies between 75 and 105 and
        // uses up4.
        if (line_angle_history >= 15 && line_angle_history < 45) {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up2);
        } else if (line_angle_history >= 45 && line_angle_history < 75) {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up3);
        } else if (line_angle_history >= 75 && line_angle_history < 105) {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up4);
        } else if (line_angle_history >= 105 && line_angle_history < 135) {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up5);
        } else if (line_angle_history >= 135 && line_angle_history < 165) {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up6);
        } else if (line_angle_history >= 165 && line_angle_history < 195) {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up7);
        } else if (line_angle_history >= 195 && line_angle_history < 225) {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up8);
        } else if (line_angle_history >= 225 && line_angle_history < 255) {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up9);
        } else if (line_angle_history >= 255 && line_angle_history < 285) {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up10);
        } else if (line_angle_history >= 285 && line_angle_history < 315) {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up_11);
        } else if (line_angle_history >= 315 && line_angle_history < 345) {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up12);
        } else {
            myDraw1 = ContextCompat.getDrawable(this, R.drawable.up1);
        }

        GeoPoint mySydney = new GeoPoint(x, y);
        Marker historyMarker = new Marker(mapView);
        historyMarker.setPosition(mySydney);
        historyMarker.setIcon(myDraw1);
        historyMarker.setAnchor(Anchor_x, Anchor_y);
        // Removing the previous mHistory before adding the new one leaves just one vehicle marker
        // from this method on the map.
        mapView.getOverlays().remove(mHistory);
        mHistory = historyMarker;
        mapView.getOverlays().add(mHistory);
        mapView.invalidate();

        // Timestamps are 14 characters split 4+2+2+2+2+2. The filler "00000000000000" set by
        // create_marker_history displays as 0000/00/00_00:00:00.
        String time_to_show = arr_date_time_history[counter];
        String year = time_to_show.substring(0, 4);
        String month = time_to_show.substring(4, 6);
        String day = time_to_show.substring(6, 8);
        String hour = time_to_show.substring(8, 10);
        String minute = time_to_show.substring(10, 12);
        String second = time_to_show.substring(12, 14);

        time_to_show = "" + year + "/" + month + "/" + day + "_" + hour + ":" + minute + ":" + second;
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            TextView title_view = new TextView(getApplicationContext());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);

            title_view.setLayoutParams(params);
            title_view.setText(time_to_show + "  " + "speed:" + arr_speed[counter]);
            title_view.setGravity(Gravity.LEFT);
            title_view.setTextColor(Color.WHITE);
            title_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);// set the text size

            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(title_view);
        }
    }

    /**
     * Runs the playback loop. The first tick comes after 500 ms, then ticks repeat every
     * speed_play_history ms. The loop keeps running while paused and only acts when
     * flag_play_history is 1.
     */
    public void paly_history() {

        x_pass = 0;
        y_pass = 0;
        // stop the previous playback loop before starting a new one
        if (handler4 != null) {
            handler4.removeCallbacks(runnable4);
        }
        handler4 = new Handler();
        runnable4 = new Runnable() {
            @Override
            public void run() {

                // Fields are lat, lon, time and speed, the same as in create_marker_history.
                String st_arr[] = str_history_to_play.split("=");
                String st_line_by_line_history[] = st_arr[1].split(";");


                if (flag_play_history == 1) {
                    // When counter reaches the record count, playback ends: the index returns to 0
                    // and the button shows play again.
                    if (counter < st_line_by_line_history.length) {
                        //rotate the speedometer hand to the current speed
                        long_handeler_history = map(arr_speed[counter], 0, 120, 0, 230);
                        // The hand scales speed 0 to 120 onto 0 to 230 degrees; speeds above 120
                        // rotate further because map does not clamp.
                        Bitmap originalImage_h = BitmapFactory.decodeResource(getResources(), R.drawable.hand);

                        Matrix matrix_h = new Matrix();
                        matrix_h.postRotate(long_handeler_history);

                        Bitmap rotatedImage_h = Bitmap.createBitmap(originalImage_h, 0, 0, originalImage_h.getWidth(), originalImage_h.getHeight(), matrix_h, true);

                        // Set the rotated image to the imageView
                        imageView_h.setImageBitmap(rotatedImage_h);

                        //show the speed
                        String time_to_show = arr_date_time_history[counter];
                        String year = time_to_show.substring(0, 4);
                        String month = time_to_show.substring(4, 6);
                        String day = time_to_show.substring(6, 8);
                        String hour = time_to_show.substring(8, 10);
                        String minute = time_to_show.substring(10, 12);
                        String second = time_to_show.substring(12, 14);

                        time_to_show = "" + year + "/" + month + "/" + day + "_" + hour + ":" + minute + ":" + second;
                        ActionBar actionBar = getSupportActionBar();

                        if (actionBar != null) {
                            TextView title_view = new TextView(getApplicationContext());
                            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                                    RadioGroup.LayoutParams.WRAP_CONTENT);

                            title_view.setLayoutParams(params);
                            title_view.setText(time_to_show + "  " + "speed:" + arr_speed[counter]);
                            title_view.setGravity(Gravity.LEFT);
                            title_view.setTextColor(Color.WHITE);
                            title_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);// set the text size

                            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                            actionBar.setCustomView(title_view);
                        }

                        // Both fields are taken here to have at least two digits; for example,
                        // "35123456" becomes "35.123456". create_marker_history also handles
                        // shorter fields.
                        String st_in_line[] = st_line_by_line_history[counter].split(",");

                        //insert the decimal point after the first two digits
                        String st_for_lat = st_in_line[0].substring(0, 2) + "." + st_in_line[0].substring(2, st_in_line[0].length());
                        String st_for_lon = st_in_line[1].substring(0, 2) + "." + st_in_line[1].substring(2, st_in_line[1].length());

                        float x = Float.parseFloat(st_for_lat);
                        float y = Float.parseFloat(st_for_lon);

                        // Repeated positions are skipped, so the icon holds while the vehicle
                        // stands still, and the heading comes from the last distinct point drawn
                        // here.
                        if (x_pass != x || y_pass != y) {
                            update_marker_histori(x, y, x_pass, y_pass);
                            x_pass = x;
                            y_pass = y;


                        }
                        // Zoom is read on every tick, so a zoom the user sets is kept when follow
                        // mode recenters.
                        global_v1.zoom_value = mapView.getZoomLevelDouble();
                        GeoPoint mySydney_demo = new GeoPoint(x_pass, y_pass);
                        if (flag_following_play == 1) {
                            mapController.setZoom(global_v1.zoom_value);
                            mapController.animateTo(mySydney_demo);
                        }
                        counter++;
                        // Progress tracks the position; for example, counter 20 of 1000 records
                        // gives 20*100/1000 = 2.
                        seekbar.setProgress((int) map(counter, 0, arry_latln_history.length, 0, 100));
                    } else {
                        counter = 0;
                        flag_play_history = 0;
                        flag_icon_imhbtn = 0;
                        start_stop.setImageResource(R.drawable.play_start);
                    }
                }

                handler4.postDelayed(runnable4, speed_play_history);
            }
        };
        handler4.postDelayed(runnable4, 500);

    }

    /**
     * When stopped, reads the seekbar to choose the start index (progress 0 starts at record 1),
     * places the marker there and starts a fresh loop. When playing, it only clears the flags and
     * leaves the loop polling.
     */
    public void paly_start_stop(View view) {

        if (flag_icon_imhbtn == 0) {
            if (index_arr_from_seekbar == 0) {
                index_arr_from_seekbar = 2;
            }
            seekbar_value = seekbar.getProgress();
            index_arr_from_seekbar = (int) map(seekbar_value, 0, 100, 1, arry_latln_history.length);
            if (index_arr_from_seekbar < arry_latln_history.length) {
                counter = index_arr_from_seekbar;
                update_marker_histori((float) arry_latln_history[index_arr_from_seekbar].getLatitude(), (float) arry_latln_history[index_arr_from_seekbar].getLongitude(), (float) arry_latln_history[index_arr_from_seekbar - 1].getLatitude(), (float) arry_latln_history[index_arr_from_seekbar - 1].getLongitude());
            } else if (index_arr_from_seekbar == arry_latln_history.length) {
                counter = arry_latln_history.length - 1;
                update_marker_histori((float) arry_latln_history[arry_latln_history.length - 1].getLatitude(), (float) arry_latln_history[arry_latln_history.length - 1].getLongitude(), (float) arry_latln_history[Math.max(arry_latln_history.length - 2, 0)].getLatitude(), (float) arry_latln_history[Math.max(arry_latln_history.length - 2, 0)].getLongitude());
            }

            flag_icon_imhbtn = 1;
            start_stop.setImageResource(R.drawable.play_stop);
            flag_play_history = 1;
            paly_history();
        } else {
            flag_icon_imhbtn = 0;
            flag_play_history = 0;
            start_stop.setImageResource(R.drawable.play_start);
        }


    }

    /**
     * Clears this task's activities and opens the marker demo screen. Only the polling loop is
     * removed here; the other loops stop in onDestroy.
     */
    public void gotomarkerdemo(View view) {
        handler.removeCallbacks(runnable);
        finishAffinity();
        startActivity(new Intent(this, MarkerDemoActivity.class));
        finish();

    }

    /**
     * Takes the part after the first '=' and splits it on ';' into records of the form
     * "lat,lon,time,speed". Lat and lon are digit strings without a decimal point. Clearing
     * flag_history first means the polling loop calls this only once per flag. An empty string
     * leaves the arrays as they were.
     */
    public void create_marker_history(String str_history_to_play) {
        flag_history = 0;
        this.str_history_to_play = str_history_to_play;
        if (!"".equals(str_history_to_play)) {

            String st_arr[] = str_history_to_play.split("=");
            String st_line_by_line_history[] = st_arr[1].split(";");

            //initializing array of latln from st_arr lenght one time
            arry_latln_history = new GeoPoint[st_line_by_line_history.length];
            arry_lon_history_int = new int[st_line_by_line_history.length];
            arry_lat_history_int = new int[st_line_by_line_history.length];
            arr_date_time_history = new String[st_line_by_line_history.length];


            arr_speed = new int[st_line_by_line_history.length];


            max_speed = 0;
            index_max_speed = 0;


            for (int i = 0; i < st_line_by_line_history.length; i++) {
                String st_in_line[] = st_line_by_line_history[i].split(",");

                //insert the decimal point after the first two digits
                String st_for_lat;
                String st_for_lon;

                // Two-digit or longer fields get the point after two digits; for example, "3512"
                // becomes "35.12". Two one-digit fields become "d.001". Any other mix appends
                // "0.001" to the text as it stands.
                if (st_in_line[0].length() >= 2 && st_in_line[1].length() >= 2) {
                    st_for_lat = st_in_line[0].substring(0, 2) + "." + st_in_line[0].substring(2, st_in_line[0].length());
                    st_for_lon = st_in_line[1].substring(0, 2) + "." + st_in_line[1].substring(2, st_in_line[1].length());


                } else if (st_in_line[0].length() == 1 && st_in_line[1].length() == 1) {
                    st_for_lat = st_in_line[0] + ".001";
                    st_for_lon = st_in_line[1] + ".001";
                } else {
                    st_for_lat = st_in_line[0] + "0.001";
                    st_for_lon = st_in_line[1] + "0.001";
                }

                //keep the raw integer values of lat and lon
                arry_lon_history_int[i] = Integer.parseInt(st_in_line[1]);
                arry_lat_history_int[i] = Integer.parseInt(st_in_line[0]);

                //refresh the date/time arry too
                if (st_in_line[2].length() == 14) {
                    // Any other length is replaced by zeros, so the substring calls in
                    // update_marker_histori and playback stay in range.
                    arr_date_time_history[i] = st_in_line[2];
                } else {
                    arr_date_time_history[i] = "00000000000000";
                }
                //refresh the speed_arry
                arr_speed[i] = Integer.parseInt(st_in_line[3]);
                //find the max speed

                if (max_speed < arr_speed[i]) {
                    // The strict comparison keeps the first index of the highest speed. If no
                    // speed is above 0, the max stays 0 at index 0.
                    max_speed = arr_speed[i];
                    index_max_speed = i;
                }
                arry_latln_history[i] = new GeoPoint(Double.parseDouble(st_for_lat), Double.parseDouble(st_for_lon));
                if (i == 0) {
                    // The start marker reads the raw time field, not the checked copy, so its
                    // substrings expect 14 characters.
                    String time_to_show = st_in_line[2];
                    String year = time_to_show.substring(0, 4);
                    String month = time_to_show.substring(4, 6);
                    String day = time_to_show.substring(6, 8);
                    String hour = time_to_show.substring(8, 10);
                    String minute = time_to_show.substring(10, 12);
                    String second = time_to_show.substring(12, 14);

                    time_to_show = "" + year + "/" + month + "/" + day + "_" + hour + ":" + minute + ":" + second;
                    Drawable myDrawable = ContextCompat.getDrawable(this, R.drawable.start);

                    GeoPoint mySydney = new GeoPoint(Double.parseDouble(st_for_lat), Double.parseDouble(st_for_lon));

                    // Create a marker
                    Marker marker = new Marker(mapView);
                    marker.setPosition(mySydney);
                    marker.setTitle(time_to_show);
                    marker.setSnippet("speed : " + st_in_line[3]);
                    marker.setIcon(myDrawable);
                    marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                    mapView.getOverlays().add(marker);


                    //save the first data and time

                    date_time_pas_str = st_in_line[2];

                }
                // The last record gets the end marker; with a single record, the same record gets
                // both start and end.
                if (i == st_line_by_line_history.length - 1) {
                    String time_to_show = st_in_line[2];
                    String year = time_to_show.substring(0, 4);
                    String month = time_to_show.substring(4, 6);
                    String day = time_to_show.substring(6, 8);
                    String hour = time_to_show.substring(8, 10);
                    String minute = time_to_show.substring(10, 12);
                    String second = time_to_show.substring(12, 14);

                    time_to_show = "" + year + "/" + month + "/" + day + "_" + hour + ":" + minute + ":" + second;

                    Drawable myDrawable = ContextCompat.getDrawable(this, R.drawable.end);
                    GeoPoint mySydney = new GeoPoint(Double.parseDouble(st_for_lat), Double.parseDouble(st_for_lon));

                    // Create a marker
                    Marker marker = new Marker(mapView);
                    marker.setPosition(mySydney);
                    marker.setTitle(time_to_show);
                    marker.setSnippet("speed : " + st_in_line[3]);
                    marker.setIcon(myDrawable);

                    marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                    mapView.getOverlays().add(marker);

                    // Move the camera to the marker position
                    if (mapController != null) {
                        mapController.setZoom(global_v1.zoom_value);
                        mapController.animateTo(mySydney);
                    }

                    //create vehicle marker as unseen

                    Drawable myDraw1 = ContextCompat.getDrawable(this, R.drawable.up2);

                    // This marker is separate from mHistory, so update_marker_histori never
                    // removes it.
                    GeoPoint mySydney_demo = new GeoPoint(0.0, 0.0);
                    Marker demoMarker = new Marker(mapView);
                    demoMarker.setPosition(mySydney_demo);
                    demoMarker.setIcon(myDraw1);
                    demoMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                    mapView.getOverlays().add(demoMarker);

                }

                //stop point calculate and add
                calculat_stop_point(Integer.parseInt(st_in_line[0]), Integer.parseInt(st_in_line[1]));
                // A stop marker is placed at the decimal position of the record that completed a
                // slow window.
                if (flag_stoped == 1) {
                    flag_stoped = 0;
                    add_marker_histori_stop(Float.parseFloat(st_for_lat), Float.parseFloat(st_for_lon));
                }
            }


            // draw poly line on map in green color
            Polyline polyline = new Polyline();
            polyline.setPoints(Arrays.asList(arry_latln_history));
            polyline.getOutlinePaint().setColor(Color.GREEN);
            polyline.getOutlinePaint().setStrokeWidth(6);
            polyline.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
            polyline.getOutlinePaint().setStrokeJoin(Paint.Join.ROUND);
            mapView.getOverlays().add(polyline);

            // zoom the map to the region covering the whole route
            BoundingBox boundingBox = BoundingBox.fromGeoPoints(Arrays.asList(arry_latln_history));
            // The 100-pixel border keeps the route's ends away from the screen edges; this comes
            // after the pan to the end marker.
            mapView.zoomToBoundingBox(boundingBox, true, 100);

            // speed chart

//Enable touch gestures
            mchart.setDragEnabled(true);
            mchart.setScaleEnabled(true);
            mchart.setHighlightPerDragEnabled(true);
            ArrayList<Entry> yValues = new ArrayList<>();
            // Entry x is the record index, which chart taps turn back into counter.
            for (int i = 0; i < arr_speed.length; i++) {
                yValues.add(new Entry(i, arr_speed[i]));
            }

            ArrayList<Entry> zValues = new ArrayList<>();
            // The second data set holds one point at the fastest record, drawn in yellow.
            zValues.add(new Entry(index_max_speed, max_speed));

            LineDataSet set1 = new LineDataSet(yValues, "speed");

            set1.setFillAlpha(110);

            LineDataSet set2 = new LineDataSet(zValues, "max");

            set2.setFillAlpha(120);
            set2.setColor(ContextCompat.getColor(this, R.color.yellow));
            set2.setCircleColors(new int[]{ContextCompat.getColor(this, R.color.yellow)});
            set2.setHighlightEnabled(true);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);

            LineData data = new LineData(dataSets);

            mchart.setData(data);

//Description

            mchart.getDescription().setText("max speed : " + max_speed);
            // Position in pixels on the chart.
            mchart.getDescription().setPosition(800, 550);

            mchart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    float selectedXValue = e.getX();

                    // A new marker view is attached on each selection; it shows the chosen entry's
                    // speed.
                    CustomMarkerView marker = new CustomMarkerView(HistoryActivity.this, R.layout.layoutresource);
                    mchart.setMarkerView(marker);

                    // The "max" entry also uses its record index as x, so either data set leads to
                    // a record. The previous point is read, so x = 0 is taken as 1, as the seekbar does.
                    counter = Math.max((int) selectedXValue, 1);
                    index_arr_from_seekbar = counter;

                    update_marker_histori((float) arry_latln_history[index_arr_from_seekbar].getLatitude(), (float) arry_latln_history[index_arr_from_seekbar].getLongitude(), (float) arry_latln_history[index_arr_from_seekbar - 1].getLatitude(), (float) arry_latln_history[index_arr_from_seekbar - 1].getLongitude());

                    // Moves the seekbar to match using map(index,1,length,0,100); this setProgress
                    // also runs the seekbar listener.
                    seekbar.setProgress((int) map(index_arr_from_seekbar, 1, arry_latln_history.length, 0, 100));

                }

                @Override
                public void onNothingSelected() {

                }
            });
        }

    }

    /**
     * Pushes the point into the five-sample window and sums the four step lengths, each truncated
     * to int. A sum under 500 counts as slow. A slow window more than 3000 from the last stop
     * becomes a new stop: it sets flag_stoped and moves the reference point. For example, four
     * steps of (30,40) sum to 4*50 = 200, so that window is slow. While zeros remain in the
     * window, the step from 0 to the first value counts in the sum.
     */
    public void calculat_stop_point(int x, int y) {

        for (int i = 0; i < 4; i++) {
            lat_array[i] = lat_array[i + 1];
            lon_array[i] = lon_array[i + 1];
        }
        lat_array[4] = x;
        lon_array[4] = y;
        displacement = 0;
        for (int i = 0; i < 4; i++) {
            x_dis = lat_array[i + 1] - lat_array[i];
            x_dis = x_dis * x_dis;
            y_dis = lon_array[i + 1] - lon_array[i];
            y_dis = y_dis * y_dis;
            distance = x_dis + y_dis;
            displacement += (int) Math.sqrt(distance);
        }
        if (displacement < 500) {
            x_dis = x - last_point_lat;
            x_dis = x_dis * x_dis;
            y_dis = y - last_point_lon;
            y_dis = y_dis *
                    y_dis;
            distance = x_dis + y_dis;
            distance_from_last_point = (int) Math.sqrt(distance);
            if (distance_from_last_point > 3000) {
                last_point_lat = x;
                last_point_lon = y;
                flag_stoped = 1;

            }
        }

    }

    /**
     * Adds a stop icon at the given position. Only the info window anchor is set, so the icon
     * keeps the marker's default anchor.
     */
    public void add_marker_histori_stop(float lat, float lon) {

        GeoPoint selectedPlace = new GeoPoint(lat, lon);
        Marker stopMarker = new Marker(mapView);
        stopMarker.setPosition(selectedPlace);
        stopMarker.setIcon(getResources().getDrawable(R.drawable.stop));
        stopMarker.setInfoWindowAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        mapView.getOverlays().add(stopMarker);
        mapView.invalidate();
    }

    private void changeCamera(GeoPoint point, double zoom) {
        mapController.setZoom(zoom);
        mapController.animateTo(point);


    }

    /**
     * Toggles the follow mode used by the playback loop, saving the current zoom so recentering
     * keeps it.
     */
    public void check_following(View view) {

        global_v1.zoom_value = mapView.getZoomLevelDouble();
        if (falg_icon_following == 0) {
            flag_following_play = 1;
            falg_icon_following = 1;
            following.setImageResource(R.drawable.not_following);
        } else {
            flag_following_play = 0;
            falg_icon_following = 0;
            following.setImageResource(R.drawable.following);
        }
    }

    /**
     * Switches between the speed chart and the speedometer images; flag_chart 0 means the chart is
     * showing.
     */
    public void show_hide_chart(View view) {

        if (flag_chart == 0) {
            flag_chart = 1;
            icon_chart.setImageResource(R.drawable.chart_on);
            mchart.setVisibility(View.GONE);
            imageView_h.setVisibility(View.VISIBLE);
            imageview_screen_speed.setVisibility(View.VISIBLE);

        } else {
            flag_chart = 0;
            icon_chart.setImageResource(R.drawable.chart_off);
            mchart.setVisibility(View.VISIBLE);
            imageView_h.setVisibility(View.GONE);
            imageview_screen_speed.setVisibility(View.GONE);
        }


    }

    /**
     * Clears the task's activities and opens SetDateLogActivity, so back does not return to
     * earlier screens.
     */
    @Override
    public void onBackPressed() {

        finishAffinity();
        startActivity(new Intent(this, SetDateLogActivity.class));
        finish();
    }

    /**
     * Unlike the back key, this does not call finishAffinity, so activities below stay in the
     * stack.
     */
    public void back_to_main_screen(View view) {
        startActivity(new Intent(this, SetDateLogActivity.class));
        finish();
    }

    /**
     * Chart marker showing the highlighted entry's y value. y is a float, so a speed of 42 shows
     * as "42.0".
     */
    public class CustomMarkerView extends MarkerView {
        private TextView tvContent;

        public CustomMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            tvContent = findViewById(R.id.tvContent);
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            tvContent.setText("" + e.getY()); // set the entry-value as the display text
        }

    }

    /**
     * Stops the three Handler loops; handler4 is null if playback never started.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        h_show_err.removeCallbacks(r_show_err);
        if (handler4 != null) {
            handler4.removeCallbacks(runnable4);
        }
    }
}
