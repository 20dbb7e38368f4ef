/*
 * Drives WebViewActivity through Robolectric against the server that Shop.server() provides.
 * Checkout's placeOrder builds the launch intent, the activity requests its key and posts an
 * encrypted form, and the test then feeds the gateway's reply page back through the HTMLOUT
 * JavaScript bridge. The PostingWebView shadow is installed for every test through @Config and
 * captures that post, so its URL and body can be checked. The activity's network calls finish
 * asynchronously, so each step waits with Shop.idleUntil or Shop.settle before asserting. Outcomes
 * are read from the next started activity, the finishing flag, alert dialogs and the saved
 * temporary cart.
 */
package com.melsarel.myg.mmd.payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.mmd.view.activity.CheckoutActivityTest;
import com.melsarel.myg.mmd.view.activity.FailureActivity;
import com.melsarel.myg.mmd.view.activity.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The card payment page: the RSA key, the encrypted form posted to the gateway, and the gateway's
 * answer read back from the page (the stand-in gateway never takes the money).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewActivityTest.PostingWebView.class)
public class WebViewActivityTest {

    /** Robolectric's ShadowWebView records nothing for postUrl; this one keeps the posted form. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Null until the activity posts; tests poll for a non-null value to know the form has gone
         * out.
         */
        public String url;
        public String data;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            this.url = url;
            // Turned into a string with the platform's default charset so the body can be searched
            // as text.
            data = new String(postData);
        }
    }

    @Before
    public void setUp() {
        // Called only for its side effect, so the server exists before any activity makes
        // requests; the returned server is not used.
        Shop.server();
    }

    @Test
    public void declinedCardPaymentOpensFailure() throws Exception {
        // placeOrder(false) goes through checkout without the Pine Labs option, so the intent it
        // returns must target WebViewActivity.
        Intent intent = CheckoutActivityTest.placeOrder(false);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        String orderId = intent.getStringExtra("order_id");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        PostingWebView form = Shadow.extract(web);
        // The post only happens after the activity's asynchronous work completes, so the test
        // waits until the shadow has recorded a URL.
        Shop.idleUntil(() -> form.url != null);
        assertEquals("https://secure.ccavenue.com/transaction/initTrans", form.url);
        // The order id must appear as its own field with an ampersand on each side, and enc_val
        // must carry at least 100 non-ampersand characters; the whole body is the failure message.
        assertTrue(form.data, form.data.contains("&order_id=" + orderId + "&") && form.data.matches(".*&enc_val=[^&]{100,}&.*"));

        // The reply page for this order is fetched straight from the server, without going through
        // the WebView.
        String page = CheckoutActivityTest.fetch("paymentkit/ccavResponseHandler.php?order_id=" + orderId);
        // Finishing the redirect URL makes the page's client load a javascript: URL that calls
        // HTMLOUT.processHTML, which the next assertion checks.
        shadowOf(web).getWebViewClient().onPageFinished(web, intent.getStringExtra("redirect_url"));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        Object js = shadowOf(web).getJavascriptInterface("HTMLOUT");
        Method processHTML = js.getClass().getMethod("processHTML", String.class);
        // Made accessible in case the bridge's class is not public, since it is reached only by
        // reflection.
        processHTML.setAccessible(true);
        // Robolectric runs no JavaScript, so calling the bridge directly does what the injected
        // script would do in a real browser.
        processHTML.invoke(js, "<head>" + page + "</head>");
        // Lets the work started by the declined status finish before the next activity is
        // inspected.
        Shop.settle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FailureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("order_id"));
        assertEquals("Declined", next.getStringExtra("transStatus"));
        assertTrue(activity.isFinishing());
        // After a decline the ordered product is still kept in the temporary cart under
        // my_temp_cart.
        assertTrue(new PreferencesManager(RuntimeEnvironment.getApplication()).getString("my_temp_cart").contains("BOAT-R450"));
    }

    @Test
    public void keyErrorIsShownAndClosesThePage() throws Exception {
        // The key URL is replaced with a request whose orderId parameter is empty, so the server
        // answers with the error text asserted below instead of a key.
        Intent intent = CheckoutActivityTest.placeOrder(false).putExtra("rsa_key_url", Shop.server().baseUrl() + "rest/V1/getrsa?orderId=");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The title is checked as well, so the wait ends only once the key error dialog itself is
        // up.
        Shop.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Error!!!".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("!ERROR!Order Id is missing", shadowOf(alert).getMessage().toString());
        // Confirming the error dialog must close the page.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shop.settle();
        assertTrue(activity.isFinishing());

        // A reply without a key shows the reply instead of failing.
        intent.putExtra("rsa_key_url", Shop.server().baseUrl() + "rest/V1/notifications");
        // A second activity is built from the same intent with only the key URL changed, now
        // pointing at a reply that holds no key.
        Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        // Comparing with the first alert means the wait ends only when a new dialog has been
        // shown.
        Shop.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != alert);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("{\"success\":1"));
    }

    @Test
    public void cancelWhoseCartCannotBePutBackStillLeavesThePage() throws Exception {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, CheckoutActivityTest.placeOrder(false)).setup().get();
        // The next customercart request fails with HTTP 500, so putting the cart back after the
        // cancel fails.
        Shop.server().failNext("customercart", 500);
        // Back asks for confirmation first; the positive button then confirms the cancel.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shop.idleUntil(activity::isFinishing);
        Shop.settle();
        // Even with the failed cart request the page finishes and moves on to
        // OrderDetailsActivity.
        assertEquals(OrderDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
