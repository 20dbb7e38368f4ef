/*
 * Runs a payment checkout inside a WebView. onCreate builds a URL-encoded form from the launching
 * Intent's extras and POSTs it to a redirect page. After every page load, the page's HTML is
 * pushed back into MyJavaScriptInterface.processHTML, which scans it for status words and opens
 * the failure or success screen with the same order id. Backing out asks for confirmation, cancels
 * the order through the Retrofit service, and re-adds the items saved under "my_temp_cart" before
 * closing. get_RSA_key and RenderView form a separate path that fetches a public key with Volley
 * and RSA-encrypts the amount and currency into encVal.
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
import com.melsarel.myg.mmd.payment.utility.PinelabParams;
import com.melsarel.myg.mmd.payment.utility.RSAUtility;
import com.melsarel.myg.mmd.payment.utility.ServiceUtility;
import com.melsarel.myg.mmd.pojo.AddCart;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.ViewCart;
import com.melsarel.myg.mmd.view.activity.FailureActivity;
import com.melsarel.myg.mmd.view.activity.OrderSuccessActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class WebViewPineActivity extends BaseActivity {
    /**
     * Used only as the anchor for Snackbar messages; the page itself loads in the separate
     * R.id.webview.
     */
    private View paymentWebView;

    /**
     * Key string taken from the "key" field of the RSA key response; get_RSA_key sets it on the
     * main thread before RenderView reads it in the background.
     */
    String vResponse;
    /**
     * Base64 RSA ciphertext of the amount and currency params, set by RenderView; it stays null
     * until a key arrives and encryption succeeds.
     */
    String encVal;
    /**
     * Launching Intent whose extras supply every form field, the order id, the contact and cart
     * extras, and rsa_key_url.
     */
    Intent mainIntent;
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
        mainIntent = getIntent();
        showViewWish(false);
        final WebView webview = (WebView) findViewById(R.id.webview);
        // JavaScript must be enabled for the injected javascript: URL to run, and the bridge is
        // exposed to the page as window.HTMLOUT, the exact name that script calls.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each finished page, so the HTML is handed to processHTML after every
                // navigation; pages without a status word cause no action there.
                super.onPageFinished(webview, url);
                Log.v("responce","finished"+url);
                LoadingDialog.cancelLoading();
                // Wraps the document's inner HTML in head tags and passes it as one string to
                // processHTML, which the WebView invokes on a background thread rather than the UI
                // thread.
                webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'" +
                        "+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the default result lets the WebView follow every link and redirect
                // itself instead of handing it to another app.
                Log.v("responce","Overiide");
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.v("responce","page started"+url);
            }


        });


        try {
            // Builds an application/x-www-form-urlencoded body: each value is UTF-8
            // percent-encoded and pairs are joined with "&", so an amount of "1,000.00" is sent as
            // "1%2C000.00". URLEncoder.encode throws NullPointerException for a missing extra, so
            // every listed extra must be present.
            String postData = PinelabParams.P_ACCESS_CODE+ "="
                    + URLEncoder.encode(mainIntent.getStringExtra("access_code"), "UTF-8")+ "&"
                    + PinelabParams.P_ACCESS_CODE+ "="
                    + URLEncoder.encode(mainIntent.getStringExtra("access_code"), "UTF-8")+ "&"
                    + PinelabParams.P_MERCHANT_ID+ "="
                    + URLEncoder.encode(mainIntent.getStringExtra("merchant_id"), "UTF-8")+ "&"
                    + PinelabParams.P_TRANSACTION_ID+ "="
                    + URLEncoder.encode(mainIntent.getStringExtra("order_id"), "UTF-8")+ "&"
                    + PinelabParams.P_PRODUCT_ID+ "="
                    + URLEncoder.encode(mainIntent.getStringExtra("sku"), "UTF-8")+ "&"
                    + PinelabParams.P_AMOUNT+ "="
                    + URLEncoder.encode(mainIntent.getStringExtra("amount"), "UTF-8")+ "&"
                    + "billing_name="
                    + URLEncoder.encode(mainIntent.getStringExtra("billing_name"), "UTF-8")+ "&"
                    + "billing_address="
                    + URLEncoder.encode(mainIntent.getStringExtra("billing_address"), "UTF-8")+ "&"
                    + "billing_city="
                    + URLEncoder.encode(mainIntent.getStringExtra("billing_city"), "UTF-8")+ "&"
                    + "billing_state="
                    + URLEncoder.encode(mainIntent.getStringExtra("billing_state"), "UTF-8")+ "&"
                    + "billing_zip="
                    + URLEncoder.encode(mainIntent.getStringExtra("billing_zip"), "UTF-8")+ "&"
                    + "billing_country="
                    + URLEncoder.encode(mainIntent.getStringExtra("billing_country"), "UTF-8")+ "&"
                    + "billing_tel="
                    + URLEncoder.encode(mainIntent.getStringExtra("billing_tel"), "UTF-8")+ "&"
                    + "billing_email="
                    + URLEncoder.encode(mainIntent.getStringExtra("billing_email"), "UTF-8");


            Log.e("hhhhhhhhh",""+postData.getBytes());

            // The target is the system property pine.redirect.url when set, otherwise the built-in
            // default; postData is sent as the POST body.
            webview.postUrl(System.getProperty("pine.redirect.url", "http://203.0.113.10/pine/Purchase_Redirect.php"),postData.getBytes());

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

       mainIntent = getIntent();
    }
    /**
     * POSTs an empty form to the rsa_key_url extra and stores the response's "key" field in
     * vResponse. A key containing "!ERROR!" is shown through show_alert and an empty body gives
     * "No response"; otherwise RenderView encrypts with the key. The access_code and currency
     * arguments are not read; RenderView takes currency from the Intent.
     */
    public void get_RSA_key(String access_code,final String currency){
        LoadingDialog.showLoadingDialog(this,"Loading...");
        StringRequest postRequest = new StringRequest(Request.Method.POST, mainIntent.getStringExtra("rsa_key_url"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        LoadingDialog.cancelLoading();
                        if(response != null && !response.equals("")){
                            
                            try {
                                vResponse = new JSONObject(response).getString("key");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (vResponse.contains("!ERROR!"))
                                show_alert(vResponse);
                            else {

                                new RenderView().execute();
                            }
                        }
                        else {
                            show_alert("No response");
                        }

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {

                        Log.v("responce","error --"+error.toString());
                        LoadingDialog.cancelLoading();
                        Toast.makeText(WebViewPineActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // No form fields are sent; the URL alone carries the request.
                return new HashMap<String, String>();
            }
        };

        // Allows 50 seconds per attempt, with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is created on each call.
        Volley.newRequestQueue(this).add(postRequest);

    }
    /**
     * Encrypts the amount and currency on a background thread while a non-cancelable loading
     * dialog covers the screen.
     */
    private class RenderView extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDialog.showLoadingDialog(WebViewPineActivity.this,"Loading...");
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // When no key was received, encryption is skipped and encVal keeps its previous value.
            if (!ServiceUtility.chkNull(vResponse).equals("")) {
                StringBuffer vEncVal = new StringBuffer("");
                vEncVal.append(ServiceUtility.addToPostParams("amount", mainIntent.getStringExtra("amount")));
                vEncVal.append(ServiceUtility.addToPostParams("currency", mainIntent.getStringExtra("currency")));
                // The substring drops the last character of the joined params before they are
                // encrypted with the fetched key.
                encVal = RSAUtility.encrypt(vEncVal.substring(0, vEncVal.length() - 1), vResponse);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            LoadingDialog.cancelLoading();
        }
    }
    /**
     * Bridge object that the page calls as window.HTMLOUT.
     */
    class MyJavaScriptInterface
    {
        @JavascriptInterface
        @SuppressWarnings("unused")
        public void processHTML(String html)
        {
            // Checks run in order on the raw HTML, so a page containing both "Failure" and
            // "Success" counts as Declined. Success clears the saved cart copy, so a later cancel
            // has nothing to restore.
            String status = null;
            if(html.indexOf("Failure")!=-1){
                status = "Declined";
            }else if(html.indexOf("Success")!=-1){
                new PreferencesManager(WebViewPineActivity.this).setString("my_temp_cart", "");
                status = "Successful";
            }else if(html.indexOf("Aborted")!=-1){
                status = "Cancelled";
            }else{
                status = "Status Not Known!";
            }
            Log.v("responce","success- "+status);

            // Only Declined and Successful navigate away; Cancelled and unknown statuses leave the
            // current page showing.
            if (status.equals("Declined")) {
                Intent intent = new Intent(WebViewPineActivity.this, FailureActivity.class);
                intent.putExtra("order_id", mainIntent.getStringExtra("order_id"));
                intent.putExtra("transStatus", status);
                startActivity(intent);
                finish();
            } else if (status.equals("Successful")) {
                // The success screen receives the order, contact and cart extras passed through
                // unchanged from the launching Intent.
                Intent intent = new Intent(WebViewPineActivity.this, OrderSuccessActivity.class);
                intent.putExtra("order_id", mainIntent.getStringExtra("order_id"));
                intent.putExtra("mobile_number", mainIntent.getStringExtra("mobile_number"));
                intent.putExtra("pincode", mainIntent.getStringExtra("pincode"));
                intent.putExtra("cart_items", mainIntent.getStringExtra("cart_items"));
                intent.putExtra("transStatus", status);
                startActivity(intent);
                finish();
            }

        }
    }

    /**
     * Shows an error dialog whose OK button closes the activity. Newline characters are removed
     * first, because the pattern "\\\n" compiles to an escaped newline.
     */
    public void show_alert(String error){
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(WebViewPineActivity.this).create();
        alertDialog.setTitle("Error!!!");
        error = (error.contains("\n")) ? error.replaceAll("\\\n","") : error;
        alertDialog.setMessage(error);
        alertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        showConfirmBackDialog();
    }

    private void showConfirmBackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cancel Transaction");
        builder.setMessage("You are in the middle of completing your transaction. Do you want to cancel ?");
        // Not cancelable, so the dialog closes only through Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callCancelOrder();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onClickBack() {
        showConfirmBackDialog();
    }

    /**
     * Cancels the order named by the order_id extra. On success it shows the server message and
     * calls restoreCartItems, which also finishes the activity. An unsuccessful body shows a
     * Snackbar and stays on the page, and a network failure only hides the loader and logs.
     */
    private void callCancelOrder() {
        showLoadingDialog();
        new WebClient().getService().cancelOrder(mainIntent.getStringExtra("order_id")).enqueue(new retrofit2.Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, retrofit2.Response<Generic> response) {
                hideLoadingDialog();
                if (Generic.isSuccess(WebViewPineActivity.this, response.body())) {
                    Log.v("cnacel","canceledddddd... ");
                    Toast.makeText(WebViewPineActivity.this, "" + response.body().getData().getMessage(), Toast.LENGTH_LONG).show();
                    restoreCartItems();
                } else {
                    Snackbar.make(paymentWebView, R.string.error_message_something_wrong, Snackbar.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                hideLoadingDialog(true);
                Log.v("cnacel","cancel fail- "+t.getMessage());
            }
        });
    }

    /**
     * Re-adds each saved cart line (sku and quantity) from the JSON stored in "my_temp_cart", then
     * finishes; an empty string goes straight to finish. The add calls are asynchronous, so the
     * loader hides and finish runs once they are queued, and their callbacks update cart_quantity
     * afterwards.
     */
    private void restoreCartItems() {
        String tempcart = new PreferencesManager(WebViewPineActivity.this).getString("my_temp_cart");
        if (!tempcart.equals("")) {
            showLoadingDialog();
            Gson gson = new Gson();
            ViewCart cartList = gson.fromJson(tempcart, ViewCart.class);
            for (int i = 0; i < cartList.getData().size(); i++) {
                callAddCart(cartList.getData().get(i).getSku(), cartList.getData().get(i).getQuantity());
            }
            setCartBadgeCount();
            hideLoadingDialog();
        }
        finish();
    }

    /**
     * Adds one sku and quantity to the stored customer's cart, authorised by the stored login
     * token in a Bearer header. On success cart_quantity takes the server's item count; otherwise
     * a Snackbar shows the server error, or a generic message when there is no body.
     */
    private void callAddCart(String sku, int quantity) {
        new WebClient().getService().addToCart(
                new PreferencesManager(this).getString("cus_id"),
                "Bearer " + new PreferencesManager(this).getString("login_token"),
                getParams(sku, quantity)
        ).enqueue(new retrofit2.Callback<AddCart>() {
            @Override
            public void onResponse(Call<AddCart> call, retrofit2.Response<AddCart> response) {
                if (AddCart.isSuccess(WebViewPineActivity.this, response.body())) {
                    new PreferencesManager(WebViewPineActivity.this).setString("cart_quantity", response.body().getData().getItemsCount());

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
     * Request body; for example, sku "ABC" with quantity 2 gives {"sku":"ABC","qty":2}.
     */
    private JsonObject getParams(String sku, int quantity) {
        JsonObject params = new JsonObject();
        params.addProperty("sku", sku);
        params.addProperty("qty", quantity);
        return params;
    }

}
