/*
 * Robolectric tests of the recharge confirmation screen, fed the same extras that each recharge
 * screen sends. setUp signs in and saves a billing address through the web service, and the screen
 * later puts that address into the payment intent. proceed() builds the screen, taps the proceed
 * button and captures the started intent in next, waiting for one only when it is expected. The
 * tests cover mobile, electricity, DTH and landline orders, cancelling from the payment page, an
 * amount over the provider balance, each failing request on the way to payment, and an expired
 * token.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.payment.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The recharge confirmation as the recharge screens open it: the recharge and the customer's
 * billing address, then the provider's connection and balance checks, the stored recharge and
 * the payment page.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeConfirmationActivityTest {
    /**
     * Shared by proceed() and the assertions; next holds the last intent that proceed() found, or
     * null.
     */
    private RechargeConfirmationActivity activity;
    private Intent next;

    @Before
    public void setUp() throws Exception {
        Shop.signIn();
        JsonObject address = new JsonObject();
        address.addProperty("firstname", "Asha");
        address.addProperty("lastname", "Nair");
        address.addProperty("street", "5 Beach Road");
        address.addProperty("city", "Kochi");
        address.addProperty("state", "Kerala");
        address.addProperty("postcode", "682001");
        // The address is stored before any screen opens, through a synchronous execute(), so the
        // billing extras in the payment intent have a known source.
        new WebClient().getService().addAddress(address,
                new PreferencesManager(RuntimeEnvironment.getApplication()).getString("login_token")).execute();
    }

    /**
     * Builds the extras of a prepaid mobile recharge; only the amount varies, and the balance test
     * raises it above the provider balance.
     */
    private static Intent mobile(String amount) {
        return new Intent().putExtra("type", "mobile_recharge").putExtra("providerid", "2").putExtra("provider", "Jio")
                .putExtra("circle", "KL").putExtra("amount", amount).putExtra("mobile_number", "7012345678").putExtra("plan", "prepaid");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen, taps proceed and returns the screen it starts, if any. */
    private Intent proceed(Intent intent, boolean expectNext) {
        activity = Robolectric.buildActivity(RechargeConfirmationActivity.class, intent).setup().get();
        // Settling before the tap lets the work started while the screen opened finish first.
        Shop.settle();
        activity.findViewById(R.id.btn_proceedtopay).performClick();
        if (expectNext) {
            // When a next screen is expected, the condition is polled and the assignment inside it
            // leaves the started intent in next.
            Shop.idleUntil(() -> (next = shadowOf(activity).getNextStartedActivity()) != null);
        } else {
            // Otherwise there is nothing to wait for, so the test settles once and reads whatever
            // was started, which may be null.
            Shop.settle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Idling the looper afterwards runs any toast or dialog posted after the start, before the
        // assertions read them.
        shadowOf(getMainLooper()).idle();
        return next;
    }

    @Test
    public void mobileRechargeShowsItselfAndOpensThePaymentPage() {
        proceed(mobile("239"), true);
        assertEquals("7012345678", text(R.id.no_mobile_rchconf));
        assertEquals("Jio", text(R.id.operator_mobile_rchconf));
        // The amount is shown with the rupee sign and a space in front of it.
        assertEquals("₹ 239", text(R.id.tv_payamount));
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("recharge", next.getStringExtra("from"));
        assertEquals("mobile", next.getStringExtra("recharge_type"));
        assertEquals("239", next.getStringExtra("amount"));
        // The billing name joins the first and last name with a tab.
        assertEquals("Asha\tNair", next.getStringExtra("billing_name"));
        assertEquals("Kochi", next.getStringExtra("billing_city"));
        assertEquals("682001", next.getStringExtra("billing_zip"));
        // The RSA key URL must end with getrsa and this order's own id, which ties the key request
        // to the order just stored.
        assertTrue(next.getStringExtra("rsa_key_url").endsWith("getrsa?orderId=" + next.getStringExtra("order_id")));
    }

    @Test
    public void electricityAndDthGoOnToThePaymentPage() {
        proceed(new Intent().putExtra("type", "electricity_recharge").putExtra("consumerNumber", "1155001234567")
                .putExtra("consumerName", "Test Customer").putExtra("billNo", "KSEB-2025-0412").putExtra("dueAmount", "1240.00")
                .putExtra("tariffCode", "LT-1A").putExtra("mobile", "9876543210").putExtra("email", "test@example.com"), true);
        assertEquals("Test Customer", text(R.id.name_electricity_rchconf));
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("electricity", next.getStringExtra("recharge_type"));
        assertEquals("1240.00", next.getStringExtra("amount"));

        // proceed() overwrites activity and next, so the electricity assertions must finish before
        // the DTH run starts.
        proceed(new Intent().putExtra("type", "dth_recharge").putExtra("customerid", "3001234567")
                .putExtra("providerid", "11").putExtra("provider", "Tata Play").putExtra("amount", "350"), true);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001234567", text(R.id.no_dth_rchconf));
        assertEquals("dth", next.getStringExtra("recharge_type"));
        assertEquals("350", next.getStringExtra("amount"));
        assertEquals("3001234567", next.getStringExtra("number"));
        assertEquals("Tata Play", next.getStringExtra("operator_name"));
        assertEquals("11", next.getStringExtra("operator_id"));
        // Reading the stored order back by its id shows that the providerid extra is kept as the
        // operator.
        assertEquals("11", Shop.server().rechargeOrder(next.getStringExtra("order_id")).get("operator").getAsString());
    }

    @Test
    public void landlineRecordsTheAccountNumberAndOperator() {
        proceed(new Intent().putExtra("type", "landline_recharge").putExtra("number", "4842345678").putExtra("amount", "420")
                .putExtra("accountnumber", "ACC-77123").putExtra("providerid", "4").putExtra("provider", "BSNL"), true);
        // The landline order read back from the server stores the account number as accnumber,
        // with type landline.
        JsonObject order = Shop.server().rechargeOrder(next.getStringExtra("order_id"));
        assertEquals("ACC-77123", order.get("accnumber").getAsString());
        assertEquals("4", order.get("operator").getAsString());
        assertEquals("landline", order.get("type").getAsString());
    }

    @Test
    public void backAndYesOnThePaymentPageCancelsTheRechargeOrder() {
        proceed(mobile("239"), true);
        String orderId = next.getStringExtra("order_id");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // Back on the payment page asks for confirmation, and its positive button cancels: the
        // toast names the order id, and the stored order's payment_status becomes cancelled.
        page.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shop.idleUntil(page::isFinishing);
        assertEquals("Your payment was cancelled and so was recharge order " + orderId + ".", ShadowToast.getTextOfLatestToast());
        assertEquals("cancelled", Shop.server().rechargeOrder(orderId).get("payment_status").getAsString());
    }

    @Test
    public void amountAboveTheProviderBalanceStops() {
        // 900000 is over the provider balance, so no screen starts, proceed returns null and the
        // care message is shown.
        assertNull(proceed(mobile("900000"), false));
        assertEquals("Something error happened please contact Examplemart care", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorRepliesOnTheWayToPaymentShowAnError() {
        String care = "Something error happened please contact Examplemart care";
        String[][] failures = {{"rechargeconnection", care}, {"accountbalance", care},
                {"insertcustomerdata", "DB insertion failed please try after some time"}};
        // The defaultaddress failure is arranged once, before the loop, not on each pass.
        Shop.server().failNext("defaultaddress", 500);
        for (String[] failure : failures) {
            // reset clears the previous pass's toast, so the wait cannot match a stale one; each
            // pass builds a fresh screen with one endpoint failing.
            ShadowToast.reset();
            Shop.server().failNext(failure[0], 500);
            activity = Robolectric.buildActivity(RechargeConfirmationActivity.class, mobile("239")).setup().get();
            activity.findViewById(R.id.btn_proceedtopay).performClick();
            // The connection and balance steps show the care message and the stored-data step
            // shows its own message; in each case no screen starts.
            Shop.idleUntil(() -> failure[1].equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void expiredSessionShowsTheServersAnswer() {
        // An expired token is stored before the screen opens, and the server's reply text appears
        // as a toast with no tap needed.
        new PreferencesManager(RuntimeEnvironment.getApplication()).setString("login_token", "expired");
        activity = Robolectric.buildActivity(RechargeConfirmationActivity.class, mobile("239")).setup().get();
        Shop.idleUntil(() -> "invalid token".equals(ShadowToast.getTextOfLatestToast()));
    }
}
