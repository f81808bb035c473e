/*
 * Robolectric tests that drive the app's remote-control, settings and profile-edit screens against
 * the TrackerServer held by the test base class. Each test checks what the screens show and what
 * the server's account and config records hold afterwards. Every test starts from the map screen
 * through toMap, moves on by clicking menu items and buttons, and picks up each new screen with
 * next or waitForNext. Small helpers turn screen state into comparable strings and flags: icon
 * resource names, table cells, toast text, window flags and the first database row. Results that
 * depend on the server are polled with waitFor rather than checked once.
 */
package com.brilano.gps_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import trackerstub.TrackerServer;

public class RemoteSettingsTest extends AppTest {
    /**
     * Texts compared verbatim. NOT_YET and REACHED are read from the remote-control result line,
     * and UPDATED is expected as the toast after a profile or password save.
     */
    static final String NOT_YET = "تغییرات قبلی شما هنوز به دستگاه انتقال نیافته است";
    static final String REACHED = "تغییرات قبلی شما با موفقیت به دستگاه انتقال یافته است";
    static final String UPDATED = "به روزرسانی تغییرات در سرور انجام شد";

    /** user1 has paid: the server sends no message screen. */
    {
        // An instance initializer rather than a static one works here because JUnit 4 builds a new
        // instance for each test method, so paid is set before every test.
        paid = true;
    }

    private static SettingActivity settings(Activity a) throws Exception {
        // Settings opens from the options menu item, not from a button, so this goes through the
        // activity shadow's clickMenuItem.
        shadowOf(a).clickMenuItem(R.id.settings);
        return waitForNext(SettingActivity.class);
    }

    private static EditUserDataActivity edit(SettingActivity s) throws Exception {
        click(s, R.id.btn_edit);
        return next();
    }

