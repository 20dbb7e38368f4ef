/*
 * Runs a hosted card payment inside a WebView and sends the app to the screen that matches its
 * outcome. onCreate keeps the launch Intent, get_RSA_key fetches a public key from rsa_key_url,
 * and RenderView encrypts amount and currency with that key off the main thread before posting the
 * order and billing extras to the gateway's transaction page. When a page at
 * /ccavResponseHandler.php finishes loading, injected JavaScript hands its HTML to
 * MyJavaScriptInterface, which reads the tracking id and status and starts the failure,
 * checkout-success or recharge path. Back presses ask to cancel, which cancels the order on the
 * server, re-adds saved cart items and opens the order details. The fields vResponse, encVal and
 * mainIntent carry state from one step to the next.
 */
package com.melsarel.myg.mmd.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.payment.utility.LoadingDialog;
import com.melsarel.myg.mmd.payment.utility.RSAUtility;
import com.melsarel.myg.mmd.payment.utility.ServiceUtility;
import com.melsarel.myg.mmd.pojo.AddCart;
import com.melsarel.myg.mmd.pojo.AthervaRechargePayModel;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.RechargeInsertDBModel;
import com.melsarel.myg.mmd.pojo.ViewCart;
import com.melsarel.myg.mmd.view.activity.FailureActivity;
import com.melsarel.myg.mmd.view.activity.OrderDetailsActivity;
import com.melsarel.myg.mmd.view.activity.OrderSuccessActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class WebViewActivity extends BaseActivity {
    /**
     * Key text from the key service's "key" field; a null value or one containing "!ERROR!" makes
     * get_RSA_key show an alert instead of starting RenderView.
     */
    String vResponse;
    /**
     * Encrypted amount and currency, set in doInBackground and sent as enc_val in the form body;
     * it stays unset when vResponse is empty.
     */
    String encVal;
    /**
     * Launch Intent kept so later callbacks can read its extras, such as order_id, the URLs, the
     * billing fields and "from".
     */
    Intent mainIntent;
    /**
     * Anchor view for the Snackbar messages shown by the cancel and add-to-cart callbacks.
     */
    private View paymentWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        paymentWebView = findViewById(R.id.payment_webview);
        showBackButton(true);
        showSearchButton(false);
        showNotificationButton(false);
        showAppLogo(true);
        showViewMoreButton(false);
        showViewCart(false);
        showViewWish(false);


        // The Intent must be stored before get_RSA_key runs, because that method reads rsa_key_url
        // from mainIntent.
        mainIntent = getIntent();
        // Starts the payment flow; everything after this runs from the callback of this request.
        get_RSA_key(mainIntent.getStringExtra("access_code"), mainIntent.getStringExtra("order_id"));

    }

    /**
     * Posts to rsa_key_url and starts RenderView only when the reply is a JSON object whose "key"
     * value is free of "!ERROR!". Example: the body {"key":"ABC"} sets vResponse to "ABC" and
     * RenderView runs; a body that is not JSON leaves vResponse null, so the raw body is shown in
     * show_alert.
     */
    public void get_RSA_key(final String acc_code, final String order_id) {
        LoadingDialog.showLoadingDialog(WebViewActivity.this, "Loading...");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, mainIntent.getStringExtra("rsa_key_url"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The loading dialog is closed before any branch, so the alert, or the
                        // dialog that RenderView opens next, does not stack on top of it.
                        LoadingDialog.cancelLoading();
                        if (response != null && !response.equals("")) {
                            try {
                                vResponse = new JSONObject(response).getString("key");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Null means the "key" field could not be read, so the whole raw reply
                            // is shown to explain the failure.
                            if (vResponse == null) {
                                show_alert(response);
                            } else if (vResponse.contains("!ERROR!")) {
                                show_alert(vResponse);
                            } else {
                                // Encryption runs in an AsyncTask so it stays off the main thread.
                                new RenderView().execute();
                            }
                        } else {
                            show_alert("No response");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server errors only produce a toast; nothing finishes the
                        // activity and no page is loaded.
                        Log.v("responce", "error --" + error.toString());
                        LoadingDialog.cancelLoading();
                        Toast.makeText(WebViewActivity.this, error.toString(), Toast.LENGTH_LONG).show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // The key request is sent with no form fields.
                return new HashMap<>();
            }
        };
        // Allows 50 seconds per attempt with one retry, using the default backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Shows a modal error whose OK button finishes the activity and ends the payment attempt.
     */
    public void show_alert(String result) {
        AlertDialog alertDialog = new AlertDialog.Builder(WebViewActivity.this).create();
        alertDialog.setTitle("Error!!!");

        if (result.contains("\n")) {
            // The pattern matches a newline character, so every newline is removed. Example:
            // "Bad\nkey" is shown as "Badkey".
            result = result.replaceAll("\\\n", "");
        }

        alertDialog.setMessage(result);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialog.show();
    }


    /**
     * Encrypts the payment fields in the background, then on the main thread sets up the WebView,
     * its JavaScript bridge and page callbacks, and posts the order form.
     */
    private class RenderView extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDialog.showLoadingDialog(WebViewActivity.this, "Loading...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Encryption is skipped when the key is empty, which leaves encVal unset.
            if (!ServiceUtility.chkNull(vResponse).equals("")) {
                StringBuffer vEncVal = new StringBuffer("");
                vEncVal.append(ServiceUtility.addToPostParams("amount", mainIntent.getStringExtra("amount")));
                vEncVal.append(ServiceUtility.addToPostParams("currency", mainIntent.getStringExtra("currency")));
                // The final character of the joined parameter string is cut off before it is
                // encrypted.
                encVal = RSAUtility.encrypt(vEncVal.substring(0, vEncVal.length() - 1), vResponse);  // encrypt with the RSA key
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            LoadingDialog.cancelLoading();
            final WebView webview = (WebView) findViewById(R.id.webview);
            // JavaScript must be enabled, or the processHTML call injected in onPageFinished never
            // runs.
            webview.getSettings().setJavaScriptEnabled(true);

            // Bridge exposed to page scripts as HTMLOUT. WebView calls its annotated method on a
            // background thread, passing the HTML of the response page.
            class MyJavaScriptInterface
            {
                @JavascriptInterface
                @SuppressWarnings("unused")
                public void processHTML(final String html) {
                    // process the html as needed by the app
                    Log.v("response", "html : " + html);
                    String status = null;
                    String trackingid = null;

                    // tracking id is read from the response table
                    String[] arrayListID = html.split("tracking_id</td><td>");
                    // Takes the text between "tracking_id</td><td>" and the next "</td></tr>"; for
                    // example "...tracking_id</td><td>1234</td></tr>..." yields "1234". The first
                    // marker must appear in the page, or index 1 does not exist.
                    trackingid = arrayListID[1].split("</td></tr>")[0];

                    Log.e("response", "html_key_trackingid : " + trackingid);

                    // The checks run in this order, so a page that contains both "Failure" and
                    // "Success" counts as Declined.
                    if (html.indexOf("Failure") != -1) {
                        status = "Declined";
                    } else if (html.indexOf("Success") != -1) {

                        // clear the saved cart after a successful checkout payment
                        if (mainIntent.getStringExtra("from").equalsIgnoreCase("checkout")) {
                            // Clearing the saved cart means a later restoreCartItems has nothing
                            // to re-add.
                            new PreferencesManager(WebViewActivity.this).setString("my_temp_cart", "");
                        } else if (mainIntent.getStringExtra("from").equalsIgnoreCase("recharge")) {

                        }
                        status = "Successful";
                    } else if (html.indexOf("Aborted") != -1) {
                        status = "Cancelled";
                    } else {
                        status = "Status Not Known!";
                    }

                    Log.v("responce", "success- " + status);

                    // Declined and unknown results both go to FailureActivity. Cancelled matches
                    // neither branch, so no screen is started and the gateway page stays open.
                    if (status.equals("Declined") || status.equals("Status Not Known!")) {
                        Intent intent = new Intent(WebViewActivity.this, FailureActivity.class);
                        intent.putExtra("order_id", mainIntent.getStringExtra("order_id"));
                        intent.putExtra("transStatus", status);
                        WebViewActivity.this.startActivity(intent);
                        finish();
                    } else if (!status.equals("Cancelled")) {
                        Toast.makeText(WebViewActivity.this, ("" + status + "from"), Toast.LENGTH_SHORT).show();
                        if (mainIntent.getStringExtra("from").equalsIgnoreCase("checkout")) {
                            // A successful checkout passes the order and delivery extras from the
                            // launch Intent on to the success screen.
                            Intent intent = new Intent(WebViewActivity.this, OrderSuccessActivity.class);
                            intent.putExtra("order_id", mainIntent.getStringExtra("order_id"));
                            intent.putExtra("mobile_number", getIntent().getStringExtra("mobile_number"));
                            intent.putExtra("pincode", getIntent().getStringExtra("pincode"));
                            intent.putExtra("cart_items", getIntent().getStringExtra("cart_items"));
                            intent.putExtra("transStatus", status);
                            WebViewActivity.this.startActivity(intent);
                            finish();
                        } else if (mainIntent.getStringExtra("from").equalsIgnoreCase("recharge")) {
                            // Every recharge type is recorded as paid and bought the same way.
                            int vStatus = 1;
                            // The payment is recorded against the order with status 1 and the
                            // gateway tracking id before the recharge itself is requested.
                            updatePaymentRechMobile(vStatus, trackingid, mainIntent.getStringExtra("order_id"));
                        }
                    }

                }

            }

            /* An instance of this class will be registered as a JavaScript interface */
            webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(webview, url);
                    // Closes the dialog that onPageStarted opens for each page load.
                    LoadingDialog.cancelLoading();
                    // Only the response handler page carries the result table, so it is the only
                    // page read.
                    if (url.indexOf("/ccavResponseHandler.php") != -1) {
                        Log.v("responce", "page inside  loaded");
                        // Wraps the document's html innerHTML in head tags as one string and
                        // passes it to processHTML through the HTMLOUT bridge.
                        webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'" +
                                "+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                }


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    Log.v("responce", "Overiide");
                    // Uses the default behaviour, so navigations load inside this WebView.
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    Log.v("responce", "page started");
                    // Each navigation shows the loading dialog, and onPageFinished closes it
                    // again.
                    LoadingDialog.showLoadingDialog(WebViewActivity.this, "Loading...");
                    Log.v("response", "url :" + url);
                }
            });


            try {
                // Builds a URL-encoded form body. Every value, including encVal and each billing
                // extra, must be non-null, because URLEncoder.encode throws on null.
                String postData = "access_code=" + URLEncoder.encode(mainIntent.getStringExtra("access_code"), "UTF-8") + "&"
                        + "merchant_id=" + URLEncoder.encode(mainIntent.getStringExtra("merchant_id"), "UTF-8") + "&"
                        + "order_id=" + URLEncoder.encode(mainIntent.getStringExtra("order_id"), "UTF-8") + "&"
                        + "redirect_url=" + URLEncoder.encode(mainIntent.getStringExtra("redirect_url"), "UTF-8") + "&"
                        + "cancel_url=" + URLEncoder.encode(mainIntent.getStringExtra("cancel_url"), "UTF-8") + "&"
                        + "enc_val=" + URLEncoder.encode(encVal, "UTF-8") + "&"
                        + "billing_name=" + URLEncoder.encode(mainIntent.getStringExtra("billing_name"), "UTF-8") + "&"
                        + "billing_address=" + URLEncoder.encode(mainIntent.getStringExtra("billing_address"), "UTF-8") + "&"
                        + "billing_city=" + URLEncoder.encode(mainIntent.getStringExtra("billing_city"), "UTF-8") + "&"
                        + "billing_state=" + URLEncoder.encode(mainIntent.getStringExtra("billing_state"), "UTF-8") + "&"
                        + "billing_zip=" + URLEncoder.encode(mainIntent.getStringExtra("billing_zip"), "UTF-8") + "&"
                        + "billing_country=" + URLEncoder.encode(mainIntent.getStringExtra("billing_country"), "UTF-8") + "&"
                        + "billing_tel=" + URLEncoder.encode(mainIntent.getStringExtra("billing_tel"), "UTF-8") + "&"
                        + "billing_email=" + URLEncoder.encode(mainIntent.getStringExtra("billing_email"), "UTF-8");

                Log.e("gggg", "ggggg" + mainIntent.getStringExtra("redirect_url"));

                // postUrl sends the body as an HTTP POST; the default-charset getBytes is enough
                // here because the body is already percent-encoded ASCII.
                webview.postUrl("https://secure.ccavenue.com/transaction/initTrans", postData.getBytes());
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run.
                e.printStackTrace();
            }
        }
    }


    /**
     * The dialog cannot be dismissed by tapping outside it. Yes cancels the order on the server;
     * No only closes the dialog and stays on the payment page.
     */
    private void showConfirmBackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cancel Transaction");
        builder.setMessage("You are in the middle of completing your transaction. Do you want to cancel ?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callCancelOrder();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }


    @Override
    public void onBackPressed() {
        // Both back routes go through the same confirmation, so the payment page is not left
        // without it.
        showConfirmBackDialog();
    }

    @Override
    public void onClickBack() {
        showConfirmBackDialog();
    }


    /**
     * Asks the server to cancel the order. On success it shows the server message and restores the
     * cart; a failed response shows a Snackbar and stays; a network failure only hides the dialog
     * and logs.
     */
    private void callCancelOrder() {
        showLoadingDialog();
        new WebClient().getService().cancelOrder(mainIntent.getStringExtra("order_id")).enqueue(new retrofit2.Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, retrofit2.Response<Generic> response) {
                hideLoadingDialog();
                if (Generic.isSuccess(WebViewActivity.this, response.body())) {
                    Log.v("cnacel", "canceledddddd... ");
                    Toast.makeText(WebViewActivity.this, "" + response.body().getData().getMessage(), Toast.LENGTH_LONG).show();
                    restoreCartItems();
                } else {
                    Snackbar.make(paymentWebView, R.string.error_message_something_wrong, Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                hideLoadingDialog(true);
                Log.v("cnacel", "cancel fail- " + t.getMessage());
            }
        });
    }

    /**
     * Re-adds each item of the cart saved under my_temp_cart, refreshes the badge and opens
     * OrderDetailsActivity with transStatus "Cancelled". An empty saved cart skips straight to
     * finish.
     */
    private void restoreCartItems() {
        String carItems = new PreferencesManager(this).getString("my_temp_cart");

        if (!carItems.equals("")) {
            Gson gson = new Gson();
            showLoadingDialog();
            ViewCart viewCart = gson.fromJson(carItems, ViewCart.class);

            // One addToCart request is sent per item. They are queued asynchronously, so
            // setCartBadgeCount and hideLoadingDialog run before their responses arrive.
            for (int i = 0; i < viewCart.getData().size(); i++) {
                callAddCart(viewCart.getData().get(i).getSku(), viewCart.getData().get(i).getQuantity());
            }
            setCartBadgeCount();
            hideLoadingDialog();

            Intent intent = new Intent(this, OrderDetailsActivity.class);
            intent.putExtra("order_id", mainIntent.getStringExtra("order_id"));
            intent.putExtra("transStatus", "Cancelled");
            startActivity(intent);
        }
        // Finishes even when nothing was saved, for example after a successful checkout cleared
        // my_temp_cart.
        this.finish();
    }

    private void callAddCart(String sku, int quantity) {
        // Sends the sku and quantity with the stored customer id and a Bearer token built from
        // login_token.
        new WebClient().getService().addToCart(new PreferencesManager(this).getString("cus_id"), "Bearer " + new PreferencesManager(this).getString("login_token"), getParams(sku, quantity)).enqueue(new retrofit2.Callback<AddCart>() {
            @Override
            public void onResponse(Call<AddCart> call, retrofit2.Response<AddCart> response) {
                if (AddCart.isSuccess(WebViewActivity.this, response.body())) {
                    // Stores the item count from the server as the cart quantity.
                    new PreferencesManager(WebViewActivity.this).setString("cart_quantity", response.body().getData().getItemsCount());
                } else {
                    Snackbar.make(paymentWebView, response.body() != null ? response.body().getError() : getString(R.string.error_message_unable_to_process), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AddCart> call, Throwable t) {
                Snackbar.make(paymentWebView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Example: sku "AB1" with qty 2 gives {"sku":"AB1","qty":2}.
     */
    private JsonObject getParams(String skuString, int qty) {
        JsonObject params = new JsonObject();
        params.addProperty("sku", skuString);
        params.addProperty("qty", Integer.valueOf(qty));
        return params;
    }


    /**
     * First of two chained calls. It records the payment, then on success 1 calls
     * rechargePayAthervaApi, which keeps the loading dialog open across both; any other result
     * hides the dialog and shows the server message.
     */
    private void updatePaymentRechMobile(final int vStatus, final String vTranId, String vOrderId) {
        showLoadingDialog();
        new WebClient().getService().rechargeupdatePaymentMobile(createJsonUpdateRechMobile(vStatus, vTranId, vOrderId)).enqueue(new retrofit2.Callback<RechargeInsertDBModel>() {
            @Override
            public void onResponse(Call<RechargeInsertDBModel> call, retrofit2.Response<RechargeInsertDBModel> response) {
                RechargeInsertDBModel rechargeInsertDB = response.body();
                if (rechargeInsertDB != null && rechargeInsertDB.getSuccess() == 1) {
                    rechargePayAthervaApi(vTranId);
                } else {
                    hideLoadingDialog();
                    // A null body falls back to the generic error string instead of a server
                    // message.
                    Toast.makeText(WebViewActivity.this, "" + (rechargeInsertDB != null ? rechargeInsertDB.getData().getMessage() : getString(R.string.error_message_something_wrong)), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargeInsertDBModel> call, Throwable t) {
                Log.e("API", "payment_update_db_onFailure" + t);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Body holds the customer id from preferences, the tracking id, the status, the order id and
     * the API key, under the field names sent here, such as "tractionid".
     */
    private JsonObject createJsonUpdateRechMobile(int vStatus, String vTranId, String vOrderId) {
        JsonObject params = new JsonObject();
        params.addProperty("customerid", new PreferencesManager(this).getString("cus_id"));
        params.addProperty("tractionid", vTranId);
        params.addProperty("status", vStatus);
        params.addProperty("orderid", vOrderId);
        params.addProperty("apikey", "YOUR_API_KEY");
        return params;
    }


    /**
     * Sends the same update request as the mobile path, built by createJsonUpdateRechElectricity;
     * its callbacks are empty, so the result is ignored.
     */
    private void updatePaymentRechElectricity(final int vStatus, String vTranId, String vOrderId) {

        new WebClient().getService().rechargeupdatePaymentMobile(createJsonUpdateRechElectricity(vStatus, vTranId, vOrderId)).enqueue(new retrofit2.Callback<RechargeInsertDBModel>() {
            @Override
            public void onResponse(Call<RechargeInsertDBModel> call, retrofit2.Response<RechargeInsertDBModel> response) {

            }

            @Override
            public void onFailure(Call<RechargeInsertDBModel> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the same fields and values as createJsonUpdateRechMobile.
     */
    private JsonObject createJsonUpdateRechElectricity(int vStatus, String vTranId, String vOrderId) {
        JsonObject params = new JsonObject();
        params.addProperty("customerid", new PreferencesManager(this).getString("cus_id"));
        params.addProperty("tractionid", vTranId);
        params.addProperty("status", vStatus);
        params.addProperty("orderid", vOrderId);
        params.addProperty("apikey", "YOUR_API_KEY");
        return params;
    }

    /**
     * Requests the recharge. Codes 1 and 2 both open OrderSuccessActivity, while 3 and 0 toast the
     * server message and stay. The catch also handles a null body or missing data, which would
     * otherwise throw out of the callback.
     */
    private void rechargePayAthervaApi(String vTranId) {
        new WebClient().getService().rechargePayAtherva(createJsonRechargePay(vTranId)).enqueue(new retrofit2.Callback<AthervaRechargePayModel>() {
            @Override
            public void onResponse(Call<AthervaRechargePayModel> call, retrofit2.Response<AthervaRechargePayModel> response) {
                hideLoadingDialog();

                try {
                    AthervaRechargePayModel rechargePayModel = response.body();
                    if (rechargePayModel.getSuccess() == 1) {

                        Intent intent = new Intent(WebViewActivity.this, OrderSuccessActivity.class);
                        // Here transStatus is the int 1, while the checkout path passes a status
                        // string under the same key.
                        intent.putExtra("transStatus", 1);
                        intent.putExtra("from", "recharge");
                        WebViewActivity.this.startActivity(intent);
                        finish();

                    } else if (rechargePayModel.getSuccess() == 2) {

                        Intent intent = new Intent(WebViewActivity.this, OrderSuccessActivity.class);
                        intent.putExtra("transStatus", 1);
                        intent.putExtra("from", "recharge");
                        WebViewActivity.this.startActivity(intent);
                        finish();

                    } else if (rechargePayModel.getSuccess() == 3) {

                        Toast.makeText(WebViewActivity.this, "" + rechargePayModel.getData().getMessage(), Toast.LENGTH_SHORT).show();

                    } else if (rechargePayModel.getSuccess() == 0) {

                        Toast.makeText(WebViewActivity.this, "" + rechargePayModel.getData().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Other codes only hide the dialog, which was already hidden at the start
                        // of onResponse.
                        hideLoadingDialog();
                    }

                } catch (Exception e) {
                    hideLoadingDialog();
                    Log.e("API", "Atherva" + e);
                }
            }

            @Override
            public void onFailure(Call<AthervaRechargePayModel> call, Throwable t) {
                Log.e("API", "recharge_pay_atherva_onFailure" + t);
                hideLoadingDialog();
            }
        });
    }

    /**
     * The phone number comes from the "number" extra and postpre is always "prepaid"; vTranId is
     * sent as "transtionid".
     */
    private JsonObject createJsonRechargePay(String vTranId) {
        JsonObject params = new JsonObject();
        params.addProperty("customer", new PreferencesManager(this).getString("cus_id"));
        params.addProperty("phone", mainIntent.getStringExtra("number"));
        params.addProperty("amount", mainIntent.getStringExtra("amount"));
        params.addProperty("operatorid", mainIntent.getStringExtra("operator_id"));
        params.addProperty("operatorname", mainIntent.getStringExtra("operator_name"));
        params.addProperty("rechargetype", mainIntent.getStringExtra("recharge_type"));
        params.addProperty("postpre", "prepaid");
        params.addProperty("circle", mainIntent.getStringExtra("circle"));
        params.addProperty("transtionid", vTranId);
        params.addProperty("apikey", "YOUR_API_KEY");
        return params;
    }
}
