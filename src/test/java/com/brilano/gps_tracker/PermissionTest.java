/*
 * Tests the permission gate that MainActivity opens. It checks which permissions
 * PermissionActivity requests, that asking again and the manual-settings screen both lead back to
 * the gate, and that granting the permissions opens LoginActivity.
 */
package com.brilano.gps_tracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class PermissionTest extends AppTest {
    /**
     * Eight permissions are asked at once, and with none granted nothing starts within a second.
     * The retry button must send a new request for the same set. After allow(), login must open
     * within 600 ms and the gate's pending permission check must be removed.
     */
    @Test
    public void gateAsksUntilGrantedThenOpensLogin() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        PermissionActivity p = next();
        assertNotNull(p.findViewById(R.id.btn_perimission));
        ShadowActivity.PermissionsRequest first = shadowOf(p).getLastRequestedPermission();
        assertEquals(8, first.requestedPermissions.length);
        idle(1000);
        assertNull(next());

        click(p, R.id.btn_perimission);
        assertNotSame(first, shadowOf(p).getLastRequestedPermission());
        assertArrayEquals(first.requestedPermissions, shadowOf(p).getLastRequestedPermission().requestedPermissions);

        click(p, R.id.btn_dasti);
        PermissionDasti d = next();
        click(d, R.id.btn_ok);
        p = next();
        allow(p);
        idle(600);
        assertEquals(LoginActivity.class, next().getClass());
        assertFalse(p.h_permission.hasCallbacks(p.r_permission));
    }

    @Test
    public void locationAloneStillAsksForTheRest() throws Exception {
        // With fine location already granted, the request must leave it out yet still be made for
        // the rest before login opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(MainActivity.class).setup();
        PermissionActivity p = next();
        assertNotNull(p.findViewById(R.id.btn_perimission));
        assertFalse(Arrays.asList(shadowOf(p).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        allow(p);
        idle(600);
        assertEquals(LoginActivity.class, next().getClass());
    }
}
