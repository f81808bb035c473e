/*
 * Tests registration and password reset against the stub server. form() opens the register screen
 * from a fresh login screen, fills every field with a valid user3 entry and applies overrides.
 * Each test then clicks a button, reads the app's alert with alert() and dismisses it with ok().
 * It checks which fields turned red and what the stub recorded in server.accounts and
 * server.mailsSent.
 */
package com.brilano.gps_tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import trackerstub.TrackerServer;

public class RegisterTest extends AppTest {
    /**
     * Opaque ARGB text colours: red marks a field or label that failed a check, black one that
     * passed.
     */
    private static final int RED = 0xFFFF0000, BLACK = 0xFF000000;
    /**
     * Field ids in the same order as the values array in form().
     */
    private static final int[] FORM = {R.id.editText_name, R.id.editText_family, R.id.editText_user_name, R.id.editText_my_pass,
            R.id.editText_my_pass2, R.id.editText_email, R.id.editText_imei, R.id.editText_model, R.id.editText_carname,
            R.id.editText_superviser_number, R.id.editText_simcard_number};

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Opens the form from the login screen and fills it for user3's tracker; changes are pairs of field id and value. */
    private static RegisterActivity form(Object... changes) throws Exception {
        click(login(), R.id.button_register);
        RegisterActivity r = next();
        String[] v = {"محمد", "کریمی", "user3", "pass3333", "pass3333", "reza@example.com", "358899051234569", "TK103", "سمند",
                "09121234569", "09351234569"};
        for (int i = 0; i < FORM.length; i++) set(r, FORM[i], v[i]);
        // changes alternates field id and value, so one pair replaces only that field; an odd
        // count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < changes.length; i += 2) set(r, (Integer) changes[i], (String) changes[i + 1]);
        return r;
    }

    private static void set(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static int colour(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    /** Waits for the app's alert and returns its message. */
    private static String alert() throws InterruptedException {
        // The waitFor result is not checked, so if no alert appears the failure shows up on the
        // next line.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the click's handling finishes before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newAccountRegistersAndLogsIn() throws Exception {
        RegisterActivity r = form();
        click(r, R.id.btn_register);
        assertEquals("ثبت نام شما با موفقیت انجام شد", alert());
        // The stub must store the new account with the submitted name and car.
        TrackerServer.Account a = server.accounts.get("user3");
        assertEquals("محمد", a.name);
        assertEquals("سمند", a.car);
        ok();
        LoginActivity l = next();
        set(l, R.id.editText_username, "user3");
        set(l, R.id.editText_password, "pass3333");
        click(l, R.id.btn_login);
        // The validation screen must include the new username, name and serial.
        String shown = texts(waitForNext(ValidationDataUserActivity.class).getWindow().getDecorView());
        assertTrue(shown, shown.contains("user3") && shown.contains("محمد") && shown.contains("358899051234569"));
    }

    @Test
    public void failedLocalCheckIsRedAndNamedAndNotPosted() throws Exception {
        // Two errors at once: mismatched passwords and a 14-digit serial. The alert names only the
        // password error, yet both password fields, the serial field and their labels turn red.
        // After the password is fixed, the serial error is named and only its field stays red.
        RegisterActivity r = form(R.id.editText_my_pass2, "pass4444", R.id.editText_imei, "35889905123456");
        click(r, R.id.btn_register);
        assertEquals("پیغام سیستم: کلمه عبور و تکرار آن با هم برابر نیستن.\nفیلد های قرمز رنگ نیاز به تصحیح دارند", alert());
        for (int id : new int[]{R.id.editText_my_pass, R.id.editText_my_pass2, R.id.textView_my_pass2, R.id.editText_imei, R.id.textView_imei})
            assertEquals(RED, colour(r, id));
        assertEquals(BLACK, colour(r, R.id.editText_name));
        ok();
        set(r, R.id.editText_my_pass2, "pass3333");
        click(r, R.id.btn_register);
        assertTrue(alert().startsWith("پیغام سیستم: لطفا سریال دستگاه را دوباره وارد کنین. تعداد ارقام باید 15 رقم باشد."));
        assertEquals(BLACK, colour(r, R.id.editText_my_pass2));
        assertEquals(RED, colour(r, R.id.editText_imei));
        idle(1000);
        // Exactly two alerts were shown, and the stub holds no account for user3.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(server.accounts.containsKey("user3"));
    }

    @Test
    public void serverVerdictIsShownOnItsField() throws Exception {
        // A 15-digit serial passes the local check but is rejected by the stub, which colours the
        // serial field and label red. A second try with user1's existing username and serial gets
        // the duplicate message, which shows the stored email masked, and the serial field turns
        // black again.
        RegisterActivity r = form(R.id.editText_imei, "358899051234560");
        click(r, R.id.btn_register);
        assertTrue(alert().startsWith("پیغام سیستم : نام کاربری یا imei دستگاه اشتباه میباشد"));
        assertEquals(RED, colour(r, R.id.editText_imei));
        assertEquals(RED, colour(r, R.id.textView_imei));
        assertFalse(server.accounts.containsKey("user3"));
        ok();

        set(r, R.id.editText_user_name, "user1");
        set(r, R.id.editText_imei, "358899051234567");
        click(r, R.id.btn_register);
        String m = alert();
        assertTrue(m, m.startsWith("پیغام سیستم : این نام کاربری و IMEI قبلا یا ایمیل ali***@example.comثبت نام شده است"));
        assertEquals(BLACK, colour(r, R.id.editText_imei));
    }

    @Test
    public void resetMailsOnlyKnownAddressesAndGoesBack() throws Exception {
        // A known email gets the success alert and one mail in the stub; an unknown email gets an
        // error alert and no mail.
        click(login(), R.id.btn_forget_pass);
        ResetPassActivity p = next();
        set(p, R.id.edittxt_email, "ali@example.com");
        click(p, R.id.btn_send_email);
        assertEquals("ایمیلی برای شما ارسال شد . لطفا از طریق آن برای تعیین رمز عبور جدید اقدام کنید ", alert());
        assertEquals(List.of("ali@example.com"), server.mailsSent);
        ok();
        set(p, R.id.edittxt_email, "nobody@example.com");
        click(p, R.id.btn_send_email);
        assertEquals("کاربری با این درس ایمیل ثبت نشده است ", alert());
        assertEquals(1, server.mailsSent.size());
        ok();
        set(p, R.id.edittxt_email, "ali@example.com");
        p.findViewById(R.id.btn_send_email).performClick(); // and left before the reply comes
        click(p, R.id.btn_back_msg);
        assertEquals(LoginActivity.class, next().getClass());
        idle(1000);
        // The reply to the request sent just before leaving must not raise an alert once the
        // screen is gone.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
