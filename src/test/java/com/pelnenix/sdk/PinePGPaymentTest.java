/*
 * Tests of the payment SDK as a merchant app drives it. startPayment builds the merchant id,
 * transaction id and amount, and calls PinePGPaymentManager from a plain resumed Activity. It
 * returns the intent the manager started, or null when it started none, and open() builds
 * PinePGPaymentActivity from that intent. Each merchant callback appends its name, code and
 * message to calls, so a test asserts which callbacks fired and in what order. With environment 0
 * the form goes to the uat host, and open() uses environment 1.
 */
package com.pelnenix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Pine Labs SDK as a merchant app uses it: startPayment opens the payment page, which posts
 * the form to the gateway and reports the outcome to the merchant's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class PinePGPaymentTest {

    /**
     * A new list for each test, shared by every activity the test opens, so it holds the whole
     * sequence of callbacks.
     */
    private final List<String> calls = new ArrayList<>();
    private final IPinePGResponseCallback merchant = new IPinePGResponseCallback() {
        public void internetNotAvailable(int code, String message) {
            calls.add("internetNotAvailable " + code + " " + message);
        }

        public void onErrorOccured(int code, String message) {
            calls.add("onErrorOccured " + code + " " + message);
        }

        public void onTransactionResponse() {
            calls.add("onTransactionResponse");
        }

        public void onCancelTxn(int code, String message) {
            calls.add("onCancelTxn " + code + " " + message);
        }

        public void onPressedBackButton(int code, String message) {
            calls.add("onPressedBackButton " + code + " " + message);
        }
    };

    /** Starts a payment from a merchant screen; returns the screen's next started intent. */
    private Intent startPayment(int environment) {
        Activity merchantApp = Robolectric.setupActivity(Activity.class);
        Map<String, String> params = new HashMap<>();
        params.put(PinePGConfig.PaymentParamsConstants.MERCHANT_ID, "100001");
        params.put(PinePGConfig.PaymentParamsConstants.UNIQUE_MERCHANT_TXN_ID, "100000123");
        params.put(PinePGConfig.PaymentParamsConstants.AMOUNT, "149900");
        new PinePGPaymentManager().startPayment(params, merchantApp, 1, true, environment, merchant);
        // Null when the manager launched nothing, as in the offline case.
        return shadowOf(merchantApp).getNextStartedActivity();
    }

    private PinePGPaymentActivity open() {
        return Robolectric.buildActivity(PinePGPaymentActivity.class, startPayment(1)).setup().get();
    }

    /**
     * Clicks the positive button of the latest dialog, which must be a support AlertDialog, then
     * drains the looper so the resulting callback and finish run.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void postsTheFormToTheGatewayAndReportsTheReturnPage() {
        PinePGPaymentActivity activity = Robolectric.buildActivity(PinePGPaymentActivity.class, startPayment(0)).setup().get();
        WebView web = activity.getObjPGWebView();
        // The activity puts its form into the WebView with loadData: hidden inputs with the
        // merchant's values, then a script that submits the form.
        String form = shadowOf(web).getLastLoadData().data;
        assertTrue(form, form.startsWith("<form id=\"PostForm\" name=\"PostForm\" action=\"https://uat.pinepg.in/PinePGRedirect\" method=\"POST\">"));
        assertTrue(form, form.contains("<input type=\"hidden\" name=\"ppc_MerchantReturnURL\" value=\"https://uat.pinepg.in/mobileapp/index\">")
                && form.contains("name=\"ppc_UniqueMerchantTxnID\" value=\"100000123\"") && form.contains("name=\"ppc_Amount\" value=\"149900\"")
                && form.endsWith("vPostForm.submit();</script>"));

        // The page is reported finished at the sandbox return URL with a query added. That single
        // event must fire onTransactionResponse exactly once and finish the activity.
        shadowOf(web).getWebViewClient().onPageFinished(web, PinePGConfig.PINE_PG_RETURN_URL_SANDBOX + "?status=done");
        assertEquals(Collections.singletonList("onTransactionResponse"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reportsCancelBackPageErrorAndNoConnection() {
        // Cancelling from the menu and pressing back each need the dialog confirmed, and each
        // reports onCancelTxn with code -1 and its own message.
        PinePGPaymentActivity cancelled = open();
        shadowOf(cancelled).clickMenuItem(R.id.CancelIcon);
        confirm();
        PinePGPaymentActivity backed = open();
        backed.onBackPressed();
        confirm();
        PinePGPaymentActivity failed = open();
        WebView web = failed.getObjPGWebView();
        // The WebView reports "net::ERR_CONNECTION_REFUSED", but the merchant gets "Failed to
        // connect to the server", so that message comes from the SDK itself.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", PinePGConfig.PINE_PG_PAYMENT_URL_PRODUCTION);
        assertTrue(cancelled.isFinishing() && backed.isFinishing() && failed.isFinishing());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline only after the three activities means the manager itself sees no network:
        // it starts nothing and calls internetNotAvailable.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(startPayment(1));
        // Four calls in this order show that each scenario produced exactly one callback.
        assertEquals(Arrays.asList("onCancelTxn -1 Cancel Transaction", "onCancelTxn -1 Back Press Button",
                "onErrorOccured -1 Failed to connect to the server", "internetNotAvailable -1 INTERNET NOT CONNECTED"), calls);
    }
}
