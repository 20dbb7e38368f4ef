/*
 * Reaches ForgotPassActivity the way a user does: RegistrationActivity's login page is opened, its
 * forgot-password button is clicked, and the activity is built from the intent that click starts.
 * Clicks go through RegistrationActivityTest's helpers. Results are awaited either with
 * Shop.idleUntil or with waitForText, which also advances the main looper's clock because Snackbar
 * text appears only after it animates in. Server failures are armed with failNext right before the
 * click they target.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.mmd.view.fragment.LoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Password reset, opened from the sign-in page, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPassActivityTest {

    @Before
    public void setUp() {
        Shop.server();
    }

    /** Opens the screen as the sign-in page's "forgot password" does. */
    private static ForgotPassActivity open() {
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // Runs the main-looper work queued by setup before the login page is looked up.
        shadowOf(getMainLooper()).idle();
        RegistrationActivityTest.click(RegistrationActivityTest.page(registration, LoginFragment.class), R.id.btn_forgot_password);
        Intent intent = shadowOf(registration).getNextStartedActivity();
        // The component check confirms that the button leads here before the activity is built
        // from that intent.
        assertEquals(ForgotPassActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ForgotPassActivity.class, intent).setup().get();
    }

    /** Runs the app, its clock too (a Snackbar animates in), until the text is on the screen. */
    static void waitForText(Activity activity, String text) throws InterruptedException {
        // Up to 100 rounds, each advancing the app clock by 100 ms and sleeping 50 ms for
        // off-thread work: at most about 10 s of app time and 5 s of real time. The final
        // assertion reports the missing text.
        for (int i = 0; i < 100 && !shows(activity.getWindow().getDecorView(), text); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(text, shows(activity.getWindow().getDecorView(), text));
    }

    private static boolean shows(View view, String text) {
        // The whole text must match, and the view and its ancestors must be shown; a hidden match
        // returns false, but its siblings are still searched.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void resetShowsConfirmationThenBackToLogin() {
        ForgotPassActivity activity = open();
        ((EditText) activity.findViewById(R.id.editText_email)).setText("test@example.com");
        RegistrationActivityTest.click(activity.getWindow().getDecorView(), R.id.btn_reset_pass);
        // Success hides the form and shows the confirmation with the address it was sent to.
        Shop.idleUntil(() -> activity.findViewById(R.id.pass_reset_confirmed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.forgot_pass_form).getVisibility());
        assertEquals("We have just sent an email to test@example.com",
                ((TextView) activity.findViewById(R.id.tv_success_msg)).getText().toString());

        RegistrationActivityTest.click(activity.getWindow().getDecorView(), R.id.btn_goto_login);
        // Going back to login finishes this activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void badAndUnknownEmailsAreRefused() throws InterruptedException {
        ForgotPassActivity activity = open();
        EditText email = activity.findViewById(R.id.editText_email);
        email.setText("not an email");
        RegistrationActivityTest.click(activity.getWindow().getDecorView(), R.id.btn_reset_pass);
        // A malformed address is rejected locally, with no request.
        assertEquals("email is not valid", email.getError().toString());

        // This address passes the format check, so the server answers that it has no such account,
        // and the confirmation stays hidden.
        email.setText("Nobody@mail-2.example.co.in");
        RegistrationActivityTest.click(activity.getWindow().getDecorView(), R.id.btn_reset_pass);
        waitForText(activity, "No account found with this email address.");
        assertEquals(View.GONE, activity.findViewById(R.id.pass_reset_confirmed).getVisibility());

        // The same address is sent again with a server error armed, which shows the generic error
        // text.
        Shop.server().failNext("passwordforgot", 500);
        RegistrationActivityTest.click(activity.getWindow().getDecorView(), R.id.btn_reset_pass);
        waitForText(activity, activity.getString(R.string.error_message_something_wrong));
    }
}
