/*
 * Drives CheckoutActivity under Robolectric against the server that Shop.server() provides, with
 * static helpers that other tests can reuse. customerWithCart seeds that server through the app's
 * own WebClient, so the activity loads real data. open then waits until the place-order button is
 * enabled and the free-shipping label is visible, and the tests take that as the sign that loading
 * has finished. placeOrder chains these steps with clicks to reach the payment intent. fetch reads
 * the stored order back with a raw POST, so assertions check what the server kept and not just
 * what the screen shows.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.payment.WebViewPineActivity;
import com.melsarel.myg.mmd.view.adapter.recyclerview.CheckoutTimingAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checkout as CartFragment opens it: address, delivery slot, summary, coupon, payment way and
 * placing the order, which opens the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {

    @Before
    public void setUp() {
        // Runs before every test so that the server and its baseUrl exist before any helper calls
        // WebClient or fetch.
        Shop.server();
    }

    /** Signs in a fresh customer, with an address if asked, and puts headphones (₹1,499) in the cart. */
    public static PreferencesManager customerWithCart(boolean address) throws Exception {
        // Sign-in comes first because the token and cus_id read below come from the preferences it
        // leaves behind.
        Shop.signIn();
        // The same preferences are read later for values the activity writes, such as
        // my_temp_cart.
        PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());
        String token = prefs.getString("login_token");
        if (address) {
            JsonObject a = new JsonObject();
            // The values are given as name/value pairs; the first test expects them rendered as
            // "12 MG Road\nKochi, Kerala - 682016".
            for (String[] kv : new String[][]{{"firstname", "Asha"}, {"lastname", "Nair"}, {"street", "12 MG Road"},
                    {"city", "Kochi"}, {"state", "Kerala"}, {"postcode", "682016"}, {"telephone", "9876500000"}}) {
                a.addProperty(kv[0], kv[1]);
            }
            // execute() runs the call synchronously, so the address exists on the server before
            // the activity is opened; the response is not checked.
            new WebClient().getService().addAddress(a, token).execute();
        }
        JsonObject item = new JsonObject();
        item.addProperty("sku", "BOAT-R450");
        item.addProperty("qty", 1);
        // The cart call gets the token with a "Bearer " prefix, while the address call above
        // passes it bare.
        new WebClient().getService().addToCart(prefs.getString("cus_id"), "Bearer " + token, item).execute();
        return prefs;
    }

    static CheckoutActivity open() {
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)).setup().get();
        // Callers rely on this wait: until both conditions hold, clicks on the slots or the button
        // could act on a screen that has not finished loading.
        Shop.idleUntil(() -> activity.btn_place_order.isEnabled() && activity.tv_free_shipping.getVisibility() == View.VISIBLE);
        return activity;
    }

    static void click(View view) {
        // Settling after the click lets the work the click posts run before the caller's next
        // assertion.
        view.performClick();
        Shop.settle();
    }

    static void click(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must already be bound or this throws a NullPointerException.
        click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_timing));
    }

    /** Places the order for a later day's first slot, by card or by Pine Labs; returns the payment screen's intent. */
    public static Intent placeOrder(boolean pine) throws Exception {
        customerWithCart(true);
        CheckoutActivity activity = open();
        // Pine Labs (rb_pinepg) starts checked, as the first test asserts, so only the card path
        // needs a click.
        if (!pine) {
            click(activity.findViewById(R.id.rb_ccavenue));
        }
        // Choosing another day shows the date list; without a date and a slot, placing the order
        // only shows a toast.
        click(activity.findViewById(R.id.rb_other_day));
        click(activity.rv_dates, 0);
        click(activity.rv_date_slots, 0);
        click(activity.btn_place_order);
        // A one-element array lets the lambda keep the intent, since captured locals must be
        // effectively final. getNextStartedActivity removes the intent, so it has to be stored at
        // the moment it first turns non-null.
        Intent[] next = new Intent[1];
        Shop.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The server's raw answer to a POST of the path. */
    public static String fetch(String path) throws Exception {
        // The path carries its own query string, for example
        // "rest/V1/myorderdetail?order_id=…&authorization=…", appended to the base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(Shop.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole body
        // as one token; an empty body makes it throw NoSuchElementException.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    @Test
    public void placesOrderWithAddressSlotAndCouponThenOpensPinePayment() throws Exception {
        PreferencesManager prefs = customerWithCart(true);
        CheckoutActivity activity = open();
        assertTrue(activity.tv_address.getText().toString().contains("12 MG Road\nKochi, Kerala - 682016"));
        assertEquals("1 Items", activity.tv_item_count.getText().toString());
        // One pair of headphones at ₹1,499 gives this total before any coupon.
        assertEquals("₹1,499.00", activity.tv_total_price.getText().toString());
        assertTrue(activity.rb_pinepg.isChecked());

        click(activity.findViewById(R.id.btn_change_address));
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeAddressActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("0", change.getStringExtra("type"));
        assertEquals("Change Address", change.getStringExtra("type_name"));

        activity.et_coupon.setText("SAVE10");
        click(activity.findViewById(R.id.btn_apply_coupon));
        // SAVE10 takes 10%: 1,499.00 × 0.10 = 149.90 off, leaving 1,499.00 − 149.90 = 1,349.10.
        Shop.idleUntil(() -> activity.tv_discount.getText().toString().equals("₹149.90"));
        assertEquals("₹1,349.10", activity.tv_total_price.getText().toString());

        click(activity.btn_place_order);
        // Placing the order before a slot is chosen is refused with this toast.
        assertEquals("Please select a delivery date and time", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.rb_other_day));
        click(activity.rv_dates, 1);
        // The third slot of the second date is expected to be stored as "4:00 pm-7:00 pm".
        click(activity.rv_date_slots, 2);
        // The date is read from the row itself, so the stored delivery_date can be compared
        // without the test computing dates.
        String date = ((TextView) activity.rv_dates.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_date)).getText().toString();
        click(activity.btn_place_order);
        // peek leaves the intent in place, so it can still be taken below.
        Shop.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewPineActivity.class.getName(), pay.getComponent().getClassName());
        // The amount is the discounted total, without a currency sign or digit grouping.
        assertEquals("1349.10", pay.getStringExtra("amount"));
        assertEquals("checkout", pay.getStringExtra("from"));
        assertEquals("BOAT-R450", pay.getStringExtra("sku"));
        assertTrue(prefs.getString("my_temp_cart").contains("BOAT-R450"));
        // The order_id comes from the payment intent; the server's record must hold the chosen
        // date, the slot and the discount.
        String order = fetch("rest/V1/myorderdetail?order_id=" + pay.getStringExtra("order_id") + "&authorization=" + prefs.getString("login_token"));
        assertTrue(order, order.contains("\"delivery_date\":\"" + date + "\"") && order.contains("\"delivery_time\":\"4:00 pm-7:00 pm\"")
                && order.contains("\"discount\":\"149.90\""));
    }

    @Test
    public void refusesWithoutAddressAndWithABadOrEmptyCoupon() throws Exception {
        customerWithCart(false);
        CheckoutActivity activity = open();
        // With no address saved, the no-address label shows and placing the order is refused.
        assertEquals(View.VISIBLE, activity.tv_no_address.getVisibility());
        click(activity.btn_place_order);
        assertEquals("Please add a delivery address", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.btn_apply_coupon));
        // An empty code is rejected at once, without a request, so no wait is needed.
        assertEquals("Enter a coupon code", activity.et_coupon.getError().toString());
        activity.et_coupon.setText("NOPE");
        click(activity.findViewById(R.id.btn_apply_coupon));
        // The wait requires "NOPE" in the error text, because the earlier "Enter a coupon code"
        // error is still set and a plain non-null check would pass too early.
        Shop.idleUntil(() -> activity.et_coupon.getError() != null && activity.et_coupon.getError().toString().contains("NOPE"));
        assertEquals("The coupon code \"NOPE\" is not valid.", activity.et_coupon.getError().toString());
        // A refused coupon leaves the discount at zero.
        assertEquals("₹0.00", activity.tv_discount.getText().toString());
    }

    @Test
    public void todaysSlotsOpenThreeHoursAheadWhateverOrderTheyBind() throws Exception {
        customerWithCart(true);
        CheckoutActivity activity = open();
        // The adapter is built directly with the time "10:30". Three hours ahead is 13:30, so the
        // 12:00 pm slot is closed, the 2:00 pm slot is open, and "Any Time Delivery" stays open.
        CheckoutTimingAdapter today = new CheckoutTimingAdapter(activity,
                Arrays.asList("12:00 pm-3:00 pm", "2:00 pm-5:00 pm", "Any Time Delivery"), "10:30");
        CheckoutTimingAdapter.ViewHolder holder = today.onCreateViewHolder(activity.rv_today_slots, 0);
        // Positions are bound out of order and repeatedly into one holder, so isAvailable must be
        // kept per position, not per bind, and must end with exactly one entry per slot.
        for (int position : new int[]{1, 0, 2, 1, 0}) {
            today.onBindViewHolder(holder, position);
        }
        assertEquals(Arrays.asList(false, true, true), today.isAvailable);
    }
}
