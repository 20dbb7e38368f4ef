/*
 * Lists the products of one category in a two-column grid and loads them page by page.
 * onCreateView reads the category from the fragment arguments, and callWebservice requests page
 * page_no. onLoadMore is the ItemListener callback handed to the adapter; it advances page_no and
 * requests the next page. Each successful response appends to the same adapter and records the
 * server's page total, which onLoadMore uses to stop.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.view.fragment.BaseFragment;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.Category;
import com.melsarel.myg.mmd.pojo.Products;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ItemsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemsFragment extends BaseFragment implements ItemsAdapter.ItemListener {

    @BindView(R.id.rv_products)
    RecyclerView rv_products;
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;


    View view;

    Category.Data category;
    /**
     * This is the one-based page to request next. It starts at 1 and only onLoadMore changes it.
     */
    private int page_no = 1;
    /**
     * The value stays 0 until the first successful response sets it from the meta info.
     */
    private int total_no_pages;
    private ItemsAdapter itemsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Opts the fragment into the options menu, which onItemAdded invalidates so it is rebuilt
        // after an item is added.
        setHasOptionsMenu(true);

        // The arguments must carry a Category.Data under "category", because every product request
        // reads its id.
        category = (Category.Data) getArguments().getSerializable("category");
        view = super.getViewWithErrorView(R.layout.fragment_items, inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void setData() {
        super.setData();
        ((BaseActivity) getActivity()).setCartBadgeCount();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void callWebservice() {
        super.callWebservice(true);
        callProductList();
    }

    @Override
    public void onItemAdded() {
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Stops once page_no reaches the total from the last successful response. With 3 pages in
     * total, two calls fetch pages 2 and 3 and a third returns early. listType is not used;
     * page_no alone picks the request.
     */
    @Override
    public void onLoadMore(int listType) {
        if (page_no == total_no_pages) {
            return;
        }
        showLoadingDialog();
        page_no = page_no + 1;
        Log.d("responce", "current page " + page_no + " total " + total_no_pages);
        callProductList();
    }

    @Override
    public void setAdapter() {
        super.setAdapter();
        // Both dividers use the same drawable, so grid cells get lines on both axes.
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        verticalDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.simple_line_divider));
        horizontalDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.simple_line_divider));

        rv_products.addItemDecoration(horizontalDecoration);
        rv_products.addItemDecoration(verticalDecoration);

        rv_products.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // An existing adapter is reused, which keeps already loaded products when setAdapter runs
        // again. The response callback relies on itemsAdapter having been created here before any
        // response arrives.
        if (itemsAdapter == null) {

            itemsAdapter = new ItemsAdapter(getActivity(), this,0);
        }
        rv_products.setAdapter(itemsAdapter);
    }

    private void callProductList() {
        Call<Products> productsCall = new WebClient().getService().productList(category.getCategoryId(), page_no, "do");
        productsCall.enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                // One callback serves both the first load and load-more requests, so both the
                // loading view and the dialog are hidden here.
                hideLoadingView();
                hideLoadingDialog();
                if (Products.isSuccess(getActivity(), response.body())) {
                    itemsAdapter.addProducts(response.body().getData(), response.body().getMetaInfo().getTotalPage());
                    // The check runs after adding, so the empty panel shows only when the adapter
                    // holds no items at all, not when just this page was empty.
                    ll_no_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);

                    // The total is refreshed on every successful page, so a changed server total
                    // is seen by the next onLoadMore.
                    total_no_pages = response.body().getMetaInfo().getTotalPage();
                } else {
                    showErrorView(view);
                }
            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                hideLoadingView();
                hideLoadingDialog();
                showErrorView(view);
            }
        });

    }
}
