/*
 * Exercises WebViewPineActivity as checkout opens it from placeOrder(true), reusing
 * WebViewActivityTest's PostingWebView shadow to capture the posted Pine Labs form. The redirect
 * URL is set through a system property before each test so the form posts to the test server,
 * which also serves the return page. That page is fed back by calling the HTMLOUT bridge directly,
 * and the order's state is checked by reading the order detail endpoint with the saved login
 * token. Leaving by back or the toolbar arrow is covered both when the cart can be put back and
 * when that request fails.
 */
package com.melsarel.myg.mmd.payment;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.view.activity.CheckoutActivityTest;
import com.melsarel.myg.mmd.view.activity.FailureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Pine Labs redirect page as checkout opens it when paycash allows Pine Labs: the posted
 * form, the return page read back through HTMLOUT, and leaving the page by back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewActivityTest.PostingWebView.class)
public class WebViewPineActivityTest {

    @Before
    public void setUp() {
        // Set before each activity is built; the posted form's URL is later expected to equal this
        // value.
        System.setProperty("pine.redirect.url", Shop.server().baseUrl() + "pine/Purchase_Redirect.php");
    }

    /**
     * Returns the raw JSON of the order detail reply, so tests can look for status text; the token
     * is the login_token held in preferences.
     */
    private static String order(String orderId) throws Exception {
        return CheckoutActivityTest.fetch("rest/V1/myorderdetail?order_id=" + orderId + "&authorization="
                + new PreferencesManager(RuntimeEnvironment.getApplication()).getString("login_token"));
    }

    @Test
    public void postsTheFormAndTheUnpaidReturnPageOpensFailure() throws Exception {
        Intent intent = CheckoutActivityTest.placeOrder(true);
        assertEquals(WebViewPineActivity.class.getName(), intent.getComponent().getClassName());
        String orderId = intent.getStringExtra("order_id");
        WebViewPineActivity activity = Robolectric.buildActivity(WebViewPineActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        WebViewActivityTest.PostingWebView form = Shadow.extract(web);
        // No wait is needed here: the form has already been posted by the time setup returns.
        assertEquals(Shop.server().baseUrl() + "pine/Purchase_Redirect.php", form.url);
        // Merchant id, the order id as transaction id, the product code and the two-decimal amount
        // must appear in exactly this order as consecutive fields.
        assertTrue(form.data, form.data.contains("&ppc_MerchantID=100001&ppc_UniqueMerchantTxnID=" + orderId
                + "&ppc_Product_Code=BOAT-R450&ppc_Amount=1499.00&"));

        // Fetching the redirect page for this order yields the unpaid return page.
        String page = CheckoutActivityTest.fetch("pine/Purchase_Redirect.php?ppc_UniqueMerchantTxnID=" + orderId);
        shadowOf(web).getWebViewClient().onPageFinished(web, form.url);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        Object js = shadowOf(web).getJavascriptInterface("HTMLOUT");
        Method processHTML = js.getClass().getMethod("processHTML", String.class);
        processHTML.setAccessible(true);
        // The asserts follow at once without settling, so the failure screen must be started
        // during the bridge call itself.
        processHTML.invoke(js, "<head>" + page + "</head>");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FailureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("order_id"));
        assertTrue(activity.isFinishing());
        // An unpaid return leaves the order at Pending Payment; it is not cancelled.
        assertTrue(order(orderId).contains("\"status\":\"Pending Payment\""));
        assertTrue(new PreferencesManager(RuntimeEnvironment.getApplication()).getString("my_temp_cart").contains("BOAT-R450"));
    }

    @Test
    public void backAsksAndYesCancelsTheOrderAndPutsTheCartBack() throws Exception {
        Intent intent = CheckoutActivityTest.placeOrder(true);
        String orderId = intent.getStringExtra("order_id");
        WebViewPineActivity activity = Robolectric.buildActivity(WebViewPineActivity.class, intent).setup().get();

        activity.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cancel Transaction", shadowOf(ask).getTitle().toString());
        // The negative answer keeps the page open and leaves the order untouched.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Shop.settle();
        assertFalse(activity.isFinishing());
        assertTrue(order(orderId).contains("\"status\":\"Pending Payment\""));

        // The toolbar's back arrow raises the same question; this time the positive answer is
        // chosen.
        activity.findViewById(R.id.toolbar_back).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shop.idleUntil(activity::isFinishing);
        // The toast names the cancelled order by its id.
        assertEquals("Your payment was cancelled and so was order #" + orderId + ".", ShadowToast.getTextOfLatestToast());
        assertTrue(order(orderId).contains("\"status\":\"Canceled\""));
        PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());
        // The cart is put back asynchronously, so the test polls the cart endpoint until its first
        // item is the ordered product; any exception, such as from an empty list or a null body,
        // counts as not yet.
        Shop.idleUntil(() -> {
            try {
                return new WebClient().getService().viewCartItems(prefs.getString("cus_id"), prefs.getString("login_token"))
                        .execute().body().getData().get(0).getSku().equals("BOAT-R450");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void cancelWhoseCartCannotBePutBackStillLeavesThePage() throws Exception {
        WebViewPineActivity activity = Robolectric.buildActivity(WebViewPineActivity.class, CheckoutActivityTest.placeOrder(true)).setup().get();
        // customercart fails with HTTP 500, so the cart cannot be put back on the server.
        Shop.server().failNext("customercart", 500);
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shop.idleUntil(activity::isFinishing);
        Shop.settle();
        // The temporary cart kept in preferences still holds the product even though the server
        // call failed.
        assertTrue(new PreferencesManager(RuntimeEnvironment.getApplication()).getString("my_temp_cart").contains("BOAT-R450"));
    }
}
