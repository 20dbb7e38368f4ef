/*
 * Loads the customer's cart from the web service, using the "cus_id" and "login_token" preference
 * strings, and shows it in a RecyclerView through CartAdapter. On a successful response that
 * carries a cart id, the items are copied into the local CartDB, the cart id and quantity are
 * saved to preferences, and the total, subtotal and discount texts are filled in. CartAdapter
 * calls back through isReloaded to fetch the cart again. The static isEmpty flag controls whether
 * the checkout click opens CheckoutActivity, and updateCartCount refreshes the badge when
 * MainActivity is the host.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.fragment.BaseFragment;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.db.schema.CartDB;
import com.melsarel.myg.mmd.pojo.ViewCart;
import com.melsarel.myg.mmd.view.activity.CheckoutActivity;
import com.melsarel.myg.mmd.view.activity.MainActivity;
import com.melsarel.myg.mmd.view.adapter.recyclerview.CartAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartFragment extends BaseFragment implements CartAdapter.reloadCart {

    /**
     * Static, so every CartFragment instance shares it and other classes can read it; callCart
     * sets it to false when the server reports a cart id, and onClickCheckout reads it.
     */
    public static boolean isEmpty = true;
    @BindView(R.id.rv_cart)
    RecyclerView rv_cart;
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;
    @BindView(R.id.rl_checkout)
    LinearLayout rl_checkout;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_sub_total)
    TextView tv_sub_total;

    @BindView(R.id.layout_price_details)
    LinearLayout layout_price_details;
    boolean resumedOnce;
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is kept in view so the no-network path and the failure path can pass
        // it to showErrorView.
        view = getViewWithErrorView(R.layout.fragment_cart, inflater, container, savedInstanceState);
        return view;
    }


    @Override
    public void callWebservice() {
        // Without a network no request is enqueued and the error view is shown instead.
        if (isNetworkAvailable()) {
            super.callWebservice(true);
            //Call api
            callCart();
            // This runs before the asynchronous response arrives; the response handler calls it
            // again after storing the server's values.
            updateCartCount();

        } else {
            showErrorView(view);
        }
    }

    /**
     * The badge belongs to MainActivity; with any other host, or with no activity, instanceof is
     * false and nothing happens.
     */
    private void updateCartCount() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setCartBadgeCount();
        }

    }

    public void callCart() {
        showLoadingView();

        // Both query values are read from preferences on every call, so a new login takes effect
        // on the next fetch.
        Call<ViewCart> call = new WebClient().getService().viewCartItems(new PreferencesManager(getActivity()).getString("cus_id"), new PreferencesManager(getActivity()).getString("login_token"));
        call.enqueue(new Callback<ViewCart>() {
            @Override
            public void onResponse(Call<ViewCart> call, Response<ViewCart> response) {
                hideLoadingView();

                if (ViewCart.isSuccess(getActivity(), response.body())) {
                    rv_cart.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_cart.setAdapter(new CartAdapter(getActivity(), response.body(), CartFragment.this));
                    rv_cart.setVisibility(View.VISIBLE);

                    // A non-null cart id marks a cart that exists on the server; only then are the
                    // local table, stored quantity and price texts refreshed.
                    if (response.body().getMetaInfo().getCartId() != null) {
                        isEmpty = false;

                        /*Clean local DB first*/
                        // The table is dropped before the bulk insert, so items removed on the
                        // server don't stay in the local copy.
                        new CartDB(getActivity()).dropTable();

                        new CartDB(getActivity()).addBulk(response.body().getData());

                        // Quantity and cart id are stored before updateCartCount is called below.
                        new PreferencesManager(getActivity()).setString("cart_quantity", response.body().getMetaInfo().getItems_count());
                        new PreferencesManager(getActivity()).setString("cart_id", response.body().getMetaInfo().getCartId());
                        tv_total_price.setText(response.body().getMetaInfo().getCartTotalAmount());
                        tv_sub_total.setText(response.body().getMetaInfo().getActualAmount());
                        tv_discount.setText(response.body().getMetaInfo().getDiscount());

                        //update cart Quantity on MainActivity in tool bar
                        updateCartCount();

                    } else {
                        // With no cart id, the id is cleared to an empty string and the quantity
                        // set to "0", while the price texts keep their earlier values.
                        new PreferencesManager(getActivity()).setString("cart_id", "");
                        new PreferencesManager(getActivity()).setString("cart_quantity", "0");
                    }

                    //if cart is empty
                    ll_no_products.setVisibility(rv_cart.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    // The empty state follows the adapter's item count, not the cart id: a count
                    // of 0 shows the no-products layout and hides the price details and checkout
                    // bar, and a count of 3 does the reverse.
                    layout_price_details.setVisibility(rv_cart.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    rl_checkout.setVisibility(rv_cart.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
                } else {

                    // A response that arrives after the fragment has lost its activity writes
                    // nothing and touches no views.
                    if (getActivity() != null) {
                        new PreferencesManager(getActivity()).setString("cart_quantity", "0");
                        ll_no_products.setVisibility(View.VISIBLE);
                        rl_checkout.setVisibility(View.GONE);
                        layout_price_details.setVisibility(View.GONE);
                        // INVISIBLE keeps the list's layout space, while the other views use GONE.
                        rv_cart.setVisibility(View.INVISIBLE);
                        //update cart Quantity on MainActivity in tool bar
                        updateCartCount();
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewCart> call, Throwable t) {
                hideLoadingView();
                showErrorView(view);
            }
        });

    }

    @OnClick(R.id.img_checkout_cart)
    public void onClickCheckout() {
        // Checkout opens only after a response with a cart id has set isEmpty to false.
        if (!isEmpty)
            startActivity(new Intent(getActivity(), CheckoutActivity.class));
    }

    @Override
    public void isReloaded() {
        // Called by CartAdapter through the reloadCart interface; it refetches the whole cart so
        // the totals and the local table match the server.
        callCart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
