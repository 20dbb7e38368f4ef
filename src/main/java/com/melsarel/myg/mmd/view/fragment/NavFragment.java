/*
 * Drives the navigation drawer. It loads the root category list into rv_categories, shows the
 * stored customer name and reward points, and turns taps on the drawer rows into activity
 * launches. Most handlers close the drawer and check the network. Account-related rows also check
 * isLoggedIn before opening their screen, falling back to registration otherwise. Login state,
 * name and points come from PreferencesManager, and the category list comes from the rootCategory
 * request that callWebservice starts.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.fragment.BaseFragment;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.Category;
import com.melsarel.myg.mmd.view.activity.AboutUsActivity;
import com.melsarel.myg.mmd.view.activity.BrowserActivity;
import com.melsarel.myg.mmd.view.activity.CartActivity;
import com.melsarel.myg.mmd.view.activity.ContactUsActivity;
import com.melsarel.myg.mmd.view.activity.MainActivity;
import com.melsarel.myg.mmd.view.activity.MyAccountSpecialActivity;
import com.melsarel.myg.mmd.view.activity.MyProfileActivity;
import com.melsarel.myg.mmd.view.activity.MygCareActivity;
import com.melsarel.myg.mmd.view.activity.OrderListActivity;
import com.melsarel.myg.mmd.view.activity.RegistrationActivity;
import com.melsarel.myg.mmd.view.activity.StoreLocatorTestActivity;
import com.melsarel.myg.mmd.view.activity.WishlistActivity;
import com.melsarel.myg.mmd.view.adapter.recyclerview.NavCategoriesAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavFragment extends BaseFragment {

    @BindView(R.id.rv_categories)
    RecyclerView rv_categories;
    /**
     * The progress bar is visible only while the category request is pending.
     */
    @BindView(R.id.progressBar_navigation_drawer)
    ProgressBar progressBar_navigation_drawer;

    @BindView(R.id.tv_username)
    TextView tv_username;

    @BindView(R.id.tv_reward_point)
    TextView tv_reward_point;

    /**
     * The inflated root is kept so callWebservice and the request callback can pass it to
     * showErrorView.
     */
    View view;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = super.getViewWithErrorView(R.layout.fragment_nav, inflater, container, savedInstanceState);
        return view;

    }

    @Override
    public void callWebservice() {
        // When offline, callCategories is skipped and only showErrorView runs.
        if (isNetworkAvailable()) {
            super.callWebservice();
            callCategories();
        } else {
            showErrorView(view);
        }
    }

    @Override
    public void setData() {
        super.setData();
        // The name is written only when logged in, so a logged-out drawer keeps whatever text
        // tv_username already has. The reward points are written in either case.
        if (isLoggedIn(getContext()))
            tv_username.setText(new PreferencesManager(getContext()).getString("cus_name"));

        tv_reward_point.setText(new PreferencesManager(getContext()).getString("cus_privilege"));
        Log.e("ggg","bvv"+new PreferencesManager(getContext()).getString("cus_privilege"));
    }

    /**
     * The account, wishlist, my-choice, cart, orders, profile-image and username rows share one
     * pattern. Each closes the drawer and needs a network, then opens its screen if logged in or
     * RegistrationActivity if not. When offline, each only shows a toast.
     */
    @OnClick(R.id.ll_myaccount)
    public void onClickAccount() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {
            if (isLoggedIn(getContext())) {
                startActivity(new Intent(getContext(), MyProfileActivity.class));
            } else {
                gotoRegistration();
            }

        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Unlike the other rows, this one leaves the drawer open and needs no login. It passes the
     * action_3gcare string as type_name.
     */
    @OnClick(R.id.ll_mygcare)
    public void onClickMyGcare() {
        if (isNetworkAvailable()) {
            Intent intent = new Intent(getActivity(), MygCareActivity.class);
            intent.putExtra("type_name", getString(R.string.action_3gcare));
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.ll_wishlist)
    public void onClickWishlist() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {
            if (isLoggedIn(getContext())) {
                startActivity(new Intent(getContext(), WishlistActivity.class));
            } else {
                gotoRegistration();
            }

        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Privacy and terms both open BrowserActivity and differ only in the string passed as
     * type_name.
     */
    @OnClick(R.id.ll_privacy)
    public void onPrivacy() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {

                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("type_name", getString(R.string.action_privacy));
                startActivity(intent);

        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The store locator needs a network but no login.
     */
    @OnClick(R.id.ll_store_locator)
    public void onClickStoreLocator() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {
            startActivity(new Intent(getActivity(), StoreLocatorTestActivity.class));
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.myChoice)
    public void onClickMychoice() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {
            if (isLoggedIn(getContext())) {
                startActivity(new Intent(getContext(), MyAccountSpecialActivity.class));
            } else {
                gotoRegistration();
            }

        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ll_cart)
    public void onClickCart() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {
            if (isLoggedIn(getContext())) {
                startActivity(new Intent(getContext(), CartActivity.class));
            } else {
                gotoRegistration();
            }

        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.ll_orders)
    public void onClickOrders() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {
            if (isLoggedIn(getContext())) {
                startActivity(new Intent(getContext(), OrderListActivity.class));
            } else {
                gotoRegistration();
            }
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * About, contact and terms do nothing when offline apart from closing the drawer, with no
     * toast as the other rows show.
     */
    @OnClick(R.id.ll_about)
    public void onClickAbout() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {
            startActivity(new Intent(getContext(), AboutUsActivity.class));
        }
    }

    @OnClick(R.id.ll_contact)
    public void onClickConatct() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {
            Intent intent = new Intent(getContext(), ContactUsActivity.class);
            intent.putExtra("type_name", getString(R.string.action_contact_us));
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_terms)
    public void onClickTerms() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {
            Intent intent = new Intent(getContext(), BrowserActivity.class);
            intent.putExtra("type_name", getString(R.string.action_terms));
            startActivity(intent);
        }
    }

    @Nullable
    @Optional
    @OnClick(R.id.iv_profile_image)
    public void onClickProfileImage() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {
            if (isLoggedIn(getContext())) {
                startActivity(new Intent(getContext(), MyProfileActivity.class));
            } else {
                gotoRegistration();
            }
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Nullable
    @Optional
    @OnClick(R.id.tv_username)
    public void onClickUsername() {
        ((MainActivity) getActivity()).closeNavDrawer();
        if (isNetworkAvailable()) {
            if (isLoggedIn(getContext())) {
                startActivity(new Intent(getContext(), MyProfileActivity.class));
            } else {
                gotoRegistration();
            }
        } else {
            Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Tapping the header only closes the drawer; it needs neither network nor login.
     */
    @Nullable
    @Optional
    @OnClick(R.id.ll_navigation_drawer_header)
    public void onClickHome() {
        ((MainActivity) getActivity()).closeNavDrawer();
    }

    /**
     * Every login-required row falls back to this method when isLoggedIn returns false.
     */
    private void gotoRegistration() {
        startActivity(new Intent(getContext(), RegistrationActivity.class));
    }

    /**
     * Only the exact stored string "1" under login_stat counts as logged in; any other value sends
     * login-required rows to registration.
     */
    public boolean isLoggedIn(Context context) {
        Log.v("responce", "login status: " + new PreferencesManager(context).getString("login_stat"));
        if (new PreferencesManager(context).getString("login_stat").equals("1"))
            return true;
        else
            return false;
    }


    private void callCategories() {
        // The bar is shown for the whole request and hidden again on both outcomes.
        progressBar_navigation_drawer.setVisibility(View.VISIBLE);
        Call<Category> categoryCall = new WebClient().getService().rootCategory("home");
        categoryCall.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                progressBar_navigation_drawer.setVisibility(View.INVISIBLE);

                // An unsuccessful body only hides the progress bar and leaves the list as it was,
                // while a transport failure also shows the error view.
                if (Category.isSuccess(getActivity(), response.body())) {
                    Category category = response.body();
                    // Each successful response sets a layout manager and a fresh adapter, so a
                    // repeated call replaces the list instead of appending to it.
                    rv_categories.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv_categories.setAdapter(new NavCategoriesAdapter(getActivity(), category));
                    // Nested scrolling is turned off so scrolls reach an enclosing scrolling
                    // parent instead of being handled by the list alone.
                    ViewCompat.setNestedScrollingEnabled(rv_categories, false);
                }
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                progressBar_navigation_drawer.setVisibility(View.INVISIBLE);
                showErrorView(view);
            }
        });
    }



}
