/*
 * Hosts the payment page in a WebView. onCreate reads the theme, header and environment extras
 * from the launching intent, asks PinePGConfig for a request body and loads it as HTML, and from
 * then on the two inner clients follow the page through each load. A finished or failed load whose
 * URL contains "mobileapp/index" but not "ppc_MerchantReturnURL" is reported through
 * onTransactionResponse, and other load errors go through showError. Back and cancel presses open
 * a confirmation dialog that reports onCancelTxn. The activity stores itself in a static field
 * during onStart and keeps a connectivity receiver registered for its lifetime. On destroy it
 * tears down the WebView and clears the shared PinePGSDK session.
 */
package com.pelnenix.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Connectivity changes arrive through NetworkStateReceiver, and only networkUnavailable acts on
 * them.
 */
public class PinePGPaymentActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiverListener {

    String TAG = getClass().getSimpleName();
    boolean FLAG = true;

    /**
     * Builders for the back and cancel confirmations, recreated on each press and dropped in
     * onDestroy.
     */
    AlertDialog.Builder BACK_PRESS_DIALOG = null;
    AlertDialog.Builder CANCEL_DIALOG = null;

    /**
     * Request body built in onCreate and loaded with loadData; it stays empty until the launching
     * intent is read.
     */
    private String POST_BODY = "";
    private String urlpage = null;

    /**
     * Theme codes passed in the THEME_ID extra; setThemeForApp turns any other value into
     * THEME_BLUE.
     */
    private static final int THEME_BLUE = 1;
    private static final int PINEPGTHEME = 2;

    /**
     * Set to true by networkUnavailable, and only while the WebView is not GONE.
     */
    boolean INTERNET_CONNECTION = false;

    /**
     * Static handle to the running activity, assigned in onStart and returned by getInstance and
     * getContext; it is null before the first onStart.
     */
    private static PinePGPaymentActivity PINEPGPAYMENTACTIVITY;
    /**
     * The payment WebView from the layout; it is null after webViewTerminationHandling until
     * initializeWebViewAgain assigns a new one.
     */
    private WebView OBJPGWEBVIEW = null;
    /**
     * Dismissed and set to null in onStop, networkUnavailable and onReceivedError.
     */
    private ProgressDialog PROGRESS_DIALOG;
    private Activity context = null;
    public String CURRENTURL = null;

    private NetworkStateReceiver NETWORKSTATERECEIVER;
    private BroadcastReceiver RECEIVER = null;

    private WebView mSubWebView = null;
    private LinearLayout mSubViewGroup = null;
    private ImageButton mSubCloseBtn = null;

    /**
     * Starts at 0, which matches neither theme constant, until setThemeForApp reads the intent.
     */
    private int THEMEID;


    private boolean ISHEADERTOBESHOW;
    protected static int PAGE_LOAD_PROGRESS;


    private ProgressBar progressBar = null;
    private TextView progressBarText = null;
    /**
     * Receives cancel reports from the back and cancel dialogs; onStart replaces it with a new
     * CallbackMessages every time.
     */
    IPinePGResponseCallback PINE_PG_RESPONSE_CALLBACK = null;

    ActionBar ACTION_BAR = null;
    /**
     * Load-progress dialog used by PGWebViewChromeClient; it is created once in onCreate and
     * replaced by ProgressDialog.show whenever it is not showing.
     */
    ProgressDialog prDialog = null;


