/*
 * Shows a category's products in a two-column grid, loaded one page at a time in one of three
 * modes: plain listing, sorted, or filtered. Each mode gets a fresh ItemsAdapter tagged with its
 * type constant, and page_no restarts at 1. The adapter reports scrolling through onLoadMore,
 * which sends the next page to the request that matches the tag. All three requests append to the
 * current adapter and update total_no_pages, and a failure passes the same tag back to
 * onRetryWebservice. The filter and sort dialogs are built once and shown again until onResume
 * clears their flags, and the chosen sort order is kept in preferences under "sort_position".
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.Category;
import com.melsarel.myg.mmd.pojo.FilterOptions;
import com.melsarel.myg.mmd.pojo.FilteredProducts;
import com.melsarel.myg.mmd.pojo.Products;
import com.melsarel.myg.mmd.view.adapter.recyclerview.FilterOptionsAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.FilterProductsAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ItemsAdapter;
import com.melsarel.myg.mmd.view.custom.HeaderDecoration;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ItemsAdapter.ItemListener supplies onItemAdded and onLoadMore,
 * FilterOptionsAdapter.FilterInterface supplies choosenFilters, and the refresh listener supplies
 * onRefresh.
 */
public class ProductListingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ItemsAdapter.ItemListener, FilterOptionsAdapter.FilterInterface {
    private int selPosition;
    /**
     * The three TYPE_ values serve both as the list type handed to ItemsAdapter and, as strings,
     * as the retry tags that onRetryWebservice maps back to a request.
     */
    private static final int TYPE_LISTING = 1;
    private static final int TYPE_SORTING = 2;
    private static final int TYPE_FILTER = 3;
    /**
     * Compared as the string "4" with category_id to choose the smart-choice empty view.
     */
    private static final int KEY_SMARTCHOICE_ID = 4;
    @BindView(R.id.rv_products)
    RecyclerView rv_products;
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;
    @BindView(R.id.ll_no_products_smart_choice)
    LinearLayout ll_no_products_smart_choice;
    @BindView(R.id.img_empty_smartchoice)
    ImageView img_empty_smartchoice;

