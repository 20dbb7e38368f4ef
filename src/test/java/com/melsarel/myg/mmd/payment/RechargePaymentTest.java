/*
 * Each test signs a customer in and opens the recharge confirmation with a 239 Jio prepaid order.
 * It then taps proceed, opens WebViewActivity with the intent that tap starts and waits for the
 * page's HTMLOUT bridge. The tests call the bridge's processHTML with gateway markup, compare the
 * next screen and read getAthervaBalance before and after. Only the successful, recorded answer is
 * expected to lower that balance.
 */
package com.melsarel.myg.mmd.payment;

import android.content.Intent;
import android.webkit.WebView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.view.activity.FailureActivity;
import com.melsarel.myg.mmd.view.activity.OrderSuccessActivity;
import com.melsarel.myg.mmd.view.activity.RechargeConfirmationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment page of a mobile recharge (WebViewActivity from "recharge"), opened by
 * RechargeConfirmationActivity, and the gateway's answer handed to its HTMLOUT interface as the
 * page's script would hand it.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargePaymentTest {
    private WebViewActivity activity;
    private Intent payment;
    private Intent next;

    @Before
    public void setUp() throws Exception {
        Shop.signIn();
        RechargeConfirmationActivity confirmation = Robolectric.buildActivity(RechargeConfirmationActivity.class, new Intent()
                .putExtra("type", "mobile_recharge").putExtra("providerid", "2").putExtra("provider", "Jio").putExtra("circle", "KL")
                .putExtra("amount", "239").putExtra("mobile_number", "7012345678").putExtra("plan", "prepaid")).setup().get();
        // Lets the confirmation screen's startup requests finish before the tap.
        Shop.settle();
        confirmation.findViewById(R.id.btn_proceedtopay).performClick();
        // The started Intent is kept in payment; the tests read its redirect_url and order_id
        // extras.
        Shop.idleUntil(() -> (payment = shadowOf(confirmation).getNextStartedActivity()) != null);
        activity = Robolectric.buildActivity(WebViewActivity.class, payment).setup().get();
        WebView webview = activity.findViewById(R.id.webview);
        // Until HTMLOUT is registered, processHTML below would find no bridge.
        Shop.idleUntil(() -> shadowOf(webview).getJavascriptInterface("HTMLOUT") != null);
    }

    /** Hands the page to processHTML as onPageFinished's script does, and returns the next screen. */
    private Intent processHTML(String html) throws Exception {
        Object htmlOut = shadowOf((WebView) activity.findViewById(R.id.webview)).getJavascriptInterface("HTMLOUT");
        // The bridge is reached by reflection on the registered object and made accessible before
        // the call.
        Method method = htmlOut.getClass().getMethod("processHTML", String.class);
        method.setAccessible(true);
        method.invoke(htmlOut, "<head>" + html + "</head>");
        // Fails the test if no screen starts within the ten seconds idleUntil allows.
        Shop.idleUntil(() -> (next = shadowOf(activity).getNextStartedActivity()) != null);
        return next;
    }

    private static double balance() throws Exception {
        // Reads the first entry's available balance and parses it as a double.
        return Double.parseDouble(new WebClient().getService().getAthervaBalance("YOUR_API_KEY").execute()
                .body().getData().get(0).getAvailableBalance());
    }

    @Test
    public void unpaidAnswerOfTheGatewayFailsWithoutRecharging() throws Exception {
        double before = balance();
        // Fetches the stub server's redirect page for this order directly, which is the gateway's
        // answer with no payment made, and feeds it to the bridge unchanged.
        HttpURLConnection gateway = (HttpURLConnection) new URL(payment.getStringExtra("redirect_url")
                + "?order_id=" + payment.getStringExtra("order_id")).openConnection();
        try (InputStream in = gateway.getInputStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(FailureActivity.class.getName(), processHTML(page).getComponent().getClassName());
        }
        // An answer with no status it knows is not taken as paid either.
        assertEquals(FailureActivity.class.getName(), processHTML("<table><tr><td>tracking_id</td><td>3100124</td></tr>"
                + "<tr><td>order_status</td><td>Awaited</td></tr></table>").getComponent().getClassName());
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void paidPageWhoseRecordFailsBuysNothing() throws Exception {
        double before = balance();
        // The next updatecustomeronlinepay call gets HTTP 500, so the Success answer below cannot
        // be recorded.
        Shop.server().failNext("updatecustomeronlinepay", 500);
        Object htmlOut = shadowOf((WebView) activity.findViewById(R.id.webview)).getJavascriptInterface("HTMLOUT");
        htmlOut.getClass().getMethod("processHTML", String.class).invoke(htmlOut, "<table><tr><td>tracking_id</td><td>3100125</td></tr>"
                + "<tr><td>order_status</td><td>Success</td></tr></table>");
        // Waits for the error toast instead of a screen, then checks that no screen started.
        Shop.idleUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(before, balance(), 0.001);
    }

    @Test
    public void successfulPaymentBuysTheRecharge() throws Exception {
        double before = balance();
        // The order_id cell matches the order the payment intent carries; the tracking_id and an
        // order_status of Success complete the paid answer.
        Intent success = processHTML("<body><table><tr><td>order_id</td><td>" + payment.getStringExtra("order_id")
                + "</td></tr><tr><td>tracking_id</td><td>3100123</td></tr><tr><td>order_status</td><td>Success</td></tr></table></body>");
        assertEquals(OrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("recharge", success.getStringExtra("from"));
        assertEquals(1, success.getIntExtra("transStatus", 0));
        // The balance drops by exactly the 239 passed as amount on the confirmation screen.
        assertEquals(before - 239, balance(), 0.001);
    }
}
