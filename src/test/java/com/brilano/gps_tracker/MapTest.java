/*
 * Robolectric tests of the map screen and the screens its menu and buttons open, for user1 whose
 * tracker serial is IMEI. map() grants the location, storage and call permissions and opens the
 * map through toMap(). Each test then drives the UI and checks the car marker, button icons,
 * started intents and the shared Globals_value fields that background threads fill from the stub
 * server. A test can add newer device records with server.add before a refresh, and read settings
 * written by the app from server.configs.
 */
package com.brilano.gps_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import trackerstub.TrackerServer;

public class MapTest extends AppTest {
    static final String IMEI = "358899051234567";

    /** An account in good standing, so the map shows no server message. */
    {
        paid = true;
    }

    /** Logs user1 in by hand, as after the permission gate, and opens the map from the profile screen. */
    private MarkerDemoActivity map() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        return toMap();
    }

    /**
     * Selects a menu item by id, gives the app 1.1 s, and returns the activity it started. The
     * caller's variable type fixes T.
     */
    private static <T extends Activity> T menu(Activity a, int id) throws Exception {
        a.onOptionsItemSelected(new RoboMenuItem(id));
        idle(1100);
        return next();
    }

    /**
     * Clicks the first view whose text contains label. When nothing matches, found.get(0) throws
     * and the test fails.
     */
    private static void tap(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** The intent of the activity the app asked for last, without starting it. */
    private static Intent started() {
        Intent i = null, later;
        while ((later = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) i = later;
        return i;
    }

    /**
     * The car is the first Marker whose title begins with "date:". Other overlays are skipped, and
     * null comes back when there is none.
     */
    private static Marker car(Activity a) {
        for (Overlay o : ((MapView) a.findViewById(R.id.mapview)).getOverlays())
            if (o instanceof Marker && ((Marker) o).getTitle().startsWith("date:")) return (Marker) o;
        return null;
    }

    /**
     * Decodes the resource and compares pixels with the view's bitmap; the cast fails if the view
     * holds a drawable that is not a BitmapDrawable.
     */
    private static boolean shows(ImageView v, int drawable) {
        Bitmap b = BitmapFactory.decodeResource(v.getResources(), drawable);
        return ((BitmapDrawable) v.getDrawable()).getBitmap().sameAs(b);
    }

    /**
     * Returns the resource id Robolectric recorded when the view's drawable was created, such as
     * R.drawable.following.
     */
    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void carOnMap() throws Exception {
        MarkerDemoActivity m = map();
        Marker car = car(m);
        // Stub coordinates are scaled by a million: 35702500 gives 35.7025 and 51402500 gives
        // 51.4025.
        assertEquals(35.7025, car.getPosition().getLatitude(), 1e-4);
        assertEquals(51.4025, car.getPosition().getLongitude(), 1e-4);
        // The "time:" prefix is optional here, while the title after a refresh is checked exactly
        // below.
        assertTrue(car.getTitle(), car.getTitle().matches("date:1402/08/15,(time:)?08:02:00"));
        assertTrue(shows(m.findViewById(R.id.img_connection), R.drawable.connection_ok));
        String label = ((TextView) m.getSupportActionBar().getCustomView()).getText().toString();
        assertTrue(label, label.startsWith("آخرین حرکت"));

        MapView v = m.findViewById(R.id.mapview);
        // Moves the centre away first, so the show-marker button's recentring can be seen.
        v.getController().setCenter(new GeoPoint(30.0, 50.0));
        click(m, R.id.imgbt_show_marker);
        idle(1000);
        // The same click toasts the stored speed, 85.
        assertEquals("speed:85", ShadowToast.getTextOfLatestToast());
        assertEquals(35.7025, v.getMapCenter().getLatitude(), 1e-3);

        // Each click toggles flag_following_car. The icon is not_following while the flag is 1 and
        // following while it is 0.
        click(m, R.id.imageButton_follow);
        assertEquals(1, Globals_value.flag_following_car);
        assertEquals(R.drawable.not_following, icon(m, R.id.imageButton_follow));
        click(m, R.id.imageButton_follow);
        assertEquals(0, Globals_value.flag_following_car);
        assertEquals(R.drawable.following, icon(m, R.id.imageButton_follow));

        // Adds a record one minute later at 35710000/51410000, that is 35.71 and 51.41. Refresh is
        // tapped once, and after x_location holds the new value it is tapped again before the
        // marker is checked.
        server.add("rec|" + IMEI + "|14020815080300|35710000|51410000|30|1215,17500,3,40,124,1,10,10,21,36,0,50000,3780,12,44,95,35,25,0,0");
        tap(m, "Refresh");
        assertTrue(waitFor(() -> Globals_value.x_location == 35.71f));
        tap(m, "Refresh");
        idle(1100);
        assertEquals(35.71, car.getPosition().getLatitude(), 1e-4);
        assertEquals(51.41, car.getPosition().getLongitude(), 1e-4);
        // The record time 14020815080300 is split into 1402/08/15 and 08:03:00.
        assertEquals("date:1402/08/15,time:08:03:00", car.getTitle());
        // Only the longitude grows, from 51.41 to 51.6. The icon must become R.drawable.right, and
        // the same Marker object must remain the only car overlay instead of a second one being
        // added.
        server.add("rec|" + IMEI + "|14020815080400|35710000|51600000|30|1215,17500,3,40,124,1,10,10,21,36,0,50000,3780,12,44,95,35,25,0,0");
        tap(m, "Refresh");
        assertTrue(waitFor(() -> Globals_value.y_location == 51.6f));
        tap(m, "Refresh");
        idle(1100);
        assertEquals(R.drawable.right, shadowOf(car.getIcon()).getCreatedFromResId());
        assertEquals(1, v.getOverlays().stream().filter(o -> o == car).count());

        // The zoom of 12 and the satellite layer chosen here are checked again on a new map
        // activity below.
        v.getController().setZoom(12.0);
        idle(2100);
        click(m, R.id.btn_map_layers);
        assertEquals(R.drawable.ic_satellite, icon(m, R.id.btn_map_layers));
        click(m, R.id.imgbtn_setting);
        assertEquals(RemotecontrolActivity.class.getName(), started().getComponent().getClassName());

        // A second map is built while the config thread captured here runs. Once that thread ends,
        // Globals_value must still hold zoom 12 and layer mode 1, and the new map's layer icon
        // must match.
        Thread config = Globals_value.thread_get_config;
        MarkerDemoActivity again = Robolectric.buildActivity(MarkerDemoActivity.class).setup().get();
        assertTrue(waitFor(() -> !config.isAlive()));
        assertEquals(12.0, Globals_value.zoom_value, 1e-9);
        assertEquals(1, Globals_value.mode_layer_map);
        assertEquals(R.drawable.ic_satellite, icon(again, R.id.btn_map_layers));
        // History must start SetDateLogActivity with the logged-in username and password as
        // extras.
        click(again, R.id.imgbtn_history);
        idle(1100);
        Intent history = started();
        assertEquals(SetDateLogActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("user1", history.getStringExtra("username"));
        assertEquals("pass1111", history.getStringExtra("password"));
    }

    @Test
    public void about() throws Exception {
        // The about screen must show the title, version code 44 and version name. Both its button
        // and back must request MarkerDemoActivity.
        AboutweActivity a = menu(map(), R.id.about_we);
        assertEquals("درباره ما", text(a, R.id.textView));
        assertEquals("44", text(a, R.id.text_versionCode));
        assertEquals("1.44OK", text(a, R.id.text_versionName));
        click(a, R.id.button);
        assertEquals(MarkerDemoActivity.class.getName(), started().getComponent().getClassName());
        a.onBackPressed();
        assertEquals(MarkerDemoActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void simCharge() throws Exception {
        ChargeBuyActivity c = menu(map(), R.id.charge_buy);
        assertEquals("09351234567", text(c, R.id.text_phon_number));
        // Button k of B1, B2, B5 and B10 must dial a call code ending in k, from 1 to 4, with the
        // trailing # encoded as %23. B5, for example, is k = 3.
        int[] buttons = {R.id.B1, R.id.B2, R.id.B5, R.id.B10};
        for (int k = 1; k <= 4; k++) {
            click(c, buttons[k - 1]);
            Intent call = started();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:*780*2*1*09351234567*" + k + "%23", call.getDataString());
        }
        // Once CALL_PHONE is denied, a click must start no intent, so started() returns null.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(c, R.id.B1);
        assertNull(started());
    }

    @Test
    public void deviceConfig() throws Exception {
        MarkerDemoActivity m = map();
        // Waits until the device settings, with sampling time 30, have reached Globals_value
        // before the screen is opened.
        assertTrue(waitFor(() -> Globals_value.gps_sampling_time == 30));
        ConfigShowActivity c = menu(m, R.id.show_config);
        int[] ids = {R.id.text_new_setting, R.id.text_lock_status, R.id.text_engine_status, R.id.text_back_door_status,
                R.id.buzzer_status, R.id.text_gps_sampling_time, R.id.text_gps_fast_send_time, R.id.text_gyro_shake,
                R.id.text_gyro_accident, R.id.text_fw_most_update};
        // Expected values follow the order of ids. The lock, engine, back door and buzzer values
        // agree with the stub config that appAndFirmwareUpdate reads back.
        String[] want = {"0", "0", "1", "0", "0", "30", "10", "5", "3", "0"};
        for (int i = 0; i < ids.length; i++) assertEquals(want[i], text(c, ids[i]));
    }

    @Test
    public void deviceStatusAndItsMap() throws Exception {
        CompleteLogActivity c = menu(map(), R.id.complete_log);
        int[] ids = {R.id.text_server_date, R.id.text_server_time, R.id.text_gps_time, R.id.text_anten_gps,
                R.id.text_count_mahvare, R.id.text_height, R.id.text_HDOP, R.id.text_heading, R.id.text_gro, R.id.text_distance,
                R.id.text_anten_gsm, R.id.text_balanc, R.id.text_car_temp, R.id.text_temp, R.id.text_car_bat, R.id.text_tracker_bat,
                R.id.text_ver_app, R.id.text_ver_fw, R.id.text_on_time, R.id.text_input_output, R.id.text_angle};
        // Expected values follow the order of ids. For example, the GPS time joins the server date
        // and time with a space, and the last field combines a text with the angle.
        String[] want = {"1402/08/15", "08:02:00", "1402/08/15 08:02:00", "1", "10", "1210", "10", "95", "0", "17000",
                "21", "50000", "25", "36", "124", "40", "44", "12", "3720", "3", "gps up * 35"};
        for (int i = 0; i < ids.length; i++) assertEquals(want[i], text(c, ids[i]));

        // The mini map opened from the status screen must keep a zoom the user set through 12 s of
        // refreshes, and show the car at the stored position.
        Thread config = Globals_value.thread_get_config;
        click(c, R.id.btn_last_loc_complete);
        LastLocComplete l = next();
        assertTrue(waitFor(() -> !config.isAlive()));
        MapView v = l.findViewById(R.id.mapview);
        v.getController().setZoom(12.0);
        idle(12000);
        assertEquals(12.0, v.getZoomLevelDouble(), 1e-9);
        assertEquals(35.7025, car(l).getPosition().getLatitude(), 1e-4);
        assertEquals(51.4025, car(l).getPosition().getLongitude(), 1e-4);
        // The Log action must request CompleteLogActivity again. The image button must open the
        // main map and remove the queued refresh runnable.
        tap(l, "Log");
        assertEquals(CompleteLogActivity.class.getName(), started().getComponent().getClassName());
        click(l, R.id.imageButton3);
        assertEquals(MarkerDemoActivity.class, next().getClass());
        assertFalse(l.h_new_req.hasCallbacks(l.r_new_req));
    }

    @Test
    public void appAndFirmwareUpdate() throws Exception {
        MarkerDemoActivity m = map();
        assertTrue(waitFor(() -> Globals_value.gps_sampling_time == 30));
        Update_A_F_Activity u = menu(m, R.id.settings_dev);
        String app = text(u, R.id.text_app_ver), fw = text(u, R.id.text_fw_ver);
        // The patterns skip the labels and check installed and server versions on separate lines:
        // app 44 then 45, firmware 12 then 13, then a third value 0.
        assertTrue(app, app.matches("(?s)[^\\d]*44\\n[^\\d]*45"));
        assertTrue(fw, fw.matches("(?s)[^\\d]*12\\n[^\\d]*13\\n[^\\d]*0"));
        assertEquals("bug fixes", text(u, R.id.text_changlog));

        click(u, R.id.btn_update_app);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://download.example/tracker.apk", view.getDataString());

        // c is fetched once, so the wait relies on the stub changing this same Config object when
        // the firmware update is requested.
        click(u, R.id.btn_update_frimware);
        TrackerServer.Config c = server.configs.get(IMEI);
        assertTrue(waitFor(() -> c.fwUpdate == 1));
        // the request keeps the device's other settings
        assertEquals("0 1 0 0 30 10 5 3", c.lock + " " + c.engine + " " + c.backDoor + " " + c.buzzer + " "
                + c.sampling + " " + c.fastSend + " " + c.shake + " " + c.accident);
    }

    @Test
    public void noUpdateButtonsWhenUpToDate() throws Exception {
        // Lowering the server's app version to 44 and firmware version to 12, equal to the
        // installed ones, must hide both update buttons.
        server.global[2] = "44";
        server.global[4] = "12";
        Update_A_F_Activity u = menu(map(), R.id.settings_dev);
        assertEquals(View.GONE, u.findViewById(R.id.btn_update_app).getVisibility());
        assertEquals(View.GONE, u.findViewById(R.id.btn_update_frimware).getVisibility());
    }

    @Test
    public void settings() throws Exception {
        MarkerDemoActivity m = map();
        assertEquals(SettingActivity.class, menu(m, R.id.settings).getClass());
        // Leaving the map for settings must cancel the map's queued refresh runnable.
        assertFalse(m.h_new_req.hasCallbacks(m.r_new_req));
    }

    @Test
    public void deviceStatusShowsTheLocalDayAfterUtcMidnight() throws Exception {
        // A record stamped 14020816013000 must appear with its own date and time unchanged:
        // 1402/08/16 and 01:30:00.
        server.add("rec|" + IMEI + "|14020816013000|35710000|51410000|30|1215,17500,3,40,124,1,10,10,21,36,0,50000,3780,12,44,95,35,25,0,0");
        CompleteLogActivity c = menu(map(), R.id.complete_log);
        assertEquals("1402/08/16", text(c, R.id.text_server_date));
        assertEquals("01:30:00", text(c, R.id.text_server_time));
    }
}