    Category category;
    String category_id;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page count from the last successful response's meta info; onLoadMore stops once page_no
     * equals it.
     */
    private int total_no_pages;
    /**
     * One-based page to request next; reset to 1 whenever a new adapter replaces the list.
     */
    private  int page_no=1;
    /**
     * False until the first onResume, so that first resume loads nothing extra.
     */
    private boolean isResumed;
    /**
     * True after a sort or filter page succeeds and false after a listing page succeeds, so
     * onResume only appends pages to a plain listing.
     */
    private boolean isFilterEnabled=false;
    private AlertDialog alertDialog, sortDialog;
    private AlertDialog.Builder dialogBuilder;
    private ItemsAdapter itemsAdapter;
    private FilterProductsAdapter filterProductsAdapter;
    /**
     * While true, the sort button re-shows the existing sortDialog instead of building a new one.
     */
    private boolean selectedSort;
     /**
      * Last JSON built by choosenFilters; callFilterProducts sends it for every filtered page.
      */
     private JsonObject selectedFilterParams;
    private boolean isFilterSet;
    /**
     * Kept as fields because callgetSortProducts reads them again for each later sorted page.
     */
    private RadioButton rd_btn_newest, rd_btn_price_asc, rd_btn_price_desc;
    /**
     * Set true when a sort or filter request starts and false when a listing request starts; while
     * true, the dialogs open even if the grid is empty.
     */
    private boolean isFilterClicked=false;
    @Nullable
    @BindView(R.id.img_sort)
    ImageView img_sort;
    @BindView(R.id.img_filter)
    @Nullable
    ImageView img_filter;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_listing);
        showBackButton(true);
        showViewMoreButton(false);
        setCartBadgeCount();
        setWishBadgeCount();
    }

    @Override
    public void setData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // A wrong-typed extra throws a ClassCastException, which is swallowed here and leaves
        // category unchanged.
        try {
            category = (Category) getIntent().getSerializableExtra("category");
        } catch (Exception e) {
        }
        // category_id feeds every request and showNoProductsLayout, so both rely on this extra.
        category_id = getIntent().getStringExtra("sel_cat_id");
        selPosition = getIntent().getIntExtra("selected_position",0);
        Log.e("category", "dddd"+category_id);
    }

    /**
     * Invokes while item successfully added to cart.
     *
     */
    @Override
    public void onItemAdded() {
        // Rebuilds the options menu after an item is added.
        invalidateOptionsMenu();
    }
    /**
     * Called with the adapter's own type, so the next page uses the same request as the first.
     * Example: with total_no_pages 3, pages go 1 to 2 to 3, and at 3 the call returns without a
     * request.
     */
    @Override
    public void onLoadMore(int listType) {
        if (page_no == total_no_pages) {
            return;
        } else {
            page_no = page_no + 1;
            Log.d("responce", "current page " + page_no + " total " + total_no_pages);
            if (listType == TYPE_LISTING)
                callProductList();
            else if (listType == TYPE_SORTING) {
                callgetSortProducts();
            } else if (listType == TYPE_FILTER) {
                callFilterProducts();
            }
        }
    }
    /**
     * Invokes when call refresh call.
     *
     */
    @Override
    public void callWebservice() {
        super.callWebservice();
        setData();
        if (swipeRefreshLayout.isRefreshing()) {
            hideLoadingDialog();
            swipeRefreshLayout.setRefreshing(false);

        }

    }
    /**
     * Invokes while item selected from dialog filter.
     *
     */
    private void callFilterProducts() {
        isFilterClicked=true;
        showLoadingDialog();
        new WebClient().getService().getFilteredProducts(page_no,category_id,getSelectedFilterParams()).enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                Log.e("responce", "1  ");

                if (Products.isSuccess(ProductListingActivity.this, response.body())) {
                    itemsAdapter.addProducts(response.body().getData(), response.body().getMetaInfo().getTotalPage());
                    // Runs after the append, so the empty check counts the rows just added.
                    showNoProductsLayout(rv_products);
                    total_no_pages = response.body().getMetaInfo().getTotalPage();
                    setCartBadgeCount();
                    hideLoadingDialog();
                    isFilterEnabled=true;
                    setWishBadgeCount();
                } else {

                    hideLoadingDialog();
                    showNoProductsLayout(rv_products);
                }
            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                showNoProductsLayout(rv_products);
                // Tag "3" makes onRetryWebservice repeat this filter request.
                hideLoadingDialog(true, String.valueOf(TYPE_FILTER));
                Log.e("responce", "eror  " + t.getMessage());


            }
        });
    }

    /**
     * Picks the empty view by category: for category "4", the smart-choice layout shows when the
     * adapter is empty and its image always shows. Any other category uses ll_no_products. In both
     * branches the list is hidden when the adapter holds zero items. The RecyclerView must already
     * have an adapter.
     */
    private void showNoProductsLayout(RecyclerView rv){
        if (category_id.equalsIgnoreCase(String.valueOf(KEY_SMARTCHOICE_ID))) {
             ll_no_products_smart_choice.setVisibility(rv.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
            img_empty_smartchoice.setVisibility(View.VISIBLE);
            ll_no_products.setVisibility(View.GONE);
            rv.setVisibility(rv.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }else {
            ll_no_products_smart_choice.setVisibility(View.GONE);
            img_empty_smartchoice.setVisibility(View.GONE);
             rv.setVisibility(rv.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
              ll_no_products.setVisibility(rv.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Invokes while top visible header.
     *
     */
    public void showRecyclerHeader() {
        rv_products.addItemDecoration(new HeaderDecoration(rv_products, false, 1.0F, 1.0F, 0));
    }
    @Override
    public void onRetryWebservice(String tag) {

        super.onRetryWebservice(tag);
        if (tag.equals(String.valueOf(TYPE_SORTING)))
            callgetSortProducts();
        else if (tag.equals(String.valueOf(TYPE_FILTER)))
            callFilterProducts();
        else
            callProductList();
    }

    /**
     * Invokes while click cancel button on server busy error on dialog.
     *
     */
    @Override
    public void onCancelWebservice(String tag) {
        super.onCancelWebservice(tag);
    }
    /**
     * Invokes while filter button clicked.
     *
     */
    @OnClick(R.id.img_filter)
    public void showFilterScreen() {
        if (isFilterSet) {
            alertDialog.show();
        } else {
            dialogBuilder = new AlertDialog.Builder(this);
            final View popupView = getLayoutInflater().inflate(R.layout.dialog_filter_options, null);
            dialogBuilder.setView(popupView);
            dialogBuilder.setTitle("Filter");
            RecyclerView rv_filters = popupView.findViewById(R.id.rv_filters);
            rv_filters.setLayoutManager(new LinearLayoutManager(this));
            progress = popupView.findViewById(R.id.progressBar_filter);
            LinearLayout layout_buttons = popupView.findViewById(R.id.layout_buttons);
            Button btnFilter = popupView.findViewById(R.id.btn_apply_filter);
            Button btnReset = popupView.findViewById(R.id.btn_reset);
            // The options request starts before the dialog exists. Its callbacks run later on the
            // main thread, after alertDialog has been assigned below, unless an empty list built no
            // dialog.
            callgetFilterOptions(rv_filters, progress, layout_buttons);
            btnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hide keeps the dialog and its chosen options for reuse.
                    alertDialog.hide();
                    isFilterSet = true;
                    page_no=1;
                    // A new adapter starts the filtered results from an empty list at page 1, and
                    // later scroll pages come back as TYPE_FILTER.
                    itemsAdapter = new ItemsAdapter(ProductListingActivity.this, ProductListingActivity.this, TYPE_FILTER);
                    rv_products.setAdapter(itemsAdapter);
                    callFilterProducts();
                }
            });
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing isFilterSet means the next tap builds a new dialog and fetches the
                    // options again.
                    isFilterSet = false;
                    itemsAdapter = new ItemsAdapter(ProductListingActivity.this, ProductListingActivity.this, TYPE_LISTING);
                    page_no=1;
                    rv_products.setAdapter(itemsAdapter);
                    callProductList();
                    alertDialog.dismiss();
                }
            });
            // After a sort or filter request the dialog opens even if that request returned
            // nothing; otherwise it opens only when the grid has items.
            if (isFilterClicked){
                alertDialog = dialogBuilder.create();
                alertDialog.show();
            }else {
                if (rv_products.getAdapter().getItemCount() !=0) {
                    alertDialog = dialogBuilder.create();
                    alertDialog.show();
                } else {
                    Toast.makeText(ProductListingActivity.this, "No products available", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }
    /**
     * Invokes while sorting button clicked.
     *
     */
    @OnClick(R.id.img_sort)
    public void showSortOptions() {
        if (selectedSort) {
            sortDialog.show();
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View popupView = getLayoutInflater().inflate(R.layout.dialog_sort_options, null);
            dialogBuilder.setView(popupView);
            dialogBuilder.setTitle("Sort");
            // A dialog built again after a resume starts from the saved choice, so the fields
            // that later sorted pages read keep the sort shown even if this dialog is cancelled.
            boolean isRebuilt = rd_btn_newest != null;
            // The fields are pointed at this dialog's buttons before any restore, so later sorted
            // pages read this dialog.
            rd_btn_price_asc = popupView.findViewById(R.id.rd_btn_price_asc);
            rd_btn_price_desc = popupView.findViewById(R.id.rd_btn_price_desc);
            rd_btn_newest = popupView.findViewById(R.id.rd_btn_newest);
            if (isRebuilt)
                getPreviousSeletion(rd_btn_price_asc, rd_btn_price_desc, rd_btn_newest);
            Button btnSort = popupView.findViewById(R.id.btn_apply_sort);
            Button btnReset = popupView.findViewById(R.id.btn_reset);
            btnSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortDialog.hide();
                    selectedSort = true;
                    page_no=1;
                    itemsAdapter = new ItemsAdapter(ProductListingActivity.this, ProductListingActivity.this, TYPE_SORTING);
                    rv_products.setAdapter(itemsAdapter);
                    // The request reads the radio buttons while it is built here, so saving the
                    // choice afterwards does not change the request.
                    callgetSortProducts();
                    setRadioSeletionPrefs(rd_btn_price_asc, rd_btn_price_desc, rd_btn_newest);
                }
            });
            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedSort = false;
                    itemsAdapter = new ItemsAdapter(ProductListingActivity.this, ProductListingActivity.this, TYPE_LISTING);
                    page_no = 1;
                    // "0" reads back as price ascending when the dialog is next rebuilt.
                    new PreferencesManager(ProductListingActivity.this).setString("sort_position", "0");
                    rv_products.setAdapter(itemsAdapter);
                    callProductList();
                    sortDialog.dismiss();
                }
            });
            if (isFilterClicked){
                sortDialog = dialogBuilder.create();
                sortDialog.show();
            }else {
                if (rv_products.getAdapter().getItemCount() !=0) {
                    sortDialog = dialogBuilder.create();
                    sortDialog.show();
                } else {
                    Toast.makeText(ProductListingActivity.this, "No products available", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /***
     * @param rd_btn_price_asc:    Radio button for low-to-high price filer
     * @param rd_btn_price_desc :  Radio button for high-to-low price filer
     * @param rd_btn_newest     :  Radio button for newest filer
     */
    private void getPreviousSeletion(RadioButton rd_btn_price_asc, RadioButton rd_btn_price_desc, RadioButton rd_btn_newest) {
        Log.v("sortk", new PreferencesManager(this).getString("sort_position"));
        if (new PreferencesManager(this).getString("sort_position").equals("1"))
            rd_btn_price_desc.setChecked(true);
        else if (new PreferencesManager(this).getString("sort_position").equals(String.valueOf(2)))
            rd_btn_newest.setChecked(true);
        else
            rd_btn_price_asc.setChecked(true);
    }

    /**
     * Invokes while setting values when sorting selected from sort option
     *
     * @param rd_btn_price_asc:    Radio button for low-to-high price filer
     * @param rd_btn_price_desc :  Radio button for high-to-low price filer
     * @param rd_btn_newest     :  Radio button for newest filer
     */

    private void setRadioSeletionPrefs(RadioButton rd_btn_price_asc, RadioButton rd_btn_price_desc, RadioButton rd_btn_newest) {
        // Writes "0", "1" or "2", matching what getPreviousSeletion reads. Newest uses
        // TYPE_SORTING only because its value is 2. If no button is checked, the stored value
        // stays as it was.
        if (rd_btn_price_asc.isChecked())
            new PreferencesManager(this).setString("sort_position", "0");
        if (rd_btn_price_desc.isChecked())
            new PreferencesManager(this).setString("sort_position", "1");
        if (rd_btn_newest.isChecked())
            new PreferencesManager(this).setString("sort_position", String.valueOf(TYPE_SORTING));

    }

    /**
     * Invokes to call while taping on filter button.
     *
     * @param rv_filters:filterOPtions Recyclerview
     * @param progress         :progress dialog
     * @param layout_buttons   :Button layout
     */
    private void callgetFilterOptions(RecyclerView rv_filters, ProgressBar progress, LinearLayout layout_buttons) {
        progress.setVisibility(View.VISIBLE);
        new WebClient().getService().getFilterOptions(category_id).enqueue(new Callback<FilterOptions>() {
            @Override
            public void onResponse(Call<FilterOptions> call, Response<FilterOptions> response) {
                progress.setVisibility(View.GONE);
                if (FilterOptions.isSuccess(ProductListingActivity.this, response.body())) {
                    rv_filters.setAdapter(new FilterOptionsAdapter(ProductListingActivity.this, response.body(), ProductListingActivity.this, progress, category_id));
                    // The apply and reset buttons are shown only after the options load.
                    layout_buttons.setVisibility(View.VISIBLE);
                } else {
                    // Shows the server's error text when a body exists, otherwise the generic
                    // failure string.
                    Toast.makeText(ProductListingActivity.this, "" + (response.body() != null ? response.body().getError() : getString(R.string.error_message_failed)), Toast.LENGTH_SHORT).show();
                    if (alertDialog != null)
                        alertDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<FilterOptions> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Toast.makeText(ProductListingActivity.this, R.string.error_message_failed, Toast.LENGTH_SHORT).show();
                if (alertDialog != null)
                    alertDialog.dismiss();

            }
        });
    }

    /**
     * Invokes to call while taping on sorting button on bottom.
     *
     */
    private void callgetSortProducts() {
        isFilterClicked=true;
        showLoadingDialog();
        new WebClient().getService().getSortProducts(page_no,getSelectedSortParams(rd_btn_price_asc, rd_btn_price_desc, rd_btn_newest)).enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                if (FilteredProducts.isSuccess(ProductListingActivity.this, response.body())) {
                    itemsAdapter.addProducts(response.body().getData(), response.body().getMetaInfo().getTotalPage());
                    hideLoadingDialog();
                    showNoProductsLayout(rv_products);
                    total_no_pages = response.body().getMetaInfo().getTotalPage();
                    isFilterEnabled=true;
                    setCartBadgeCount();
                    setWishBadgeCount();
                } else {

                    hideLoadingDialog();
                    showNoProductsLayout(rv_products);
                }
            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                showNoProductsLayout(rv_products);
                // Tag "2" makes onRetryWebservice repeat this sort request.
                hideLoadingDialog(true, String.valueOf(TYPE_SORTING));
                Log.v("responce", "eror  " + t.getMessage());


            }
        });
    }

    /**
     * Invokes to call while taping on sorting button on bottom.
     *
     * @param rd_btn_price_asc:    Radio button for low-to-high price filer
     * @param rd_btn_price_desc :  Radio button for high-to-low price filer
     * @param rd_btn_newest     :  Radio button for newest filer
     */
    private JsonObject getSelectedSortParams(RadioButton rd_btn_price_asc, RadioButton rd_btn_price_desc, RadioButton rd_btn_newest) {
        JsonObject obj_sort = new JsonObject();
        obj_sort.addProperty("category", category_id);
        obj_sort.addProperty("customer_id", new PreferencesManager(this).getString("cus_id"));
        if (rd_btn_price_desc.isChecked()){
            obj_sort.addProperty("price", "desc");
            obj_sort.addProperty("newest", 0);

        }
        else if(rd_btn_price_asc.isChecked()){
            obj_sort.addProperty("price", "asc");
            obj_sort.addProperty("newest", 0);
        }else {
                obj_sort.addProperty("price", "");
                obj_sort.addProperty("newest", 1);
        }
            return obj_sort;
    }

    @Override
    public void setAdapter() {
        super.setAdapter();
        // Horizontal and vertical dividers together draw lines between both rows and columns of
        // the grid.
        DividerItemDecoration dividerHorizontal=new DividerItemDecoration(this,DividerItemDecoration.HORIZONTAL);
        DividerItemDecoration dividerVertical=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        dividerVertical.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));
        dividerHorizontal.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));
        rv_products.addItemDecoration(dividerHorizontal);
        rv_products.addItemDecoration(dividerVertical);
        rv_products.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts the plain listing at page 1 and requests its first page.
        itemsAdapter = new ItemsAdapter(this, this, TYPE_LISTING);
        page_no = 1;
        rv_products.setAdapter(itemsAdapter);
        callProductList();

    }

    /**
     * Invokes to call while  scroll down.
     *
     */
    private void callProductList() {
        isFilterClicked=false;
        showLoadingDialog();
        new WebClient().getService().productList(category_id, page_no, new PreferencesManager(this).getString("cus_id")).enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                // The refresh spinner stops whether or not the response counts as a success.
                if (swipeRefreshLayout.isRefreshing()) {
                    hideLoadingDialog();
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (Products.isSuccess(ProductListingActivity.this, response.body())) {
                    hideLoadingDialog();
                    itemsAdapter.addProducts(response.body().getData(), response.body().getMetaInfo().getTotalPage());
                    Log.v("respjnce", "cat " + category_id + " smtrt " + KEY_SMARTCHOICE_ID);
                    showNoProductsLayout(rv_products);
                    total_no_pages = response.body().getMetaInfo().getTotalPage();
                    // Marks the list as plain, so onResume keeps appending listing pages.
                    isFilterEnabled=false;
                    setCartBadgeCount();
                } else {
                    hideLoadingDialog();
                    showNoProductsLayout(rv_products);
                }
            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Tag "1" makes onRetryWebservice repeat the listing request.
                hideLoadingDialog(true, String.valueOf(TYPE_LISTING));

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Both dialogs are built afresh on the next tap, and the sort choice is restored from
        // preferences.
        isFilterSet = false;
        selectedSort = false;
         setCartBadgeCount();
        setWishBadgeCount();
        if (isResumed) {
            if (!isFilterEnabled) {
                // After the first resume, returning to a plain listing appends the next page.
                // Nothing is appended while a sort or filter result is shown.
                onLoadMore(TYPE_LISTING);
            }

        } else {
            Log.v("responce", "first time");
            isResumed = true;
        }
    }
    /**
     * Invokes to call while selecting filters.
     *
     * @param keys:  Names of the selected filters, used as parameter keys
     * @param values:   Selected values of the filters
     * @param count:   Count of spinners
     */
    @Override
    public void choosenFilters(HashMap<Integer, String> keys, HashMap<Integer, String> values, int count) {
        JsonObject filterObj = new JsonObject();
        filterObj.addProperty("customer_id", new PreferencesManager(this).getString("cus_id"));
        filterObj.addProperty("manufacturer", 0);
        filterObj.addProperty("mobile_color", 0);
        filterObj.addProperty("mobile_ram", 0);
        filterObj.addProperty("operating_system_version", 0);
        filterObj.addProperty("operating_system", 0);
        filterObj.addProperty("color", 0);
        filterObj.addProperty("storage", 0);
        filterObj.addProperty("category", 0);
        filterObj.addProperty("screen_size_in_cm", 0);
        filterObj.addProperty("parent_id", category_id);
        // Indexes run from 0 to count - 1. A null key is skipped. A non-null key must have
        // a non-null value at the same index. A blank value is sent as 0.
        for (int i = 0; i < count; i++) {
            if (keys.get(i) != null) {
                if (values.get(i).trim().length() != 0)
                    filterObj.addProperty(keys.get(i).toLowerCase(), values.get(i));
                else
                    filterObj.addProperty(keys.get(i).toLowerCase(), 0);
                Log.v("responce", "seletd " + keys.get(i) + " val: " + values.get(i));
            }
        }
         selectedFilterParams=filterObj;
    }
    /**
     * Invokes while selecting filters.
     *
     * @return:selectedFilterParams:selected Filter params as jsson object.
     */
    private JsonObject getSelectedFilterParams() {

        // Returns whatever choosenFilters last stored.
        return selectedFilterParams;
    }

    @Override
    public void onRefresh() {
        callWebservice();

    }
}