    /**
     * The steps run in a fixed order: the layout must be set before fetchViewsId can find the
     * WebView, and the WebView must exist before InitializePinePGWebView configures it and the
     * request is loaded. The whole body sits in one try block, so any exception skips the
     * remaining steps without a report.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_payment);

            // THEMEID is still 0 here, so neither branch of updateTheme matches and nothing is
            // applied; setThemeForApp sets the real theme later.
            this.updateTheme(THEMEID);


            // Created before any page load so that onProgressChanged can call isShowing on it
            // without a null check.
            if(prDialog ==null){

                prDialog = new ProgressDialog(PinePGPaymentActivity.this);
            }



            this.ACTION_BAR = getSupportActionBar();

            // The action bar exists only when the theme provides one; its home and up buttons are
            // turned off so the bar shows no navigation control.
            if (this.ACTION_BAR != null)
            {
                try
                {
                    this.ACTION_BAR.setHomeButtonEnabled(false);
                    this.ACTION_BAR.setDisplayHomeAsUpEnabled(false);
                    this.ACTION_BAR.setDisplayShowHomeEnabled(false);
                }

                catch (Exception e) {
                }
            }

            // Must run after setContentView, because findViewById searches the inflated layout.
            fetchViewsId();

            InitializeWidgets();

            final Intent intent = getIntent();

            // Without an intent, no request is loaded and the WebView keeps its layout defaults.
            if (intent != null)
            {
                setThemeForApp(intent);
                // ENVIRONMENT defaults to 1 when the extra is missing; LoadWebViewUrl loads the
                // returned string as an HTML document.
                POST_BODY = PinePGConfig.createRequestForPinePG(intent.getIntExtra("ENVIRONMENT", 1));

                // Clients and settings are attached before the load so that the first page already
                // runs JavaScript and reports progress.
                InitializePinePGWebView();
                LoadWebViewUrl(POST_BODY);

                urlpage = OBJPGWEBVIEW.getUrl();
            }

            // Downloads are not handled in the app. The URL is handed to a specific browser
            // package, and if that start throws, for example because the package is not installed,
            // a plain ACTION_VIEW intent lets the system choose the handler.
            OBJPGWEBVIEW.setDownloadListener(new DownloadListener()
            {
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength)
                {
                    try
                    {
                        Intent i = new Intent();
                        i.setPackage("com.android.chrome");
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }

                    catch (Exception e)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
            });


        } catch (Exception e) {
        }

    }




    /**
     * May return null after webViewTerminationHandling.
     */
    public WebView getObjPGWebView() {
        return OBJPGWEBVIEW;
    }


    /**
     * Returns the instance stored in onStart, or null if no activity has started yet.
     */
    public static PinePGPaymentActivity getInstance(){
        return PINEPGPAYMENTACTIVITY;
    }


    /**
     * Same instance as getInstance, typed as Activity for callers that only need a context.
     */
    public static Activity getContext(){
        return PINEPGPAYMENTACTIVITY;
    }

    /**
     * Only registers the network receiver; any failure is swallowed and leaves the activity
     * without connectivity callbacks.
     */
    private void InitializeWidgets()  {
        try {

            addGlobalListeners();


        }
        catch (Exception e){
        }


    }

    private void fetchViewsId(){
        this.OBJPGWEBVIEW = (WebView) findViewById(R.id.PGWebView);
    }

    /**
     * Hides the action bar unless the header is requested, then applies the theme and colours the
     * bar. Example: THEME_ID 5 hits the default branch, THEMEID becomes 1 and the THEME_BLUE
     * styling is used. If there is no action bar, the first call on it throws and the rest is
     * skipped silently.
     */
    private void setThemeForApp(Intent intent)
    {

        try{


            THEMEID = intent.getIntExtra("THEME_ID", THEME_BLUE);


            // Defaults to false, so the bar is hidden unless the caller asks for it.
            ISHEADERTOBESHOW = intent.getBooleanExtra("IS_HEADER_TO_BE_SHOW",false);

            if (!ISHEADERTOBESHOW)
                this.ACTION_BAR.hide();

            switch (THEMEID)
            {
                case THEME_BLUE:

                    this.updateTheme(THEMEID);
                    this.ACTION_BAR.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#28a745")));

                    break;

                case PINEPGTHEME:

                    this.updateTheme(THEMEID);
                    this.ACTION_BAR.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#2196F3")));

                    break;

                default:

                    THEMEID = THEME_BLUE;

                    this.updateTheme(THEMEID);
                    this.ACTION_BAR.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#28a745")));
                    break;
            }


        }
        catch (Exception e){
        }


    }

