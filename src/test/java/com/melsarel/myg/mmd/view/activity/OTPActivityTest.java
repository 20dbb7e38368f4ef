/*
 * Drives the code-entry screen for a freshly registered mobile number. setUp registers the
 * customer through the app's web client, open() starts the screen with that number, and enter()
 * fills the four digit boxes and presses verify. The tests check that a correct code closes the
 * screen with a toast and that a short or wrong code leaves it open with an error. They also check
 * that the resend link appears after the countdown and restarts it, and that error replies to
 * verify or resend show a message.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.webservice.WebClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mobile number verification: the code the server sent (read as Shop.server().lastOtp), a wrong
 * code, and a resend once the countdown is over.
 */
@RunWith(RobolectricTestRunner.class)
public class OTPActivityTest {
    /**
     * Set anew in each setUp, so every test registers and verifies its own number.
     */
    private String mobile;

    /** Registers a customer with a new mobile number, for which the server makes a code. */
    @Before
    public void setUp() throws Exception {
        Shop.server();
        // Builds a ten-digit number starting with 7 from the clock, so repeated runs don't
        // register the same mobile. For example, a nanoTime of 123456789012 leaves 456789012,
        // giving 7456789012.
        mobile = String.valueOf(7000000000L + System.nanoTime() % 1000000000L);
        JsonObject customer = new JsonObject();
        customer.addProperty("firstname", "Otp");
        customer.addProperty("lastname", "Customer");
        customer.addProperty("email", "otp" + mobile + "@example.com");
        customer.addProperty("password", "Secret123");
        customer.addProperty("mobile", mobile);
        new WebClient().getService().customerRegistration(customer).execute();
    }

    /** Opens the screen as MyProfileActivity does. */
    private OTPActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class).putExtra("mobile", mobile);
        return Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
    }

    private static void enter(OTPActivity activity, String code) {
        int[] digits = {R.id.et_digit_1, R.id.et_digit_2, R.id.et_digit_3, R.id.et_digit_4};
        // Puts one character of the code in each box in order and clears the boxes past the code's
        // end, so a three-character code leaves the fourth box empty.
        for (int i = 0; i < digits.length; i++) {
            ((EditText) activity.findViewById(digits[i])).setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
        RegistrationActivityTest.click(activity.getWindow().getDecorView(), R.id.btn_verify);
    }

    @Test
    public void serverCodeVerifies() {
        OTPActivity activity = open();
        // The screen shows the number from the intent extra behind a +91- prefix.
        assertEquals("+91-" + mobile, ((TextView) activity.findViewById(R.id.tv_mob)).getText().toString());
        enter(activity, Shop.server().lastOtp(mobile));
        Shop.idleUntil(activity::isFinishing);
        assertEquals("Your account has been created successfully.\nPlease login to access", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrWrongCodeIsRefusedAndResendRestartsCountdown() throws InterruptedException {
        OTPActivity activity = open();
        String code = Shop.server().lastOtp(mobile);
        enter(activity, code.substring(0, 3));
        ForgotPassActivityTest.waitForText(activity, activity.getString(R.string.error_message_empty_fields));
        // Picks a four-digit code that surely differs from the real one: 1001 if the server's code
        // is 1000, otherwise 1000.
        enter(activity, code.equals("1000") ? "1001" : "1000");
        ForgotPassActivityTest.waitForText(activity, "Invalid OTP");
        assertFalse(activity.isFinishing());

        View resend = activity.findViewById(R.id.tv_resend_otp);
        assertEquals(View.GONE, resend.getVisibility());
        // Advances the main looper by five minutes, more than the countdown takes, so the timer
        // hides and the resend link shows.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(View.VISIBLE, resend.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_otp_timer).getVisibility());
        resend.performClick();
        Shop.idleUntil(() -> resend.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_otp_timer).getVisibility());
    }

    @Test
    public void errorRepliesOfVerifyAndResendShowAMessage() throws InterruptedException {
        OTPActivity activity = open();
        // The next verify request fails with status 500, and the screen must show the generic
        // error and stay open.
        Shop.server().failNext("checkotp", 500);
        enter(activity, Shop.server().lastOtp(mobile));
        ForgotPassActivityTest.waitForText(activity, activity.getString(R.string.error_message_something_wrong));
        assertFalse(activity.isFinishing());

        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        // The countdown is run out first so the resend link is visible to click.
        Shop.server().failNext("resendotp", 500);
        activity.findViewById(R.id.tv_resend_otp).performClick();
        ForgotPassActivityTest.waitForText(activity, activity.getString(R.string.error_message_something_wrong));
    }
}
