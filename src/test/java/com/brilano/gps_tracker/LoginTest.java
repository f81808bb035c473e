/*
 * Robolectric tests for the login flow, run against a stub tracker server that records the
 * endpoint name of every request in server.requests. Tests reach the login screen in one of two
 * ways: through start(), which walks the cold-start path from MainActivity, or by building
 * LoginActivity directly. Each test then checks four things: which endpoints were called and in
 * what order, the rows left in the app's local SQLite helpers, the dialogs and toasts shown, and
 * which activity opens next. The message constants at the end must match the app's text exactly.
 */
package com.brilano.gps_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import trackerstub.TrackerServer;


public class LoginTest extends AppTest {
    /** Ends the app's process as the system would (threads and statics gone, files kept). */
    private void restart() throws Exception {
        stopServer();
        startServer();
    }

    /**
     * Launches MainActivity, takes the PermissionActivity it starts, and calls allow() only when
     * that screen recorded a permission request. This way a run with nothing to ask for still
     * reaches LoginActivity.
     */
    private LoginActivity start() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        PermissionActivity p = next();
        if (shadowOf(p).getLastRequestedPermission() != null) allow(p);
        return waitForNext(LoginActivity.class);
    }

    /**
     * Reads columns 1 to n of the cursor's first row, joined with "|". Column 0 is skipped.
     * moveToFirst is evaluated on every pass, so an empty cursor ends the loop at once and yields
     * "", which is how the tests check a wiped table. Example: n = 2 with user1 and pass1111 in
     * columns 1 and 2 gives "user1|pass1111".
     */
    private static String row(Cursor c, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 1; c.moveToFirst() && i <= n; i++) b.append(i > 1 ? "|" : "").append(c.getString(i));
        return b.toString();
    }

    /**
     * Counts the recorded requests that hit endpoint ep, such as "loc.php". The stored-login test
     * uses it to see polling continue after a point in time.
     */
    private long count(String ep) {
        return server.requests.stream().filter(ep::equals).count();
    }

    /**
     * Logs in twice in one run. The first profile must appear on the validation screen and in the
     * local tables. Logout must then empty all three tables, and a second login as user2 must show
     * user2's data rather than stale rows.
     */
    @Test
    public void manualLoginShowsEachAccountOnValidationScreenAndLogoutWipes() throws Exception {
        LoginActivity a = start();
        login(a, "user1", "pass1111");
        // A dialog must already be showing while the login is in progress, before the next screen
        // opens.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ValidationDataUserActivity v = waitForNext(ValidationDataUserActivity.class);
        // Only the first three requests are compared: profile, then last location, then global
        // config, in that order.
        assertEquals(List.of("info.php", "loc.php", "global_config.php"), List.copyOf(server.requests).subList(0, 3));
        // texts() flattens the table layout's labels and values one per line, so this string fixes
        // both the row order and each value the stub serves for user1.
        assertEquals("Username\nuser1\nName\nعلی\nFamily name\nرضایی\nEmail\nali@example.com\nSerial\n358899051234567\n"
                + "Model\nTK103\nCar\nپراید\nPhone\n09121234567\nDevice SIM number\n09351234567\nRegister date\n1402/08/01\n"
                + "Account\n150000\n", texts(v.findViewById(R.id.tableLayout)));
        // Seven columns of the user table: credentials, date, time, speed and the raw coordinates.
        // The coordinates are integers scaled by a million, so 35702500 is the latitude 35.7025
        // the map test expects.
        assertEquals("user1|pass1111|1402/08/15|08:02:00|85|35702500|51402500", row(new myDatabaseHelper(v).ShowallData(), 7));
        assertEquals("درباره ما|40|45|10|13|https://download.example/tracker.apk", row(new myDatabaseHelperGolbalCon(v).ShowallData(), 6));
        // Gives the app two seconds of pending work before logout is clicked.
        idle(2000);
        click(v, R.id.btn_logout);
        // The three rows are concatenated, so the check passes only when every table returns "".
        assertEquals("", row(new myDatabaseHelper(v).ShowallData(), 2) + row(new myDatabaseHelperInfo(v).ShowallData(), 1)
                + row(new myDatabaseHelperGolbalCon(v).ShowallData(), 1));
        // Logout must land on a login screen, which is then used for the second account.
        a = next();
        login(a, "user2", "pass2222");
        v = waitForNext(ValidationDataUserActivity.class);
        // user2's name, username and serial must replace user1's, which shows no profile data
        // survived logout.
        assertEquals("Sara|user2|358899051234568", text(v, R.id.text_name) + "|" + text(v, R.id.text_username) + "|" + text(v, R.id.text_seryal));
    }

    /**
     * A wrong password must show a toast, stay on the login screen with no dialog, send only the
     * profile request and leave the info table empty.
     */
    @Test
    public void wrongPasswordToastsKeepsLoginScreenAndEmptiesTables() throws Exception {
        // Seeds the info table first, so the later empty check proves a wipe rather than an empty
        // start.
        ContentValues c = new ContentValues();
        c.put("name", "old");
        new myDatabaseHelperInfo(RuntimeEnvironment.getApplication()).insertData(c);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(a, "user1", "wrong");
        // Polled because the toast appears only after the background request returns.
        assertTrue(waitFor(() -> WRONG.equals(ShadowToast.getTextOfLatestToast())));
        idle(1000);
        assertNull(next());
        assertFalse(a.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        // After a failed profile check, the location and config requests must not be sent.
        assertEquals(List.of("info.php"), server.requests);
        assertEquals("", row(new myDatabaseHelperInfo(a).ShowallData(), 1));

        // The same screen must still accept a correct retry.
        login(a, "user1", "pass1111");
        waitForNext(ValidationDataUserActivity.class);
    }

    /**
     * Checks that requests are served one at a time. The profile reply is held for 1.5 s, and a
     * request pushed onto the mode stack meanwhile must go out second, ahead of the login's own
     * location request. Opening a new login screen must then end the worker thread captured at
     * start.
     */
    @Test
    public void requestsWaitForTheOneInFlightAndOneWorkerServesThem() throws Exception {
        // Swaps the shared stub for a subclass whose account-status reply sleeps, keeping the
        // profile request in flight.
        server.stop();
        server = new TrackerServer(Paths.get("stubs/server/data.txt")) {
            @Override
            protected String accountStatus(Account a) {
                try {
                    Thread.sleep(1500); // a slow reply to the login's profile request
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                return super.accountStatus(a);
            }
        }.start();
        LoginActivity a = start();
        // Captured before login, so the final check is on this thread and not on any later one.
        Thread worker = Globals_value.thread_test;
        login(a, "user1", "pass1111");
        assertTrue(waitFor(() -> server.requests.contains("info.php")));
        Globals_value.stk_mode.push(8); // asked for, as the map does, while the profile reply is still coming
        // The result is not asserted: if fewer than two requests arrive, the subList on the next
        // line throws and fails the test.
        waitFor(() -> server.requests.size() >= 2);
        assertEquals(List.of("info.php", "global_config.php"), List.copyOf(server.requests).subList(0, 2));

        // A fresh login screen must stop the old worker; waitFor polls until the thread is no
        // longer alive.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(waitFor(() -> !worker.isAlive()));
    }

    @Test
    public void withoutNetworkLoginShowsAlertAndSendsNothing() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clearing the active network makes the app see no connection. The login must then show
        // the no-network alert, and after two seconds no request may have been sent.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login(a, "user1", "pass1111");
        assertEquals(NO_NET, ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        idle(2000);
        assertEquals(Collections.emptyList(), server.requests);
    }

    /**
     * After one full login, a restart and start() must open the map directly. The login screen's
     * error runnable must be gone, and the location endpoint must keep being polled.
     */
    @Test
    public void storedLoginGoesStraightToMapAndKeepsAskingLocation() throws Exception {
        paid = true;
        login(start(), "user1", "pass1111");
        waitForNext(ValidationDataUserActivity.class);
        // restart() recycles the stub server while the local tables from the first login stay in
        // place.
        restart();
        LoginActivity l = start();
        waitForNext(MarkerDemoActivity.class);
        // No show-error runnable may remain queued on the login screen's handler once the map is
        // open.
        assertFalse(l.h_show_err.hasCallbacks(l.r_show_err));
        idle(5000);
        // Takes a baseline after five seconds. The loop then allows up to 40 more idle seconds for
        // at least two further loc.php requests, stopping early once they arrive.
        long n = count("loc.php");
        for (int i = 0; i < 40 && count("loc.php") < n + 2; i++) idle(1000);
        // The full request list is the failure message, so a failing run shows what was actually
        // sent.
        assertTrue(server.requests.toString(), count("loc.php") >= n + 2);
        assertNull(next()); // paid: no server message
    }

    /**
     * paid stays false, so going to the map first shows the server message. After its button the
     * map opens, and ten idle seconds must start nothing more.
     */
    @Test
    public void unpaidAccountMessageShowsOnceThenMap() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(a, "user1", "pass1111");
        click(waitForNext(ValidationDataUserActivity.class), R.id.btn_log_to_map);
        // Consumes the activity started by the map button, so waitForNext finds the message screen
        // that follows it.
        next();
        ShowMsgServerActivity m = waitForNext(ShowMsgServerActivity.class);
        assertEquals(DEBT, text(m, R.id.text_msg));
        click(m, R.id.button2);
        waitForNext(MarkerDemoActivity.class);
        idle(10000);
        assertNull(next());
    }

    /**
     * Raising global[1] to 45, above the installed version code 44 checked in the about test,
     * forces the update screen instead of the profile. Its button must start one ACTION_VIEW
     * intent with the download address, and nothing may follow.
     */
    @Test
    public void serverMinimumAboveOwnVersionForcesUpdate() throws Exception {
        server.global[1] = "45";
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "user1", "pass1111");
        UpdateAppActivity u = waitForNext(UpdateAppActivity.class);
        assertEquals("bug fixes", text(u, R.id.text_changelog));
        click(u, R.id.btn_update_app);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://download.example/tracker.apk", i.getAction() + " " + i.getDataString());
        idle(2000);
        assertNull(next());
    }

    /**
     * These must match the app's strings character for character, including the double space
     * inside WRONG and the line breaks and spaces in the escaped DEBT.
     */
    private static final String WRONG = "نام کاربری یا رمز عبور اشتباه است  لطفا مجدد تلاش کنید";
    private static final String NO_NET = "این برنامه نیاز به اینترنت دارد . لطفا فعال بودن اینترنت گوشی خود رو چک کنید";
    private static final String DEBT = "\u067e\u06cc\u0627\u0645 \u0633\u0631\u0648\u0631 : \n\n \u0647\u0634\u062f\u0627\u0631 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0628\u0647 \u0639\u0644\u062a \u0628\u062f\u0647\u06cc \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0645\u0633\u062f\u0648\u062f \u0634\u0648\u062f . \u0644\u0637\u0641\u0627 \u062c\u0647\u062a \u0631\u0641\u0639 \u0645\u0634\u06a9\u0644 \u0628\u0627 \u0634\u0645\u0627\u0631\u0647 \u0632\u06cc\u0631 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f  \n   +989000000001";
}
