/*
 * Sets up a toolbar with only the back button and the "My Orders" title, and places
 * MyOrdersFragment in the container when the activity is first created.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.mmd.view.fragment.MyOrdersFragment;

/**
 * Hosts MyOrdersFragment, the list of the customer's orders.
 */
public class OrderListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        showBackButton(true);
        showAppLogo(false);
        showSearchButton(false);
        showNotificationButton(false);
        showViewMoreButton(false);
        showViewWish(false);
        showViewCart(false);
        setToolbarTitle("My Orders");

        // After a configuration change the fragment manager restores the existing fragment, so
        // adding it only when there is no saved state avoids a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new MyOrdersFragment()).commit();
        }
    }
}
