/*
 * Robolectric tests of the DTH, broadband and landline recharge screens, which share one flow: a
 * provider spinner filled from the server, text fields checked on tap, and a confirmation intent
 * carrying the screen's type. open() builds a screen and waits until the spinner holds server
 * rows. recharge() fills fields from id and text pairs, taps the button and returns the started
 * intent or null. The tests cover the first provider reaching confirmation, missing or invalid
 * fields, a failed provider list, and the data card screen resolving and showing its title.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * DTH, broadband and landline payments as their recharge tiles open them: the provider list from
 * the server, the checked fields and the confirmation screen with each one's type; and the data
 * card screen, started by an intent.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeProvidersTest {

    @Before
    public void setUp() throws Exception {
        Shop.signIn();
    }

    /** Opens the screen and waits for the server's providers to replace any placeholder rows. */
    private static Activity open(Class<? extends Activity> screen, int spinner) {
        Activity activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
        Spinner providers = activity.findViewById(spinner);
        // The wait ends only when row 0 is no longer Choose Provider, so a real provider is
        // selected when recharge is tapped; that first provider sets the ids checked later.
        Shop.idleUntil(() -> providers.getAdapter() != null && !"Choose Provider".equals(providers.getItemAtPosition(0)));
        return activity;
    }

    /** Fills the fields (id, text pairs), taps recharge and returns the started screen's intent. */
    private static Intent recharge(Activity activity, Object... fields) {
        // fields alternates Integer view ids and String texts, so its length must be even:
        // (R.id.edt_amount, "350") fills one field, and an odd length makes fields[i + 1] throw.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        activity.findViewById(R.id.btn_recharge).performClick();
        shadowOf(getMainLooper()).idle();
        // Gives null when the field checks stop the tap, which the failure tests assert.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstProviderGoesToConfirmationWithEachType() {
        Intent dth = recharge(open(RechargeDthActivity.class, R.id.choose_provider),
                R.id.edt_customer_id, "3001234567", R.id.edt_amount, "350");
        assertEquals(RechargeConfirmationActivity.class.getName(), dth.getComponent().getClassName());
        assertEquals("dth_recharge", dth.getStringExtra("type"));
        assertEquals("3001234567", dth.getStringExtra("customerid"));
        // DTH's first provider carries id 11, while broadband and landline both start with id 1.
        assertEquals("Tata Play", dth.getStringExtra("provider"));
        assertEquals("11", dth.getStringExtra("providerid"));
        assertEquals("350", dth.getStringExtra("amount"));

        Intent broadband = recharge(open(RechargeBroadbandActivity.class, R.id.choose_provider_recharge),
                R.id.edt_mobile, "4842345678", R.id.edt_amount, "799");
        assertEquals("broadband_recharge", broadband.getStringExtra("type"));
        assertEquals("4842345678", broadband.getStringExtra("number"));
        assertEquals("Airtel", broadband.getStringExtra("provider"));
        assertEquals("1", broadband.getStringExtra("providerid"));

        // Landline alone needs an account number, which goes out as the accountnumber extra.
        Intent landline = recharge(open(RechargeLandlineActivity.class, R.id.choose_provider),
                R.id.edt_mobile, "4842345678", R.id.edt_amount, "420", R.id.edt_account_number, "ACC77");
        assertEquals("landline_recharge", landline.getStringExtra("type"));
        assertEquals("ACC77", landline.getStringExtra("accountnumber"));
        assertEquals("Airtel", landline.getStringExtra("provider"));
        assertEquals("1", landline.getStringExtra("providerid"));
    }

    @Test
    public void missingOrInvalidFieldsStayOnTheScreen() {
        Activity dth = open(RechargeDthActivity.class, R.id.choose_provider);
        // No customer id is typed, so the DTH screen refuses with its own message.
        assertNull(recharge(dth, R.id.edt_amount, "350"));
        assertEquals("Please enter your customer id", ShadowToast.getTextOfLatestToast());

        Activity broadband = open(RechargeBroadbandActivity.class, R.id.choose_provider_recharge);
        // 48423 has only five digits and is refused as an invalid mobile number.
        assertNull(recharge(broadband, R.id.edt_mobile, "48423", R.id.edt_amount, "799"));
        assertEquals("Invalid mobile number", ShadowToast.getTextOfLatestToast());

        Activity landline = open(RechargeLandlineActivity.class, R.id.choose_provider);
        // Without the account number, the landline screen stays put.
        assertNull(recharge(landline, R.id.edt_mobile, "4842345678", R.id.edt_amount, "420"));
        assertEquals("Please enter your account number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedProviderListAsksForAProvider() {
        // With providerlist failing, the spinner holds no real provider, so even complete fields
        // are refused with the choose-provider message.
        Shop.server().failNext("providerlist", 500);
        Activity dth = Robolectric.buildActivity(RechargeDthActivity.class, new Intent()).setup().get();
        Shop.settle();
        assertNull(recharge(dth, R.id.edt_customer_id, "3001234567", R.id.edt_amount, "350"));
        assertEquals("Please choose your provider", ShadowToast.getTextOfLatestToast());

        Shop.server().failNext("providerlist", 500);
        Activity broadband = Robolectric.buildActivity(RechargeBroadbandActivity.class, new Intent()).setup().get();
        Shop.settle();
        // Toasts are reset before each later screen so the assertion reads this screen's toast,
        // not the same text left by the previous one.
        ShadowToast.reset();
        assertNull(recharge(broadband, R.id.edt_mobile, "4842345678", R.id.edt_amount, "799"));
        assertEquals("Please choose your provider", ShadowToast.getTextOfLatestToast());

        Shop.server().failNext("providerlist", 500);
        Activity landline = Robolectric.buildActivity(RechargeLandlineActivity.class, new Intent()).setup().get();
        Shop.settle();
        ShadowToast.reset();
        assertNull(recharge(landline, R.id.edt_mobile, "4842345678", R.id.edt_amount, "420", R.id.edt_account_number, "ACC77"));
        assertEquals("Please choose your provider", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dataCardOpensWithItsLayout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeDataCardActivity.class);
        // resolveActivity finding the screen shows it is declared in the manifest that Robolectric
        // loads, so an intent can start it.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        ViewGroup content = Robolectric.buildActivity(RechargeDataCardActivity.class, intent).setup().get().findViewById(android.R.id.content);
        // The title is the first child of the first view inside the content root.
        assertEquals("Data Card Recharge", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
