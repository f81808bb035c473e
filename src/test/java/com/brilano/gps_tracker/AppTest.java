package com.brilano.gps_tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import trackerstub.TrackerServer;

/** Runs the app under Robolectric against the stand-in server, one fresh server and fresh globals a test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static Map<Field, Object> initial;
    protected TrackerServer server;
    /** The stand-in answers every account as unpaid; a test sets this for a paid one. */
    protected volatile boolean paid;

    protected TrackerServer server() throws Exception {
        return new TrackerServer(Paths.get("stubs/server/data.txt")) {
            @Override
            protected String accountStatus(Account a) {
                return paid ? "0" : super.accountStatus(a);
            }
        };
    }

    @Before
    public void startServer() throws Exception {
        if (initial == null) {
            initial = new HashMap<>();
            for (Field f : Globals_value.class.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers())) initial.put(f, f.get(null));
        } else {
            for (Map.Entry<Field, Object> e : initial.entrySet()) e.getKey().set(null, e.getValue());
        }
        Globals_value.stk_mode.clear();
        open.clear();
        // The host, not the app: Robolectric would keep every log line of the login worker's loop in memory,
        // and it decodes no media unless told what the engine-start sound is.
        ShadowLog.setCaptureLogsEnabled(false);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.brilano.gps_tracker/" + R.raw.start_car),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        server = server().start();
    }

    /** Stops the server, then the app's threads: one that is inside the JDK (a request ending) is stopped only
     *  once it is out, or after 5 s, since a thread stopped there can leave a lock of the JVM held for every later
     *  test. */
    @SuppressWarnings("deprecation")
    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        for (int i = 0; i < 100; i++) {
            boolean inside = false;
            for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
                StackTraceElement[] s = e.getValue();
                if (e.getKey() == Thread.currentThread() || Arrays.stream(s).noneMatch(f -> f.getClassName().startsWith("com.brilano.gps_tracker")))
                    continue;
                if (i == 99 || s[0].getClassName().startsWith("com.brilano.gps_tracker")
                        || (s[0].getClassName().equals("java.lang.Thread") && s[0].getMethodName().equals("sleep")))
                    e.getKey().stop();
                else
                    inside = true;
            }
            if (!inside) break;
            Thread.sleep(50);
        }
    }

    /** Lets the app's handlers, background requests and timers run until the condition holds (or 15 s pass). */
    protected static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    protected static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The activities that next() started and the system has not destroyed yet. */
    private static final List<ActivityController<?>> open = new ArrayList<>();

    /** Starts the activity that the app asked for last, as the system would, and destroys those that finished;
     *  null when there is none. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next() throws Exception {
        Intent i = null, later;
        while ((later = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (later.getComponent() != null) i = later;
        if (i == null) return null;
        Class<T> c = (Class<T>) Class.forName(i.getComponent().getClassName());
        ActivityController<T> started = Robolectric.buildActivity(c, i).setup();
        for (Iterator<ActivityController<?>> it = open.iterator(); it.hasNext(); ) {
            ActivityController<?> o = it.next();
            if (o.get().isFinishing()) {
                o.pause().stop().destroy();
                it.remove();
            }
        }
        open.add(started);
        return started.get();
    }

    /** Waits for the app to start an activity of that class, and starts it. */
    protected static <T extends Activity> T waitForNext(Class<T> c) throws Exception {
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(c.getName());
        });
        T a = next();
        if (a == null || a.getClass() != c)
            throw new AssertionError("expected " + c.getSimpleName() + " but got " + (a == null ? "nothing" : a.getClass().getSimpleName()));
        return a;
    }

    /** Grants what the activity asked for, as a user tapping Allow would, and answers it. */
    protected static void allow(Activity a) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        int[] granted = new int[r.requestedPermissions.length];
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, granted);
    }

    /** Types the name and password on the login screen and taps login. */
    protected static void login(LoginActivity l, String user, String pass) {
        ((EditText) l.findViewById(R.id.editText_username)).setText(user);
        ((EditText) l.findViewById(R.id.editText_password)).setText(pass);
        click(l, R.id.btn_login);
    }

    /** Logs in as user1 and opens the map, once the server settings that the login asks for again have come
     *  (their reply leaves whatever page is open). */
    protected MarkerDemoActivity toMap() throws Exception {
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "user1", "pass1111");
        click(waitForNext(ValidationDataUserActivity.class), R.id.btn_log_to_map);
        MarkerDemoActivity m = next();
        waitFor(() -> server.requests.stream().filter("global_config.php"::equals).count() >= 2);
        idle(1000);
        return m;
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text the view shows, one a line. */
    protected static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText().length() > 0 ? ((TextView) v).getText() : ((TextView) v).getHint();
            if (t != null && t.length() > 0) b.append(t).append('\n');
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
