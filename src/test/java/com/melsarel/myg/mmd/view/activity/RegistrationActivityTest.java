/*
 * Robolectric tests for the sign-in and sign-up screen, run against the stub server that setUp
 * starts. Each test opens the activity with its own intent extras, finds a page's view by fragment
 * type, types into the fields, clicks and waits. It then checks the next screen the activity
 * queued, a field error or a toast, and the session values left in preferences. The helpers run
 * the main looper after opening and after each click, so that work posted by the UI has run before
 * any assertion. The static page and click helpers are reused by the product tour tests.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.mmd.view.fragment.LoginFragment;
import com.melsarel.myg.mmd.view.fragment.SignupFragment;
import com.melsarel.stubs.signin.SignInAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-in / sign-up hub and its two pages: login, registration and the Google and Facebook
 * sign-ins, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {
    /**
     * Every test shares the application context, so these preferences are the same store the
     * activity writes its session to.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferencesManager preferences = new PreferencesManager(context);

    @Before
    public void setUp() {
        Shop.server();
    }

    /**
     * Runs the whole create, start and resume lifecycle, then drains the main looper so that
     * fragments added by the view pager have views before page() looks them up.
     */
    private static RegistrationActivity open(Intent intent) {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The view of the hub's page of that type. */
    static View page(RegistrationActivity activity, Class<? extends Fragment> type) {
        // Takes the first fragment of the requested class from the activity's fragment manager, so
        // the pager's pages must already be attached. If none is found, an AssertionError names
        // the missing page.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Package-visible so other tests in this package can share it. The idle after the click runs
     * the handlers that the click posted, such as a page switch.
     */
    static void click(View view, int id) {
        view.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Polls with peek, which leaves the intent queued, and then takes it with get, which consumes
     * it. A later call therefore sees only what is started after this one.
     */
    private static Intent next(Activity activity) {
        Shop.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A stored session has both flags at "1", a non-empty token and customer id, and the name and
     * email of the account that signed in.
     */
    private void assertSignedIn(String email, String name) {
        assertEquals("1", preferences.getString("login_stat"));
        assertEquals("1", preferences.getString("login_skip"));
        assertFalse(preferences.getString("login_token").isEmpty());
        assertFalse(preferences.getString("cus_id").isEmpty());
        assertEquals(name, preferences.getString("cus_name"));
        assertEquals(email, preferences.getString("cus_email"));
    }

    @Test
    public void tabsSwitchPagesAndSkipOpensMain() {
        RegistrationActivity activity = open(new Intent(context, RegistrationActivity.class));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        View decor = activity.getWindow().getDecorView();
        // The hub opens on the login page, with only the sign-in indicator shown.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicator_sign_in).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.indicator_sign_up).getVisibility());
        click(decor, R.id.btn_sign_up);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.indicator_sign_in).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicator_sign_up).getVisibility());
        click(decor, R.id.btn_sign_in);
        assertEquals(0, pager.getCurrentItem());

        // Skipping also records login_skip as "1", as the last assertion checks.
        click(decor, R.id.tv_skip);
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals("1", preferences.getString("login_skip"));
    }

    @Test
    public void forcedLogoutIsSaid() {
        // The isForced extra makes the login page show the forced-logout message in its message
        // view.
        RegistrationActivity activity = open(new Intent(context, RegistrationActivity.class).putExtra("isForced", true));
        assertEquals(context.getString(R.string.message_forced_logout),
                ((TextView) page(activity, LoginFragment.class).findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void loginStoresSessionAndReturnsToProduct() throws Exception {
        String email = Shop.signIn();
        // Clears the myg_prefs preferences after the sign-in, so that the session assertSignedIn
        // checks has to come from this screen's login and not from earlier state.
        context.getSharedPreferences("myg_prefs", 0).edit().clear().commit();
        // The prod_id extra goes through the login and is handed to the detail screen, so "104"
        // must come back on that intent.
        RegistrationActivity activity = open(new Intent(context, RegistrationActivity.class).putExtra("prod_id", "104"));
        View login = page(activity, LoginFragment.class);
        type(login, R.id.editText_email, email);
        type(login, R.id.editText_pass, "Secret123");
        click(login, R.id.btn_submit);

        Intent next = next(activity);
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("prod_id"));
        assertSignedIn(email, "Test Customer");
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        RegistrationActivity activity = open(new Intent(context, RegistrationActivity.class));
        View login = page(activity, LoginFragment.class);
        // With only the email filled in, the error lands on the empty password field and no
        // request is made.
        type(login, R.id.editText_email, "test@example.com");
        click(login, R.id.btn_submit);
        assertEquals(context.getString(R.string.error_message_empty_fields),
                ((EditText) login.findViewById(R.id.editText_pass)).getError().toString());

        type(login, R.id.editText_pass, "wrong");
        click(login, R.id.btn_submit);
        // A wrong password yields the server's toast; no screen is started and login_stat stays
        // "0".
        Shop.idleUntil(() -> "Invalid login or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("0", preferences.getString("login_stat"));
    }

    @Test
    public void signupChecksFieldsRegistersAndRefusesKnownEmail() {
        RegistrationActivity activity = open(new Intent(context, RegistrationActivity.class));
        click(activity.getWindow().getDecorView(), R.id.btn_sign_up);
        View signup = page(activity, SignupFragment.class);
        // Submitting an empty form puts the empty-fields error on the first-name field.
        click(signup, R.id.btn_register);
        assertEquals(context.getString(R.string.error_message_empty_fields),
                ((EditText) signup.findViewById(R.id.editText_firstname)).getError().toString());

        type(signup, R.id.editText_firstname, "New");
        type(signup, R.id.editText_lastname, "Shopper");
        // nanoTime makes the address new on every run, so the first registration cannot hit the
        // known-email reply.
        type(signup, R.id.editText_email, "new" + System.nanoTime() + "@example.com");
        type(signup, R.id.editText_pass, "Secret123");
        // The confirmation differs from the password by one character, which triggers the mismatch
        // error on the confirm field.
        type(signup, R.id.editText_confirm_pass, "Secret124");
        click(signup, R.id.btn_register);
        assertEquals(context.getString(R.string.error_message_password_mismatch),
                ((EditText) signup.findViewById(R.id.editText_confirm_pass)).getError().toString());

        type(signup, R.id.editText_confirm_pass, "Secret123");
        click(signup, R.id.cb_newsletter);
        click(signup, R.id.btn_register);
        Shop.idleUntil(() -> "Your account has been created. Please log in.".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful registration the pager returns to the login page, item 0.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());

        // The signup view keeps the same field values, so a second submit sends the same email and
        // receives the duplicate-account toast.
        click(signup, R.id.btn_register);
        Shop.idleUntil(() -> "There is already an account with this email address.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void googleAndFacebookSignInOnBothPages() {
        // The stub's signed-in account is static, so it is saved here and restored in finally, and
        // later tests see it unchanged.
        SignInAccount original = SignInAccount.getSignedInAccount();
        try {
            // Two pages by two social buttons gives four runs. Each run uses a fresh email,
            // cleared preferences and a new activity, so no run can pass on an earlier run's
            // session.
            for (Class<? extends Fragment> type : java.util.Arrays.asList(LoginFragment.class, SignupFragment.class)) {
                for (int button : new int[]{R.id.google_btn, R.id.fb_btn}) {
                    String email = "social" + System.nanoTime() + "@example.com";
                    SignInAccount.setSignedInAccount(new SignInAccount("Social Person", email));
                    context.getSharedPreferences("myg_prefs", 0).edit().clear().commit();
                    RegistrationActivity activity = open(new Intent(context, RegistrationActivity.class));
                    click(page(activity, type), button);
                    assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
                    assertSignedIn(email, "Social Person");
                }
            }
        } finally {
            SignInAccount.setSignedInAccount(original);
        }
    }
}
