/*
 * Static screen: it sets the about layout, hides every toolbar control except the back button and
 * titles the toolbar from a string resource.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;

/**
 * Shows the fixed about text of the shop, taken from the string resources.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, as Android requires, before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle(getString(R.string.about_us_title));
    }
}