    /**
     * Attaches both inner clients and enables JavaScript, DOM storage and multiple windows.
     * Multiple windows must stay enabled, or PGWebViewChromeClient.onCreateWindow is never called.
     * The cache and history are cleared first so that each payment starts from an empty WebView.
     */
    private void InitializePinePGWebView() {


        PGWebViewClient objPinePGAppWebViewClient = new PGWebViewClient();
        PGWebViewChromeClient objPinePGWebViewChromeClient = new PGWebViewChromeClient();
        OBJPGWEBVIEW.setWebViewClient(objPinePGAppWebViewClient);
        OBJPGWEBVIEW.setWebChromeClient(objPinePGWebViewChromeClient);


        
        
        OBJPGWEBVIEW.getSettings().setUseWideViewPort(true);

        OBJPGWEBVIEW.clearCache(true);
        OBJPGWEBVIEW.clearHistory();
        OBJPGWEBVIEW.requestFocusFromTouch();

        OBJPGWEBVIEW.getSettings().setLoadWithOverviewMode(true);
        OBJPGWEBVIEW.getSettings().setSupportMultipleWindows(true);

        OBJPGWEBVIEW.getSettings().setJavaScriptEnabled(true);
        OBJPGWEBVIEW.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        OBJPGWEBVIEW.requestFocus();

        OBJPGWEBVIEW.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        OBJPGWEBVIEW.getSettings().setUseWideViewPort(true);


        OBJPGWEBVIEW.getSettings().setDomStorageEnabled(true);


    }

