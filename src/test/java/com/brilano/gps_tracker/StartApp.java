package com.brilano.gps_tracker;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** The start command: launches the app as the system would and prints the first screen that waits for the user. */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Activity n = a; n != null; n = next()) {
            a = n;
            if (shadowOf(a).getLastRequestedPermission() != null) allow(a);
            idle(1000);
        }
        System.out.println("Screen: " + a.getClass().getSimpleName());
        System.out.print(texts(a.getWindow().getDecorView()));
    }
}