    /** Presses the Save button at the end of a tab. */
    private static void save(Activity a, int tab, String... values) {
        ViewGroup g = a.findViewById(tab);
        // values[i] fills the i-th child of the tab, so the tab's EditTexts must come first and in
        // the order the caller passes them; fewer values leave the remaining fields untouched.
        for (int i = 0; i < values.length; i++) ((EditText) g.getChildAt(i)).setText(values[i]);
        // The tab's last child is taken as its Save button; idling the main looper then runs
        // whatever the click posted before the caller starts polling.
        g.getChildAt(g.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean toast(String t) throws InterruptedException {
        // The match is exact, so the expected strings keep the trailing and doubled spaces the app
        // puts in its toasts.
        return waitFor(() -> t.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Maps the five remote-control buttons, always in the order on/off, sound, imgbtn_sandogh,
     * lock, unlock, to the entry names of the drawable resources they show, joined by single
     * spaces. For example, "start_car mute sandogh_close close open_ok" becomes "start_car mute
     * sandogh_close close_ok open" after a lock tap.
     */
    private static String icons(Activity a) {
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.img_btn_on_off, R.id.img_btn_sound, R.id.imgbtn_sandogh, R.id.imgbtn_lock, R.id.imgbtn_unlock})
            b.append(a.getResources().getResourceEntryName(shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId())).append(' ');
        return b.toString().trim();
    }

    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The values the settings screen shows, row by row. */
    private static String profile(Activity s) {
        ViewGroup t = s.findViewById(R.id.tableLayout);
        StringBuilder b = new StringBuilder();
        // The second child of each table row is taken as the value cell. Every value is followed
        // by '|', so the expected strings end with one too.
        for (int i = 0; i < t.getChildCount(); i++) b.append(((TextView) ((ViewGroup) t.getChildAt(i)).getChildAt(1)).getText()).append('|');
        return b.toString();
    }

    private static boolean keepsScreenOn(Activity a) {
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * Reads column col of the first row of a table named after the database file without ".db"
     * (x.db gives table x). It returns null when the table has no rows, which the logout test
     * relies on.
     */
    private static String row(SQLiteOpenHelper h, int col) {
        Cursor c = h.getReadableDatabase().query(h.getDatabaseName().replace(".db", ""), null, null, null, null, null, null);
        return c.moveToNext() ? c.getString(col) : null;
    }

    @Test
    public void remoteCommandsReachTheDevice() throws Exception {
        MarkerDemoActivity map = toMap();
        // Waits until the config database holds at least one row before opening remote control, so
        // the screen starts from the server's config.
        assertTrue(waitFor(() -> new myDatabaseHelperConfig(map).ShowallData().getCount() > 0));
        click(map, R.id.imgbtn_setting);
        RemotecontrolActivity r = next();
        assertEquals("start_car mute sandogh_close close open_ok", icons(r));
        // The initial config has newSetting at 0, so the result line starts at REACHED.
        assertEquals(REACHED, text(r, R.id.text_resualt));

        TrackerServer.Config c = server.configs.get("358899051234567");
        server.deviceOnline = false; // the change waits on the server until the device takes it
        click(r, R.id.imgbtn_lock);
        assertEquals("start_car mute sandogh_close close_ok open", icons(r));
        // With the device offline, new_config sets newSetting to 1 and get_config leaves it there,
        // so the app shows NOT_YET. Putting the device back online lets the next get_config clear
        // it, and the line returns to REACHED.
        assertTrue(waitFor(() -> c.lock == 1 && NOT_YET.equals(text(r, R.id.text_resualt))));
        server.deviceOnline = true;
        assertTrue(waitFor(() -> REACHED.equals(text(r, R.id.text_resualt))));

        // Only the engine button asks for confirmation through a dialog; sound, trunk and unlock
        // act on a single tap. The server's fields then follow the icons: engine 0, buzzer 1,
        // backDoor 1, lock 0.
        click(r, R.id.img_btn_on_off);
        yes();
        click(r, R.id.img_btn_sound);
        click(r, R.id.imgbtn_sandogh);
        click(r, R.id.imgbtn_unlock);
        assertEquals("stop_car sound sandogh_open close open_ok", icons(r));
        assertTrue(waitFor(() -> c.engine == 0 && c.buzzer == 1 && c.backDoor == 1 && c.lock == 0));
        click(r, R.id.img_btn_on_off);
        yes();
        assertEquals("start_car", icons(r).split(" ")[0]);
        // Turning the engine back on also starts the start_car sound, which is checked through the
        // MediaPlayer shadow's source resource id.
        assertTrue(r.start_sound.isPlaying());
        assertEquals(R.raw.start_car, shadowOf(r.start_sound).getSourceResId());
        assertTrue(waitFor(() -> c.engine == 1));

        ConnectivityManager cm = r.getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the lock tap only shows the no-internet toast. The saved
        // NetworkInfo is put back afterwards so that the following steps reach the server again.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(r, R.id.imgbtn_lock);
        assertEquals("این برنامه نیاز به اینترنت دارد . لطفا فعال بودن اینترنت گوشی خود رو چک کنید", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        // the password is changed elsewhere: the stored one is now wrong
        server.accounts.get("user1").hash = TrackerServer.sha512("changed elsewhere");
        // No click happens here, so the status line changes only through the screen's own repeated
        // checks against the server. A lock tap after that is refused, and every icon stays as it
        // was.
        assertTrue(waitFor(() -> "نام کاربری یا رمز عبور شما اشتباه است".equals(text(r, R.id.text_resualt))));
        click(r, R.id.imgbtn_lock);
        assertEquals("نام کاربری یا رمز عبور صحیح نمیباشد . مجاز به ویرایش نمیباشید", ShadowToast.getTextOfLatestToast());
        assertEquals("start_car sound sandogh_open close open_ok", icons(r));

        r.onBackPressed();
        assertEquals(MarkerDemoActivity.class, next().getClass());
        // Leaving the screen must remove the periodic status callback from its handler, so that no
        // check runs after the activity is gone.
        assertFalse(r.h_con_show.hasCallbacks(r.r_con_show));
    }

    @Test
    public void settingsShowProfileKeepScreenOnAndLogOut() throws Exception {
        SettingActivity s = settings(toMap());
        // The table rows read, in order: user name, name, family, email, IMEI, model, car, two
        // phone numbers, registration date and balance.
        assertEquals("user1|علی|رضایی|ali@example.com|358899051234567|TK103|پراید|09121234567|09351234567|1402/08/01|150000|", profile(s));
        assertFalse(keepsScreenOn(s));
        click(s, R.id.switch1);
        assertTrue(keepsScreenOn(s));
        // Turning the switch sets the keep-screen-on flag at once and stores "1" in column 1 of
        // the screen-lock table.
        assertEquals("1", row(new myDatabaseHelperScreenLock(s), 1));
        click(s, R.id.button3);
        MarkerDemoActivity map = next();
        // The stored choice then carries over to each later screen: the map, settings, the edit
        // screen, and settings again after going back.
        assertTrue(keepsScreenOn(map));
        s = settings(map);
        EditUserDataActivity e = edit(s);
        assertTrue(keepsScreenOn(e));
        e.onBackPressed();
        s = next();
        // As on the remote-control screen, going back must leave no error callback pending on the
        // edit screen's handler.
        assertFalse(e.h_show_err.hasCallbacks(e.r_show_err));
        assertTrue(keepsScreenOn(s));

        click(s, R.id.button4);
        LoginActivity l = next();
        assertNotNull(l.findViewById(R.id.editText_username));
        // Logging out must leave all six app databases without a first row.
        for (SQLiteOpenHelper h : new SQLiteOpenHelper[]{new myDatabaseHelper(l), new myDatabaseHelperInfo(l), new myDatabaseHelperConfig(l),
                new myDatabaseHelperCompleteLog(l), new myDatabaseHelperGolbalCon(l), new myDatabaseHelperMap(l)})
            assertNull(h.getDatabaseName(), row(h, 0));
        // With the flag reset, a freshly built LoginActivity must start no further screen within
        // the idle time and must set flag_lock_screen back to 1.
        Globals_value.flag_lock_screen = 0;
        l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(1000);
        assertNull(next());
        assertNotNull(l.findViewById(R.id.editText_username));
        assertEquals(1, Globals_value.flag_lock_screen);
    }

    @Test
    public void editedProfileReachesServerAndSettings() throws Exception {
        EditUserDataActivity e = edit(settings(toMap()));
        assertEquals("علی\nرضایی\nali@example.com\nپراید\n09121234567\n09351234567\nSave\n", texts(e.findViewById(R.id.linearLayout)));
        // The six values go, in order, to name, family, email, car, supervisor number and SIM
        // number; the server stores all six, as the joined account fields show.
        save(e, R.id.linearLayout, "رضا", "کریمی", "reza@example.com", "سمند", "09120000001", "09350000002");
        assertTrue(toast(UPDATED));
        TrackerServer.Account a = server.accounts.get("user1");
        assertEquals("رضا کریمی reza@example.com سمند 09120000001 09350000002",
                String.join(" ", a.name, a.family, a.email, a.car, a.supervisor, a.sim));
        // Column 1 of the info table holds the first name; it is polled because the local copy
        // changes only after the server has answered.
        assertTrue(waitFor(() -> "رضا".equals(row(new myDatabaseHelperInfo(e), 1))));
        e.onBackPressed();
        SettingActivity s = next();
        assertEquals("user1|رضا|کریمی|reza@example.com|358899051234567|TK103|سمند|09120000001|09350000002|1402/08/01|150000|", profile(s));
    }

    @Test
    public void passwordChangesOnlyWithTheRightOneAndTwoEqualNewOnes() throws Exception {
        EditUserDataActivity e = edit(settings(toMap()));
        ((TabHost) e.findViewById(R.id.teb_edit)).setCurrentTab(1);
        save(e, R.id.linearLayout2, "pass9999", "newpass1", "newpass1");
        assertTrue(toast("رمز عبور صحیح نمیباشد لطفا مجدد تلاش کنید "));
        save(e, R.id.linearLayout2, "pass1111", "newpass1", "newpass2");
        assertTrue(toast("در قسمت عوض کردن پسورد پسورد جدید و تکرار ان برابر نیست  لطفا مجدد تلاش کنید"));
        save(e, R.id.linearLayout2, "pass1111", "newpass1", "newpass1");
        assertTrue(toast(UPDATED));
        assertEquals(TrackerServer.sha512("newpass1"), server.accounts.get("user1").hash);
        // After a successful change, the server holds the SHA-512 hex of the new password and
        // column 2 of the local login table holds the new password.
        assertEquals("newpass1", row(new myDatabaseHelper(e), 2));

        e.onBackPressed();
        click(next(), R.id.button4);
        LoginActivity l = next();
        login(l, "user1", "pass1111");
        // After logging out, the old password is refused and only the new one leads on to
        // ValidationDataUserActivity.
        assertTrue(toast("نام کاربری یا رمز عبور اشتباه است  لطفا مجدد تلاش کنید"));
        login(l, "user1", "newpass1");
        assertNotNull(waitForNext(ValidationDataUserActivity.class));
    }
}