    /**
     * Code 2 (PINEPGTHEME) selects the PinePG_AppTheme_Blue style and code 1 (THEME_BLUE) selects
     * PinePG_AppTheme_PGTheme; any other code changes nothing. On Lollipop and later the status
     * bar is coloured too, which needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set first.
     */
    public void updateTheme(int newTheme) {

        try{


            if (newTheme == (PINEPGTHEME))
            {
                setTheme(R.style.PinePG_AppTheme_Blue);



                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().setStatusBarColor(getResources().getColor(R.color.PinePG_black));


                }


            }

            else if (newTheme == (THEME_BLUE))
            {
                setTheme(R.style.PinePG_AppTheme_PGTheme);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().setStatusBarColor(getResources().getColor(R.color.PinePG_black));


                }

            }
        }

        catch (Exception e){
        }
    }


    /**
     * Detaches the WebView from the R.id.relative container before destroying it, then drops the
     * reference. Because of the null check, a second call does nothing.
     */
    public void webViewTerminationHandling() {


        try{



            if (OBJPGWEBVIEW != null)
            {
                ViewGroup webViewContainer = (ViewGroup) findViewById(R.id.relative);

                webViewContainer.removeView(OBJPGWEBVIEW);

                OBJPGWEBVIEW.destroy();

                OBJPGWEBVIEW = null;
            }

        }
        catch (Exception e){
        }

    }

    /**
     * Builds a fresh WebView with the static instance as its context and reapplies the clients and
     * settings. getInstance must be non-null here, so this depends on onStart having run.
     */
    public void initializeWebViewAgain(){
        OBJPGWEBVIEW = new WebView(getInstance());
        InitializePinePGWebView();
    }

    /**
     * The string is passed as page content with a text/html type, not navigated to as an address,
     * whatever the parameter name says.
     */
    private void LoadWebViewUrl(String strURL) {

        try {

            OBJPGWEBVIEW.loadData(strURL,"text/html", "UTF-8");

        }
        catch (Exception e){
        }

    }

    /**
     * Registered with the activity context and removed in onDestroy, so connectivity callbacks
     * arrive for the activity's whole lifetime, including while it is stopped.
     */
    private void addGlobalListeners(){

        try{

            NETWORKSTATERECEIVER = new NetworkStateReceiver();
            NETWORKSTATERECEIVER.addListener(this);
            registerReceiver(NETWORKSTATERECEIVER,new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        }
        catch (Exception e){
        }


    }

    /**
     * Runs on every return to the foreground, so the static instance and the cancel callback are
     * refreshed each time.
     */
    @Override
    public void onStart() {

        super.onStart();

        PINEPGPAYMENTACTIVITY = PinePGPaymentActivity.this;

        PINE_PG_RESPONSE_CALLBACK = new CallbackMessages();

    }

    @Override
    public void onResume() {

        super.onResume();


        // Paired with the unregister in onPause, so this receiver listens only while the activity
        // is in the foreground, and as a local receiver it gets broadcasts only from inside this
        // app.
        LocalBroadcastManager.getInstance(PinePGPaymentActivity.this).registerReceiver(RECEIVER, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));


    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(PinePGPaymentActivity.this).unregisterReceiver(RECEIVER);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cancelicon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the CancelIcon item opens the dialog, but true is returned for every item, so every
     * selection counts as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        if (item.getItemId() == R.id.CancelIcon) {

            try {
                // A new builder is made for each press. The dialog cannot be cancelled, so the
                // user must pick Yes, which reports onCancelTxn with code -1, or No, which only
                // closes it.
                CANCEL_DIALOG = new AlertDialog.Builder(this);
                CANCEL_DIALOG.setMessage(R.string.PinePG_ALERT_BOX_BACK_BUTTON);
                CANCEL_DIALOG.setPositiveButton(R.string.PinePG_ACTION_OF_BACK_BUTTON_YES,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PINE_PG_RESPONSE_CALLBACK.onCancelTxn(-1, "Cancel Transaction");
                            }
                        });

            } catch (Exception e) {
            }
            CANCEL_DIALOG.setCancelable(false);
            CANCEL_DIALOG.setNegativeButton(R.string.PinePG_ACTION_OF_BACK_BUTTON,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
        return true;
    }
    /**
     * Drops the progress bar reference and dismisses any progress dialog so that it does not
     * outlive the visible window.
     */
    @Override
    protected void onStop() {
        super.onStop();
        progressBar = null;
        if (PROGRESS_DIALOG != null)
            PROGRESS_DIALOG.dismiss();
        if(PROGRESS_DIALOG != null) {
            PROGRESS_DIALOG.dismiss();
            PROGRESS_DIALOG = null;
        }
    }

    /**
     * Tears down in this order: dialog references, the WebView, the connectivity receiver, then
     * the shared PinePGSDK session. Clearing the session removes its params and merchant callback,
     * so the next payment must initialise it again through the payment manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        progressBar = null;
        if (PROGRESS_DIALOG != null)
            PROGRESS_DIALOG = null;
        if (BACK_PRESS_DIALOG != null)
            BACK_PRESS_DIALOG = null;
        if (CANCEL_DIALOG != null)
            CANCEL_DIALOG = null;

        webViewTerminationHandling();
        if(NETWORKSTATERECEIVER!=null) {
            NETWORKSTATERECEIVER.removeListener(this);
            unregisterReceiver(NETWORKSTATERECEIVER);
        }
        if(prDialog !=null){

            prDialog = null;
        }
        PinePGSDK.getInstance().destroy();
    }

    /**
     * Back never navigates the WebView history or closes the activity directly. Both branches show
     * the same non-cancelable confirmation, whose Yes reports onCancelTxn with code -1 and reason
     * "Back Press Button". If OBJPGWEBVIEW is null, canGoBack throws and no dialog appears.
     */
    @Override
    public void onBackPressed() {

        try
        {
            BACK_PRESS_DIALOG = new AlertDialog.Builder(this);

            BACK_PRESS_DIALOG.setCancelable(false);

            if (OBJPGWEBVIEW.canGoBack())
            {
                BACK_PRESS_DIALOG.setMessage(R.string.PinePG_ALERT_BOX_BACK_BUTTON);

                BACK_PRESS_DIALOG.setPositiveButton(R.string.PinePG_ACTION_OF_BACK_BUTTON_YES, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        PINE_PG_RESPONSE_CALLBACK.onCancelTxn(-1, "Back Press Button");
                    }
                });

                BACK_PRESS_DIALOG.setNegativeButton(R.string.PinePG_ACTION_OF_BACK_BUTTON, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                }).show();
            }

            else
            {

                BACK_PRESS_DIALOG.setMessage(R.string.PinePG_ALERT_BOX_BACK_BUTTON);

                BACK_PRESS_DIALOG.setPositiveButton(R.string.PinePG_ACTION_OF_BACK_BUTTON_YES, new  DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                        PINE_PG_RESPONSE_CALLBACK.onCancelTxn(-1, "Back Press Button");
                    }
                });

                BACK_PRESS_DIALOG.setNegativeButton(R.string.PinePG_ACTION_OF_BACK_BUTTON, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                }).show();
            }
        }
        catch (Exception e){
        }
    }

    /**
     * No action is taken when connectivity returns.
     */
    @Override
    public void networkAvailable() {
    }

    /**
     * Closes a showing progress dialog and re-enables the WebView so the page is not left blocked,
     * then shows the no-internet toast in both branches. The flag is set only when the WebView is
     * not GONE, and only onPageFinished sets GONE, on a response URL.
     */
    @Override
    public void networkUnavailable() {

        try
        {
            if (PROGRESS_DIALOG != null)
            {
                if (PROGRESS_DIALOG.isShowing())
                {
                    PROGRESS_DIALOG.dismiss();
                    PROGRESS_DIALOG = null;

                    if(OBJPGWEBVIEW!=null) {
                        OBJPGWEBVIEW.setEnabled(true);
                    }
                }
            }



            if (OBJPGWEBVIEW.getVisibility() == View.GONE)
                Toast.makeText(PinePGPaymentActivity.this, R.string.PinePG_No_Internet, Toast.LENGTH_SHORT).show();

            else {
                INTERNET_CONNECTION = true;
                Toast.makeText(PinePGPaymentActivity.this, R.string.PinePG_No_Internet, Toast.LENGTH_SHORT).show();

            }

        } catch (Exception e) {
        }
    }


    /**
     * Handles popup windows and load progress for the main WebView.
     */
    class PGWebViewChromeClient extends WebChromeClient {


        /**
         * A popup gets a throwaway WebView, handed back through the transport message. Its client
         * sends every URL it would load to a specific browser package and returns true, so nothing
         * is shown inside the app. If that start throws, the URL is dropped without a fallback.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg)
        {


            WebView newWebView = new WebView(PinePGPaymentActivity.this);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            // Must follow setWebView so that the page receives the new view as its window.
            resultMsg.sendToTarget();
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    try
                    {
                        Intent i = new Intent();
                        i.setPackage("com.android.chrome");
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }

                    catch (Exception e)
                    {

                    }

                    return true;
                }
            });
            return true;
        }


        /**
         * Called repeatedly during a load. A new dialog is shown only when none is showing, and it
         * is dismissed at 100. Example: progress 10 shows it, 60 leaves it, 100 dismisses it, and
         * the next load's first call shows a fresh one. After onDestroy sets prDialog to null,
         * isShowing throws and the call does nothing.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {


            try {
                if (!prDialog.isShowing())
                    prDialog = ProgressDialog.show(PinePGPaymentActivity.this, null, "Processing payment...");

                if (progress == 100) {
                    if (prDialog.isShowing()) {
                        prDialog.dismiss();
                    }
                }
            }
            catch (Exception e){
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

    }

    /**
     * Implements the top-level com.pelnenix.sdk.PGWebViewClient interface; the qualified name is
     * needed because inside PinePGPaymentActivity the simple name refers to this member class.
     */
    class PGWebViewClient extends WebViewClient implements com.pelnenix.sdk.PGWebViewClient {

        PinePGAllNotifier ObjPinePGAllNotifier = null;
        /**
         * A CallbackMessages instance separate from PINE_PG_RESPONSE_CALLBACK, used for response
         * and error reports from page loads.
         */
        IPinePGResponseCallback callbackMessages = null;

        public PGWebViewClient() {
            ObjPinePGAllNotifier = new PinePGAllNotifier();
            callbackMessages = new CallbackMessages();
        }

        /**
         * Every navigation is loaded into the same WebView and reported as handled, so links never
         * leave the app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);

            return true;
        }

        /**
         * Replaces the failed page with placeholder HTML and hides the view, then decides by URL.
         * A failing URL containing "mobileapp/index" but not "ppc_MerchantReturnURL" still counts
         * as a transaction response, and any other failure goes to showError. Example: a path
         * ending in mobileapp/index with no return parameter reports onTransactionResponse, while
         * the same path with ppc_MerchantReturnURL in its query reports an error.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, final String description, final String failingUrl) {



            try {
                OBJPGWEBVIEW.loadDataWithBaseURL("", "<HTML><BODY><H3>Test</H3></BODY></HTML>", "text/html", "utf-8", "");
                OBJPGWEBVIEW.setVisibility(View.INVISIBLE);

                if (PROGRESS_DIALOG != null)
                {
                    PROGRESS_DIALOG.dismiss();
                    PROGRESS_DIALOG = null;
                }
                if(failingUrl!=null && (failingUrl.contains("mobileapp/index")) && !(failingUrl.contains("ppc_MerchantReturnURL"))){
                    callbackMessages.onTransactionResponse();
                }
                else {
                    showError(PinePGPaymentActivity.this, errorCode);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
            catch (Exception e){
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Pages with an invalid certificate are not loaded.
            handler.cancel();

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);

        }

        /**
         * Only writes the URL to standard output.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                System.out.print(url);
            }catch (Exception e){
                callbackMessages.onErrorOccured(-1,"EXECPTION");
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);

        }

        /**
         * Every finished page is first made visible. A page matching the same response rule as
         * onReceivedError is hidden instead and reported through onTransactionResponse, once for
         * each matching load.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                OBJPGWEBVIEW.setVisibility(View.VISIBLE);

                if(url!=null && (url.contains("mobileapp/index")) && !(url.contains("ppc_MerchantReturnURL"))){
                    // GONE rather than INVISIBLE; networkUnavailable checks for this state.
                    OBJPGWEBVIEW.setVisibility(View.GONE);
                    callbackMessages.onTransactionResponse();
                }
            }
            catch (Exception e){
                callbackMessages.onErrorOccured(-1,"EXECPTION");
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }

        /**
         * Returning true tells the platform the render crash was handled, so the app process is
         * not killed; false is returned only if teardown or recreation throws.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {



            boolean res = false;

            try {

                webViewTerminationHandling();
                initializeWebViewAgain();

                res = true;
            }
            catch (Exception e)
            {

            }


            return res;
        }

    }

    /**
     * Maps a WebViewClient error code to a message and reports it with code -1 through a new
     * CallbackMessages. Example: ERROR_TIMEOUT gives the taking-too-much-time message, while a
     * code not listed leaves the message null and passes it on as is.
     */
    void showError(final Context context, int errorCode) {
        String errorMessage = null;
        switch (errorCode) {
            case WebViewClient.ERROR_AUTHENTICATION:
                errorMessage = "User authentication failed on server";
                break;
            case WebViewClient.ERROR_TIMEOUT:
                errorMessage = "The server is taking too much time to communicate. Try again later.";
                break;
            case WebViewClient.ERROR_TOO_MANY_REQUESTS:
                errorMessage = "Too many requests during this load";
                break;
            case WebViewClient.ERROR_UNKNOWN:
                errorMessage = "Generic error";
                break;
            case WebViewClient.ERROR_BAD_URL:
                errorMessage = "Check entered URL..";
                break;
            case WebViewClient.ERROR_CONNECT:
                errorMessage = "Failed to connect to the server";
                break;
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                errorMessage = "Failed to perform SSL handshake";
                break;
            case WebViewClient.ERROR_HOST_LOOKUP:
                errorMessage = "Server or proxy hostname lookup failed";
                break;
            case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                errorMessage = "User authentication failed on proxy";
                break;
            case WebViewClient.ERROR_REDIRECT_LOOP:
                errorMessage = "Too many redirects";
                break;
            case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:
                errorMessage = "Unsupported authentication scheme (not basic or digest)";
                break;
            case WebViewClient.ERROR_UNSUPPORTED_SCHEME:
                errorMessage = "Unsupported URI scheme";
                break;
            case WebViewClient.ERROR_FILE:
                errorMessage = "Generic file error";
                break;
            case WebViewClient.ERROR_FILE_NOT_FOUND:
                errorMessage = "File not found";
                break;
            case WebViewClient.ERROR_IO:
                errorMessage = "The server failed to communicate. Try again later.";
                break;
        }
        new CallbackMessages().onErrorOccured(-1,errorMessage);
    }
}
