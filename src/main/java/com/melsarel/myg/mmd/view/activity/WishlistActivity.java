/*
 * Shows the signed-in customer's wishlist as a two-column grid with pull-to-refresh. onResume
 * reloads the list every time the screen appears, but only when the device is online; otherwise it
 * offers a retry. The response either fills a new WishlistAdapter or shows the empty panel. A
 * failure that is not a network I/O error wipes the stored session and restarts at registration,
 * with the back stack cleared. A swipe to refresh repeats the request only when the stored login
 * status is "1".
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.ProductOffers;
import com.melsarel.myg.mmd.pojo.WishlistItems;
import com.melsarel.myg.mmd.view.adapter.recyclerview.WishlistAdapter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishlistActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_products)
    RecyclerView rv_products;
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        showViewMoreButton(false);
        setToolbarTitle("Wishlist");
        showBackButton(true);
        showViewCart(false);
        showViewWish(false);
        showSearchButton(false);

        // The layout manager and dividers are set once here. Each response only swaps the adapter,
        // so the same grid setup is reused.
        setupRecyclerLayouts();
    }

    private void setupRecyclerLayouts(){
        DividerItemDecoration dividerHorizontalItemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.HORIZONTAL
        );
        DividerItemDecoration dividerVerticalItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerVerticalItemDecoration.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));
        dividerHorizontalItemDecoration.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));

        rv_products.addItemDecoration(dividerHorizontalItemDecoration);
        rv_products.addItemDecoration(dividerVerticalItemDecoration);

        rv_products.setLayoutManager(new GridLayoutManager(this, 2));

    }

    @Override
    public void setData() {
        super.setData();
        // The refresh listener is registered after the base class's own setup has run.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void callWebservice() {
        // When offline, no request is sent and the retry alert is shown instead.
        if(isNetworkAvailable()){
            super.callWebservice(true);
            callWishlists();
        } else {
            showRetryAlert();
        }
    }

    private void callWishlists() {
        // The customer id and login token are both read from preferences, so the request depends
        // on the session that cleanUpPreferences can clear.
        new WebClient().getService().getWishlist(new PreferencesManager(this).getString("cus_id"), new PreferencesManager(this).getString("login_token")).enqueue(new Callback<WishlistItems>() {
            @Override
            public void onResponse(Call<WishlistItems> call, Response<WishlistItems> response) {
                // This stops the pull-to-refresh spinner only when this load was started by a
                // swipe.
                if(swipeRefreshLayout.isRefreshing()){
                    hideLoadingDialog();
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (ProductOffers.isSuccess(WishlistActivity.this, response.body())) {
                    hideLoadingDialog();
                    rv_products.setAdapter(new WishlistAdapter(WishlistActivity.this, response.body()));
                    ll_no_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    // The list and the empty panel are always shown as opposites. For example, 0
                    // items shows the panel and hides the grid.
                    rv_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    hideLoadingDialog();
                    // An unsuccessful body still counts as an empty wishlist, not as an error.
                    ll_no_products.setVisibility(View.VISIBLE);
                    rv_products.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<WishlistItems> call, Throwable t) {
                hideLoadingDialog();
                showRetryAlert();
                // A lost or timed-out connection only offers the retry; a reply that could not be
                // read still ends the session.
                if (t instanceof IOException) {
                    return;
                }
                try{
                    cleanUpPreferences();

                    Intent intent = new Intent(WishlistActivity.this, RegistrationActivity.class);
                    // Clearing the task and starting a new one removes every screen behind
                    // registration, so back cannot return to pages of the expired session.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
                    // "isForced" tells RegistrationActivity that the user arrived here through a
                    // forced logout.
                    intent.putExtra("isForced", true);
                    startActivity(intent);
                    finish();
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The wishlist is reloaded each time the screen comes back, so changes made on other
        // screens are shown.
        callWebservice();
    }

    @Override
    public void onRefresh() {
        if(isNetworkAvailable()){
            // A guest or logged-out user, whose login_stat is not "1", gets no request. The
            // spinner is stopped directly so it does not keep turning.
            if(new PreferencesManager(this).getString("login_stat").equals("1")) {
                setCartBadgeCount();
                callWishlists();
            }else
                swipeRefreshLayout.setRefreshing(false);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    public void cleanUpPreferences() {
        //set login status and prefs
        Toast.makeText(this, "Your session has expired !", Toast.LENGTH_SHORT).show();
        // The session keys are reset to logged-out defaults. Ids, token, name, email and cart id
        // are set to null, while the status, cart quantity, skip flag and selected fragment are
        // set to "0".
        new PreferencesManager(this).setString("login_stat", "0");
        new PreferencesManager(this).setString("login_token", null);
        new PreferencesManager(this).setString("cus_id", null);
        new PreferencesManager(this).setString("cus_name", null);
        new PreferencesManager(this).setString("cus_email", null);
        new PreferencesManager(this).setString("cart_quantity", "0");
        new PreferencesManager(this).setString("login_skip", "0");
        new PreferencesManager(this).setString("cart_id", null);
        new PreferencesManager(this).setString("sel_fragment", String.valueOf(0));
    }

}
