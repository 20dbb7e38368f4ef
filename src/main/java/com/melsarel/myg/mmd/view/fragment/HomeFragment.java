/*
 * Builds the home screen from three independent asynchronous requests: root categories fetched
 * with the literal "home", banners, and featured products for the customer id stored in
 * preferences. Each successful response fills its own view, and the categories and featured
 * responses both set the shared ll_no_products visibility from their own item counts, so whichever
 * arrives last decides it. The banner pager starts auto scrolling when banners arrive, stops in
 * onPause and onDestroy, and restarts in onResume after the first resume. Failure callbacks show
 * the error view on resumedView, which onResume sets to the root view.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.fragment.BaseFragment;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.Banners;
import com.melsarel.myg.mmd.pojo.Category;
import com.melsarel.myg.mmd.pojo.ProductDemand;
import com.melsarel.myg.mmd.view.adapter.recyclerview.CategoriesAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ProductsDemandAdapter;
import com.melsarel.myg.mmd.view.adapter.viewpager.BannerAdapter;
import com.melsarel.myg.mmd.view.custom.AutoScrollViewPager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.rv_categories)
    RecyclerView rv_categories;
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;

    @BindView(R.id.rv_featured)
    RecyclerView rv_featured;
    @BindView(R.id.rv_latest)
    RecyclerView rv_latest;

    @BindView(R.id.vp_banner)
    AutoScrollViewPager vp_bannerImage;

    @Nullable
    @BindView(R.id.rl_root_empty)
    LinearLayout rl_root_empty;

    @BindView(R.id.textView_offers)
    TextView textView_offers;

    @BindView(R.id.textView_prod_on_demand)
    TextView textView_prod_on_demand;

    /**
     * Replaced by a new BannerAdapter on each successful banner response.
     */
    BannerAdapter adapter;


    View view;
    /**
     * False until the first onResume, which lets onResume tell a first start from a return.
     */
    boolean resumedOnce;
    /**
     * Set to the root view on every onResume and passed to showErrorView by all three failure
     * callbacks.
     */
    View resumedView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = getViewWithErrorView(R.layout.fragment_home, inflater, container, savedInstanceState);
        return view;
    }


    @Override
    public void callWebservice() {
        // Without a network none of the three requests is made and the error view is shown.
        if (isNetworkAvailable()) {
            // The categories, banner and featured-product requests are started here.
            super.callWebservice(true);

            //Call api
            callCategories();
            // The three requests run in parallel, so their responses can arrive in any order.
            callBanners();
            callProductsOnDemand();
        } else {
            showErrorView(view);
        }
    }

    private void callCategories() {

        Call<Category> call = new WebClient().getService().rootCategory("home");
        call.enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                // Here the loading view is hidden only on success; a failed status leaves it to
                // the other callbacks.
                if (Category.isSuccess(getActivity(), response.body())) {//checks whether response body is success or not
                    hideLoadingView();
                    Category data = response.body();

                    // A horizontal and a vertical divider together draw lines between grid cells
                    // in both directions, both using the same drawable.
                    DividerItemDecoration horizontalDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
                    DividerItemDecoration verticalDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);

                    verticalDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.simple_line_divider));
                    horizontalDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.simple_line_divider));


                    rv_categories.addItemDecoration(horizontalDecoration);
                    rv_categories.addItemDecoration(verticalDecoration);
                    // Two columns, so for example 5 categories fill 3 rows with the last row half
                    // empty.
                    rv_categories.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    rv_categories.setAdapter(new CategoriesAdapter(getActivity(), data, true));
                    //Disable Scrolling
                    ViewCompat.setNestedScrollingEnabled(rv_categories, false);


                    // ll_no_products is shared with callProductsOnDemand, so this setting holds
                    // only until that response also sets it.
                    ll_no_products.setVisibility(rv_categories.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);


                }
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                hideLoadingView();
                // resumedView rather than view is passed, so the target is whatever root was
                // recorded at the last resume.
                showErrorView(resumedView);
            }
        });

    }


    private void callBanners() {

        Call<Banners> call = new WebClient().getService().getBanners();
        call.enqueue(new Callback<Banners>() {
            @Override
            public void onResponse(Call<Banners> call, Response<Banners> response) {
                if (Banners.isSuccess(getActivity(), response.body())) {//checks whether response body is success or not
                    Banners banners = response.body();
                    // The pager adapter receives both the banner list and the base URL from the
                    // response's meta info.
                    adapter = new BannerAdapter(getActivity(), banners.getData(), banners.getMetaInfo().getBaseUrl());
                    vp_bannerImage.setAdapter(adapter);
                    ViewCompat.setNestedScrollingEnabled(vp_bannerImage, false);
                    // Scrolling starts as soon as the banners are bound, independent of the resume
                    // logic below.
                    vp_bannerImage.startAutoScroll();

                }
            }

            @Override
            public void onFailure(Call<Banners> call, Throwable t) {
                hideLoadingView();
                showErrorView(resumedView);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Auto scroll is stopped here as well as in onPause.
        vp_bannerImage.stopAutoScroll();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps the pager from scrolling while the fragment is not in the
        // foreground.
        vp_bannerImage.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Auto scroll is restarted only when coming back, not on the first resume
        if (resumedOnce) {
            vp_bannerImage.startAutoScroll();
        } else {
            resumedOnce = true;
        }
        // Refreshed on every resume, so failure callbacks use the current root.
        resumedView = view;
    }

    private void callProductsOnDemand() {
        // The customer id is read from preferences on each call, and it is passed with the literal
        // 1.
        Call<ProductDemand> call = new WebClient().getService().productsFeatured(new PreferencesManager(getContext()).getString("cus_id"), 1);
        call.enqueue(new Callback<ProductDemand>() {
            @Override
            public void onResponse(Call<ProductDemand> call, Response<ProductDemand> response) {
                // Unlike callCategories, the loading view is hidden for every response, successful
                // or not.
                hideLoadingView();
                if (ProductDemand.isSuccess(getActivity(), response.body())) {//checks whether response body is success or not
                    ProductDemand productDemand = response.body();
                    rv_featured.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    rv_featured.setAdapter(new ProductsDemandAdapter(getActivity(), productDemand, true));
                    //Disable Scrolling
                    ViewCompat.setNestedScrollingEnabled(rv_featured, false);


                    ll_no_products.setVisibility(rv_featured.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    // The heading appears only when the featured list has items; with 0 items the
                    // heading is hidden and the no-products layout is shown.
                    textView_prod_on_demand.setVisibility(rv_featured.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);


                }
            }

            @Override
            public void onFailure(Call<ProductDemand> call, Throwable t) {
                hideLoadingView();
                // Same failure handling as the other two requests, again targeting resumedView.
                showErrorView(resumedView);
            }
        });
    }


}
