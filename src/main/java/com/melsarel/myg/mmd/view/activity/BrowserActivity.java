package com.melsarel.myg.mmd.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;

/**
 * Shows a web page: the "custom_url" extra when given, else "news_url", else the shop page named
 * by "type_name" (privacy policy, terms, news). The toolbar shows type_name, or the page's own
 * title when there is none.
 */
public class BrowserActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;

    private String typeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);

        typeName = getIntent().getStringExtra("type_name");
        setToolbarTitle(typeName);

        String url = getIntent().getStringExtra("custom_url");
        if (TextUtils.isEmpty(url))
            url = getIntent().getStringExtra("news_url");
        if (TextUtils.isEmpty(url))
            url = getPageUrl(typeName);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingDialog();
                if (TextUtils.isEmpty(typeName))
                    setToolbarTitle(view.getTitle());
            }
        });
        webview.loadUrl(url);
    }

    /**
     * Maps a menu title to the shop page it names; any other title opens the news page.
     */
    private String getPageUrl(String name) {
        if (getString(R.string.action_privacy).equals(name))
            return WebClient.BASE_URL + "privacy-policy";
        if (getString(R.string.action_terms).equals(name))
            return WebClient.BASE_URL + "terms-and-conditions";
        return WebClient.BASE_URL + "news-and-events";
    }

}
