/*
 * Robolectric tests of the electricity bill screen, built fresh for each test after sign-in. pay()
 * fills in the consumer number, mobile and email, taps pay and drains the main looper. A known
 * consumer number leads to the confirmation screen with the fetched bill's fields plus the entered
 * mobile and email. An empty email or a number with no bill leaves a toast and starts nothing.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Electricity bill payment as its recharge tile opens it: the bill fetched for the consumer
 * number goes to the confirmation screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeElectricityActivityTest {
    /**
     * activity is rebuilt in setUp for each test; next holds the intent found by the wait.
     */
    private RechargeElectricityActivity activity;
    private Intent next;

    @Before
    public void setUp() throws Exception {
        Shop.signIn();
        activity = Robolectric.buildActivity(RechargeElectricityActivity.class, new Intent()).setup().get();
    }

    private void pay(String consumer, String mobile, String email) {
        ((EditText) activity.findViewById(R.id.edit_consumer_number)).setText(consumer);
        ((EditText) activity.findViewById(R.id.edit_mobile_number)).setText(mobile);
        ((EditText) activity.findViewById(R.id.edit_email_id)).setText(email);
        activity.findViewById(R.id.btn_pay_bill).performClick();
        // Idling right after the click lets the field check's toast appear before it is read.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void billOfConsumerNumberGoesToConfirmation() {
        pay("1155001234567", "9876543210", "test@example.com");
        // The started intent is polled for, not read once, because the screen moves on only after
        // the bill for the number comes back.
        Shop.idleUntil(() -> (next = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(RechargeConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("electricity_recharge", next.getStringExtra("type"));
        assertEquals("1155001234567", next.getStringExtra("consumerNumber"));
        // Consumer name, bill number, due amount and tariff code are never typed in; they come
        // from the bill fetched for the number.
        assertEquals("Test Customer", next.getStringExtra("consumerName"));
        assertEquals("KSEB-2025-0412", next.getStringExtra("billNo"));
        assertEquals("1240.00", next.getStringExtra("dueAmount"));
        assertEquals("LT-1A", next.getStringExtra("tariffCode"));
        assertEquals("9876543210", next.getStringExtra("mobile"));
        assertEquals("test@example.com", next.getStringExtra("email"));
    }

    @Test
    public void emptyFieldOrUnknownConsumerStaysOnTheScreen() {
        pay("1155001234567", "9876543210", "");
        // The empty email is caught at once, with no wait and no request.
        assertEquals("Please enter your email id", ShadowToast.getTextOfLatestToast());
        pay("999", "9876543210", "test@example.com");
        Shop.idleUntil(() -> "No bill found for consumer number 999".equals(ShadowToast.getTextOfLatestToast()));
        // Neither the empty field nor the unknown number started a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
