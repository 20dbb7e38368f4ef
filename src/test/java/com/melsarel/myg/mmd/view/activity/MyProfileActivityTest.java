/*
 * Robolectric tests for MyProfileActivity and ProfileFragment against the test server reached
 * through Shop, with a customer signed in before each test. open() builds the screen and waits
 * until the name, the privilege points and either an address or the no-address label are shown.
 * Its static helpers text, click and shown are also used by MyAccountSpecialActivityTest. Tests
 * change server data through WebClient, for example by adding an address, then reopen the screen
 * to see the change. Shop.server().failNext makes a single reply fail.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.view.fragment.ProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screen as the drawer opens it for a signed-in customer: profile, addresses and
 * privilege points, editing, password change, phone verification and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
    /**
     * The same stored preferences the app reads, used to plant an expired token and to check what
     * logout clears.
     */
    private final PreferencesManager preferences = new PreferencesManager(RuntimeEnvironment.getApplication());
    /**
     * The email that Shop.signIn returns, checked against the email field and used to log in with
     * the new password.
     */
    private String email;

    @Before
    public void signIn() throws Exception {
        email = Shop.signIn();
    }

    static MyProfileActivity open() {
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class)).setup().get();
        // Either an address or the no-address label counts, so open() works both with and without
        // a saved address.
        Shop.idleUntil(() -> text(activity, R.id.tv_name).length() > 0 && text(activity, R.id.tv_previlagepoint).length() > 0
                && (shown(activity, R.id.tv_no_address) || text(activity, R.id.editText_address).length() > 0));
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks as a user would, then lets ButterKnife's click debouncing reset. */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Posts one address for the signed-in customer through the service, outside the screen; a
     * screen opened afterwards shows it in both address fields.
     */
    private void addAddress() throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("firstname", "Asha");
        address.addProperty("lastname", "Nair");
        address.addProperty("street", "1 MG Road");
        address.addProperty("city", "Kochi");
        address.addProperty("postcode", "682001");
        new WebClient().getService().addAddress(address, preferences.getString("login_token")).execute();
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsProfileAddressesAndPoints() throws Exception {
        MyProfileActivity activity = open();
        assertEquals("Test", text(activity, R.id.editText_fname));
        assertEquals("Customer", text(activity, R.id.editText_lname));
        assertEquals(email, text(activity, R.id.editText_email));
        assertEquals("Test Customer", text(activity, R.id.tv_name));
        // A new customer has zero points, and opening the screen stores them under cus_privilege.
        assertEquals("0", text(activity, R.id.tv_previlagepoint));
        assertEquals("0", preferences.getString("cus_privilege"));
        assertTrue(shown(activity, R.id.tv_no_address) && shown(activity, R.id.tv_no_s_address));
        assertFalse(shown(activity, R.id.editText_address) || shown(activity, R.id.editText_s_address));

        // After the address is added, a new screen shows it as both address and shipping address:
        // the name line first, then the street, then city, postcode and country.
        addAddress();
        activity = open();
        assertFalse(shown(activity, R.id.tv_no_address) || shown(activity, R.id.tv_no_s_address));
        assertTrue(text(activity, R.id.editText_address).startsWith("Asha Nair\n"));
        assertTrue(text(activity, R.id.editText_s_address).contains("1 MG Road \nKochi - 682001, IN"));
    }

    @Test
    public void invalidTokenLogsOut() {
        preferences.setString("login_token", "expired");
        // Built without an explicit intent, unlike open().
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        // Once the token is rejected the screen finishes itself, starts registration with isForced
        // set, and stores login_stat as "0".
        Shop.idleUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isForced", false));
        assertEquals("0", preferences.getString("login_stat"));
    }

    @Test
    public void editsAndSavesProfile() {
        MyProfileActivity activity = open();
        EditText first = activity.findViewById(R.id.editText_fname);
        EditText last = activity.findViewById(R.id.editText_lname);
        // Editing the last name turns on touch focus and swaps logout for update. A name made only
        // of blanks is rejected with an error, and update stays shown.
        click(activity.findViewById(R.id.img_edit_item_lname));
        assertTrue(last.isFocusableInTouchMode() && shown(activity, R.id.btn_update) && !shown(activity, R.id.btn_logout));
        last.setText(" ");
        click(activity.findViewById(R.id.btn_update));
        assertEquals("field cannot be empty", last.getError());
        assertTrue(shown(activity, R.id.btn_update));

        click(activity.findViewById(R.id.img_edit_item_fname));
        first.setText("Asha");
        last.setText("Nair");
        click(activity.findViewById(R.id.btn_update));
        // Success shows in the name label, brings back logout and makes the fields non-focusable;
        // a new screen confirms the server kept the name.
        Shop.idleUntil(() -> text(activity, R.id.tv_name).equals("Asha Nair"));
        assertTrue(shown(activity, R.id.btn_logout) && !shown(activity, R.id.btn_update));
        assertFalse(first.isFocusable());
        assertEquals("Asha Nair", text(open(), R.id.tv_name));
    }

    @Test
    public void changesPassword() throws Exception {
        MyProfileActivity activity = open();
        // The password dialog checks input locally first: a new password of letters only gets an
        // error, and a mismatched confirmation is reported on the new-password field.
        click(activity.findViewById(R.id.img_edit_item_password));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText old = dialog.findViewById(R.id.edt_oldpass);
        EditText newPass = dialog.findViewById(R.id.edt_newpass);
        EditText confirm = dialog.findViewById(R.id.edt_c_newpass);
        old.setText("Secret123");
        newPass.setText("abcdefgh");
        click(dialog.findViewById(R.id.btn_change_pass));
        assertNotNull(newPass.getError());
        newPass.setText("abc1234!");
        confirm.setText("abc1234?");
        click(dialog.findViewById(R.id.btn_change_pass));
        assertEquals("passwords does not match", newPass.getError());

        // A wrong current password is rejected by the server, and the dialog stays open for
        // another try.
        old.setText("Wrong123");
        confirm.setText("abc1234!");
        click(dialog.findViewById(R.id.btn_change_pass));
        Shop.idleUntil(() -> "current password invalid".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        // With the right current password, the dialog closes on success.
        old.setText("Secret123");
        click(dialog.findViewById(R.id.btn_change_pass));
        Shop.idleUntil(() -> "password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // Logging in with the new password through the service shows the change reached the
        // server; getSuccess must be 1.
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", "abc1234!");
        assertEquals(1, (int) new WebClient().getService().customerLogin(login).execute().body().getSuccess());
    }

    @Test
    public void verifiesPhone() {
        MyProfileActivity activity = open();
        EditText mobile = activity.findViewById(R.id.editText_mob);
        click(activity.findViewById(R.id.img_edit_item_mobile));
        assertTrue(mobile.isFocusableInTouchMode());
        // A five-digit number fails validation, and no screen is started.
        mobile.setText("98765");
        click(activity.findViewById(R.id.btn_verify_phone));
        assertNotNull(mobile.getError());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Builds a ten-digit number starting with 9 that differs from run to run: if nanoTime %
        // 999999999 is 12345, the number is 9000012345.
        String number = String.valueOf(9000000000L + System.nanoTime() % 999999999L);
        mobile.setText(number);
        click(activity.findViewById(R.id.btn_verify_phone));
        // peek leaves the intent queued, so getNextStartedActivity on the next line can still take
        // it.
        Shop.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent otp = shadowOf(activity).getNextStartedActivity();
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals(number, otp.getStringExtra("mobile"));
        assertNotNull(Shop.server().lastOtp(number));
    }

    @Test
    public void errorRepliesLeaveTheScreenWithAMessage() throws Exception {
        // With customerinfo failing, open() cannot be used because its wait needs the name label,
        // so Shop.settle is used instead.
        Shop.server().failNext("customerinfo", 500);
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyProfileActivity.class)).setup().get();
        Shop.settle();
        click(activity.findViewById(R.id.img_edit_item_mobile));
        ((EditText) activity.findViewById(R.id.editText_mob)).setText("9000000001");
        // A failed resendotp reply must leave the something-wrong message on the screen.
        Shop.server().failNext("resendotp", 500);
        click(activity.findViewById(R.id.btn_verify_phone));
        ForgotPassActivityTest.waitForText(activity, activity.getString(R.string.error_message_something_wrong));
    }

    @Test
    public void logsOut() {
        MyProfileActivity activity = open();
        // Cancelling the confirmation keeps the screen open and the customer signed in.
        click(activity.findViewById(R.id.btn_logout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shop.settle();
        assertFalse(activity.isFinishing());
        assertEquals("1", preferences.getString("login_stat"));

        // Confirming finishes the screen, opens registration and resets the stored session. The
        // ids and flags become "0", and the token, name and points become empty; the joined string
        // equals "" only if all three are empty.
        click(activity.findViewById(R.id.btn_logout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.idleUntil(activity::isFinishing);
        assertEquals(RegistrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Logged out !", ShadowToast.getTextOfLatestToast());
        assertEquals("0", preferences.getString("login_stat"));
        assertEquals("0", preferences.getString("is_first_time"));
        assertEquals("0", preferences.getString("cus_id"));
        assertEquals("", preferences.getString("login_token") + preferences.getString("cus_name") + preferences.getString("cus_privilege"));
    }

    /** ProfileFragment, the fragment form of this screen: error replies and an address added later. */
    @Test
    public void profileFragmentOutlivesErrorRepliesAndShowsAnAddedAddress() throws Exception {
        // The fragment is hosted in a bare FragmentActivity given AppTheme. With customerinfo
        // failing, the loading view must still go away and the first name must stay empty.
        Shop.server().failNext("customerinfo", 500);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        ProfileFragment fragment = new ProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shop.idleUntil(() -> !shown(host, R.id.rl_loading_view));
        assertEquals("", text(host, R.id.editText_fname));

        // Calling callWebservice again, this time without a failure, shows the no-address label.
        fragment.callWebservice();
        Shop.idleUntil(() -> shown(host, R.id.tv_no_address));
        addAddress();
        // A result with request code 44 and RESULT_OK must bring the newly added address into both
        // address fields.
        fragment.onActivityResult(44, Activity.RESULT_OK, null);
        Shop.idleUntil(() -> text(host, R.id.editText_address).length() > 0);
        assertTrue(shown(host, R.id.editText_address) && shown(host, R.id.editText_s_address));
        assertFalse(shown(host, R.id.tv_no_address) || shown(host, R.id.tv_no_s_address));

        // Updating the profile while updateprofile fails must show the something-wrong message.
        click(host.findViewById(R.id.img_edit_item_fname));
        Shop.server().failNext("updateprofile", 500);
        click(host.findViewById(R.id.btn_update));
        ForgotPassActivityTest.waitForText(host, host.getString(R.string.error_message_something_wrong));
    }
}
