/*
 * Shows a fixed order-failure screen: it sets the layout and sets up the base toolbar so it shows
 * only the app logo and the title "Order Failure", hiding the back, notification, search, cart,
 * wishlist and more buttons.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.view.View;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;

public class FailureActivity extends BaseActivity {

    View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failure);

        rootView = findViewById(R.id.layout_account_special);
        showBackButton(false);
        showNotificationButton(false);
        showAppLogo(true);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);

        setToolbarTitle("Order Failure");
    }
}
