package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.mmd.view.fragment.CartFragment;

/**
 * Hosts CartFragment, which loads and edits the cart. CartAdapter calls back into this activity
 * for its loading dialog and cart badge.
 */
public class CartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        showBackButton(true);
        showAppLogo(false);
        showSearchButton(false);
        showNotificationButton(false);
        showViewMoreButton(false);
        showViewWish(false);
        showViewCart(false);
        setToolbarTitle("My Cart");

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new CartFragment()).commit();
        }
    }
}
