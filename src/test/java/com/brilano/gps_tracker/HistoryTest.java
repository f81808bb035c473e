/*
 * Drives the history flow end to end under Robolectric. It logs in, opens the map and the range
 * screen (SetDateLogActivity), and then HistoryActivity's replay. Each test first adds its own
 * records to the test server. The helpers set the range screen's picker wheels, read back the
 * markers, action bar and button icons, and touch the speed chart at the screen position of a
 * chosen point. A last test checks the Jalali conversion at year and half-year boundaries on its
 * own.
 */
package com.brilano.gps_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


public class HistoryTest extends AppTest {
    /** A paid account: no server message over these screens. */
    {
        paid = true;
    }

    /** Logs in as user1, goes to the map and taps the history button. */
    private SetDateLogActivity range() throws Exception {
        // Logs in, opens the map, taps the history button and waits for the range screen to start.
        click(toMap(), R.id.imgbtn_history);
        return waitForNext(SetDateLogActivity.class);
    }

    /** Taps a field and sets the picker it opens, as a user turning its wheels and pressing OK. */
    private static void pick(Activity a, int field, int... values) {
        click(a, field);
        // The picker is a framework DialogFragment, so it is found through getFragmentManager, not
        // the support manager.
        AlertDialog d = (AlertDialog) ((DialogFragment) a.getFragmentManager().findFragmentByTag("")).getDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // The search is depth-first, so wheels come in layout order: year, month, day or hour,
        // minute.
        find(d.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        // Pressing OK and then idling lets the chosen value reach the field before the next step.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void find(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * A fixed tail of 20 telemetry fields added after the speed of every record the tests create;
     * no assertion reads these values.
     */
    private static final String TELEMETRY = "|1200,15000,3,41,125,1,9,12,20,35,0,50000,3600,12,44,90,45,25,0,0";

    /** Chooses 1402/08/day from..to (HHmm) with the pickers. */
    private static void choose(SetDateLogActivity s, int day, int from, int to) {
        // The custom-range radio must be chosen first. Times are HHmm, so 800 gives 8 and 0
        // (08:00) and 2359 gives 23 and 59.
        click(s, R.id.rb_selectdate);
        pick(s, R.id.textview_date_start, 1402, 8, day);
        pick(s, R.id.textview_time_start, from / 100, from % 100);
        pick(s, R.id.textview_date_end, 1402, 8, day);
        pick(s, R.id.textview_time_end, to / 100, to % 100);
    }

    private static void load(SetDateLogActivity s, int day, int from, int to) {
        // OK then sends the range to the server.
        choose(s, day, from, to);
        click(s, R.id.btn_ok);
    }

    private static String day(long millis) {
        String[] j = JalaliCalendar.getJalaliDate(new Date(millis)).split("/");
        // Pads month and day to match the fields, so 1402/8/15 becomes 1402/08/15.
        return String.format("%s/%02d/%02d", j[0], Integer.parseInt(j[1]), Integer.parseInt(j[2]));
    }

    private static String hhmm(long millis) {
        // Uses the default time zone, the same one JalaliCalendar uses.
        return new SimpleDateFormat("HH:mm").format(new Date(millis));
    }

    private static String fields(Activity s) {
        return text(s, R.id.textview_date_start) + " " + text(s, R.id.textview_time_start) + " "
                + text(s, R.id.textview_date_end) + " " + text(s, R.id.textview_time_end);
    }

    @Test
    public void chooseRange() throws Exception {
        SetDateLogActivity s = range();
        // Tapping OK with the default range must already send a loc_h.php request.
        click(s, R.id.btn_ok);
        assertTrue(waitFor(() -> server.requests.contains("loc_h.php")));
        choose(s, 15, 800, 802);
        assertEquals("1402/08/15 08:00 1402/08/15 08:02", fields(s));
        long now;
        String[] got = new String[3];
        // Repeats if the minute changed during the three taps, so that the expected values built
        // from now match what the presets computed.
        do {
            now = System.currentTimeMillis();
            for (int i = 0; i < 3; i++) {
                click(s, new int[]{R.id.rb_today, R.id.rb_yesterday, R.id.rb_1hrago}[i]);
                got[i] = fields(s);
            }
        } while (now / 60000 != System.currentTimeMillis() / 60000);
        String today = day(now), yesterday = day(now - 86400000);
        // "Today" and "yesterday" span 00:00 to 23:59 of their day; "last hour" runs from now
        // minus 3600000 ms to now, and its start may fall on the previous day.
        assertEquals(today + " 00:00 " + today + " 23:59", got[0]);
        assertEquals(yesterday + " 00:00 " + yesterday + " 23:59", got[1]);
        assertEquals(day(now - 3600000) + " " + hhmm(now - 3600000) + " " + today + " " + hhmm(now), got[2]);
        // With the last-hour preset chosen, tapping the start date opens no picker.
        click(s, R.id.textview_date_start);
        assertNull(s.getFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void loadTrack() throws Exception {
        // Adds 10001 records on 1402/08/16, one a second from 00:00:00 (i = 0) to 02:46:40 (i =
        // 10000: 2 h, 46 min, 40 s).
        for (int i = 0; i <= 10000; i++)
            server.add(String.format("rec|358899051234567|14020816%02d%02d%02d|35700000|51400000|10", i / 3600, i / 60 % 60, i % 60) + TELEMETRY);
        SetDateLogActivity s = range();
        // Day 14 has no records, so a toast must follow and no screen may open.
        load(s, 14, 0, 2359);
        assertTrue(waitFor(() -> "داده ای ثبت نشده است".equals(ShadowToast.getTextOfLatestToast())));
        idle(1000);
        assertNull(next());

        load(s, 16, 0, 2359);
        // The full day 16 brings a dialog whose positive and neutral buttons are visible, and the
        // row count equals the 10001 records added.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(10001, Globals_value.count_rows_most_get);
        for (int b : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL})
            assertEquals(View.VISIBLE, d.getButton(b).getVisibility());
        // The negative button leaves the range screen in place with a toast.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertEquals("بازه ی زمانی را تغییر دهید ", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // The three-minute range on day 15 opens HistoryActivity with 3 rows from the server's
        // data file.
        load(s, 15, 800, 802);
        waitForNext(HistoryActivity.class);
        assertEquals(3, Globals_value.count_rows_most_get);
    }

    private static String name(Drawable d) {
        // The name of the resource the drawable was made from, such as "play_stop".
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(shadowOf(d).getCreatedFromResId());
    }

    /** The markers on the map, one a line: icon, title, position. */
    private static String marks(MapView map) {
        StringBuilder b = new StringBuilder();
        for (Overlay o : map.getOverlays())
            if (o instanceof Marker) {
                Marker m = (Marker) o;
                // One line per marker: icon name, title and position to four decimals.
                b.append(String.format("%s %s %.4f,%.4f\n", name(m.getIcon()), m.getTitle(), m.getPosition().getLatitude(), m.getPosition().getLongitude()));
            }
        return b.toString();
    }

    /** The action bar's date, time and speed, and the position seekbar. */
    private static String state(HistoryActivity h) {
        // The action bar's custom text (date, time and speed), then " @" and the position
        // seekbar's progress.
        return ((TextView) h.getSupportActionBar().getCustomView()).getText() + " @" + ((SeekBar) h.findViewById(R.id.seekBar)).getProgress();
    }

    private static String icon(Activity a, int id) {
        return name(((ImageView) a.findViewById(id)).getDrawable());
    }

    /** Touches the chart where the point (record, speed) is drawn, for records 0..8 and speeds 0..100. */
    private static void touch(LineChart c, float record, float speed) {
        // The chart area is inset 16 dp on each side. For record 3 and speed 100, x is the pad
        // plus 3/8 of the inner width, and y = height − pad − (height − 2·pad) = pad, the top of
        // the area.
        float pad = 16 * c.getResources().getDisplayMetrics().density;
        float x = pad + record / 8 * (c.getWidth() - 2 * pad), y = c.getHeight() - pad - speed / 100 * (c.getHeight() - 2 * pad);
        // A down followed by an up at the same point counts as a tap.
        c.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        c.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void replay() throws Exception {
        // Adds six records from 08:03 to 08:08 at one position; 08:03 has speed 100 and the others
        // 0.
        for (int i = 3; i <= 8; i++)
            server.add("rec|358899051234567|1402081508" + String.format("%02d", i) + "00|35702500|51404000|" + (i == 3 ? 100 : 0) + TELEMETRY);
        load(range(), 15, 800, 808);
        HistoryActivity h = waitForNext(HistoryActivity.class);
        MapView map = h.findViewById(R.id.mapview);
        // The route is drawn once the map holds five overlays: four markers and the track line.
        assertTrue(waitFor(() -> map.getOverlays().size() == 5));
        String route = "start 1402/08/15_08:00:00 35.7000,51.4000\nstop null 35.7025,51.4040\n"
                + "end 1402/08/15_08:08:00 35.7025,51.4040\nup2 null 0.0000,0.0000\n";
        assertEquals(route, marks(map));
        Polyline line = (Polyline) map.getOverlays().get(4);
        // The 08:00 to 08:08 range gives 9 track points, all inside the visible box, so the map
        // fits the whole track.
        assertEquals(9, line.getActualPoints().size());
        for (GeoPoint p : line.getActualPoints()) assertTrue(map.getBoundingBox().contains(p));

        SeekBar pos = h.findViewById(R.id.seekBar), pace = h.findViewById(R.id.seekBar_speed);
        ImageView needle = h.findViewById(R.id.image_rotate);
        int still = needle.getDrawable().getIntrinsicWidth();
        // Pace 1 shows as "1 X".
        pace.setProgress(1);
        assertEquals("1 X", text(h, R.id.text_speed));
        click(h, R.id.imgbtn_start_stop);
        assertEquals("play_stop", icon(h, R.id.imgbtn_start_stop));
        // Playing for 1.7 s reaches 08:03 at progress 33 and adds an up4 marker at the playback
        // position, and the speed needle's drawable changes.
        idle(1700);
        click(h, R.id.imgbtn_start_stop);
        assertEquals("play_start", icon(h, R.id.imgbtn_start_stop));
        assertEquals("1402/08/15_08:03:00  speed:100 @33", state(h));
        assertEquals(route + "up4 null 35.7025,51.4040\n", marks(map));
        assertNotEquals(still, needle.getDrawable().getIntrinsicWidth());
        // While paused, two more seconds must not move the playback.
        idle(2000);
        assertEquals("1402/08/15_08:03:00  speed:100 @33", state(h));
        pos.setProgress(50);
        assertEquals("1402/08/15_08:05:00  speed:0 @50", state(h));

        // Chart mode hides the needle and reports the track's highest speed, 100 from the 08:03
        // record.
        click(h, R.id.imgbtn_icon_chart);
        LineChart chart = h.findViewById(R.id.speed_chart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(View.GONE, needle.getVisibility());
        assertEquals("max speed : 100", chart.getDescription().getText());
        idle(100);
        // Touching a chart point moves the playback to that record, with its progress.
        touch(chart, 3, 100);
        assertEquals("1402/08/15_08:03:00  speed:100 @25", state(h));
        touch(chart, 0, 0);
        assertEquals("1402/08/15_08:01:00  speed:40 @0", state(h));

        click(h, R.id.imgbtn_following);
        assertEquals("not_following", icon(h, R.id.imgbtn_following));
        // With following off and pace 100, playback runs to the last record at progress 100. The
        // map must then be centred on that record's position.
        pace.setProgress(100);
        click(h, R.id.imgbtn_start_stop);
        assertTrue(waitFor(() -> "play_start".equals(icon(h, R.id.imgbtn_start_stop))));
        assertEquals("1402/08/15_08:08:00  speed:0 @100", state(h));
        idle(1000);
        assertEquals(35.7025, map.getMapCenter().getLatitude(), 1e-4);
        assertEquals(51.4040, map.getMapCenter().getLongitude(), 1e-4);
        click(h, R.id.imgbtn_following);
        assertEquals("following", icon(h, R.id.imgbtn_following));

        // The layers button switches between satellite and default.
        click(h, R.id.btn_map_layers);
        assertEquals("ic_satellite", icon(h, R.id.btn_map_layers));
        click(h, R.id.btn_map_layers);
        assertEquals("ic_default", icon(h, R.id.btn_map_layers));
    }

    @Test
    public void oneRecordTrackPlays() throws Exception {
        // A range of one minute must still start playback.
        load(range(), 15, 800, 800);
        HistoryActivity h = waitForNext(HistoryActivity.class);
        idle(500);
        click(h, R.id.imgbtn_start_stop);
        assertEquals("play_stop", icon(h, R.id.imgbtn_start_stop));
    }

    @Test
    public void back() throws Exception {
        SetDateLogActivity s = range();
        load(s, 15, 800, 802);
        HistoryActivity left = waitForNext(HistoryActivity.class);
        // Once HistoryActivity starts, the range screen has no pending runnable on its handler.
        assertFalse(s.h.hasCallbacks(s.r));
        click(left, R.id.imageButton_back);
        s = next();
        // Going back leaves no pending error runnable in the history screen. The new range screen
        // shows the previous range with the custom-range radio checked.
        assertFalse(left.h_show_err.hasCallbacks(left.r_show_err));
        assertEquals("1402/08/15 08:00 1402/08/15 08:02", fields(s));
        assertTrue(((RadioButton) s.findViewById(R.id.rb_selectdate)).isChecked());
        click(s, R.id.btn_ok);
        HistoryActivity h = waitForNext(HistoryActivity.class);
        ((ViewGroup) h.findViewById(R.id.linearLayout)).getChildAt(5).performClick();
        assertEquals(MarkerDemoActivity.class, next().getClass());
    }

    @Test
    public void jalaliEdges() {
        // Each case is a Gregorian date and its expected Jalali date. They cover the day before
        // and the first day of 1403, the 30th of Esfand in the leap years 1403 and 1399, the
        // change from 31-day to 30-day months, and the 1402/8/15 date used by the track tests.
        String[] cases = {"2024-03-19 1402/12/29", "2024-03-20 1403/1/1", "2025-03-20 1403/12/30", "2025-03-21 1404/1/1",
                "2021-03-20 1399/12/30", "2023-09-22 1402/6/31", "2023-09-23 1402/7/1", "2023-11-06 1402/8/15"};
        for (String c : cases) {
            // Local noon keeps each date clear of day edges whatever the default time zone is.
            Date noon = Date.from(LocalDate.parse(c.substring(0, 10)).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant());
            assertEquals(c, c.substring(0, 11) + JalaliCalendar.getJalaliDate(noon));
        }
    }
}
