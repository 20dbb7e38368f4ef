/*
 * Shows a two-column grid of products for one category and pages through it in three modes: plain
 * listing, server-side sort and server-side filter. The Intent data is read in setData, and
 * setAdapter builds the grid and requests page 1 of the listing. Each mode's request appends its
 * results to the same ItemsAdapter, updates total_no_pages and switches the empty-state views. All
 * three modes share page_no. The mode travels as an int to onLoadMore and as a string through
 * hideLoadingDialog to onRetryWebservice, so the same request can be sent again.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;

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

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferProductListingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ItemsAdapter.ItemListener, FilterOptionsAdapter.FilterInterface {


    /**
     * Request-mode codes, handed to ItemsAdapter, compared in onLoadMore, and passed as strings
     * through the retry path.
     */
    private static final int TYPE_LISTING = 1;
    private static final int TYPE_SORTING = 2;
    private static final int TYPE_FILTER = 3;
    /**
     * Compared as a string with category_id to choose the smart-choice empty layout, so a category
     * id of "4" selects it.
     */
    private static final int KEY_SMARTCHOICE_ID = 4;
    private ItemsAdapter itemsAdapter;
    private FilterProductsAdapter filterProductsAdapter;
    Category category;
    String category_id;
    private int selPosition;
    private ProgressBar progress;
    /**
     * 1-based page index shared by the listing, sort and filter requests; setAdapter resets it to
     * 1.
     */
    private int page_no = 1;
    /**
     * Last page number, taken from the meta info of the latest successful response.
     */
    private int total_no_pages;
    private AlertDialog alertDialog;
    /**
     * Filter body built by choosenFilters; it stays null until that callback has run.
     */
    private JsonObject selectedFilterParams;
    private RadioButton rd_btn_price_asc, rd_btn_newest, rd_btn_price_desc;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog alertDialog1;
    /**
     * Set true after a successful sort or filter page and false after a listing page; onResume
     * reads it to decide whether to load more.
     */
    private boolean isFilterEnabled=false;
    /**
     * False only until the first onResume, so that first resume does not fetch an extra page.
     */
    private boolean isResumed;
    private boolean isFilterClicked=false;
    private boolean boolsetter;
    private boolean selectedSort;


    @Nullable
    @BindView(R.id.img_sort)
    ImageView img_sort;
    @Nullable
    @BindView(R.id.img_filter)
    ImageView img_filter;
    @BindView(R.id.rv_products)
    RecyclerView rv_products;
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;
    @BindView(R.id.ll_no_products_smart_choice)
    LinearLayout ll_no_products_smart_choice;
    @BindView(R.id.img_empty_smartchoice)
    ImageView img_empty_smartchoice;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_product_listing);
        showBackButton(true);
        showViewMoreButton(false);
        showSearchButton(false);
        setCartBadgeCount();
        setWishBadgeCount();


    }


    /**
     * Reads the category, the selected category id and the position from the Intent, with the
     * position defaulting to 0. callWebservice calls this, so every refresh reads the values
     * again.
     */
    @Override
    public void setData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        category = (Category) getIntent().getSerializableExtra("category");
        category_id = getIntent().getStringExtra("sel_cat_id");
        selPosition = getIntent().getIntExtra("selected_position", 0);
    }

    @Override
    public void onItemAdded() {
        invalidateOptionsMenu();
    }

    /**
     * Returns when the current page equals the last page; otherwise it advances page_no and
     * repeats the request for the given mode. For example, page 2 of 3 becomes 3 and a request is
     * sent, while at page 3 of 3 nothing happens.
     */
    @Override
    public void onLoadMore(int type) {

        if (page_no == total_no_pages) {
            return;
        }

        //Increment page index to load the next one
        page_no += 1;
        Log.d("responce", "current page " + page_no + " total " + total_no_pages);

        if (type == TYPE_LISTING) {
            callProductList();
        } else if (type == TYPE_SORTING) {
            callgetSortProducts();
        } else if (type == TYPE_FILTER) {
            callFilterProducts();
        }


    }

    /**
     * After the base class's work, this reads the Intent data again and, if a swipe started the
     * refresh, stops the refresh spinner and the loading dialog.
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
     * Requests page page_no of the filtered list, using the body from choosenFilters as
     * parameters. On failure, the TYPE_FILTER string given to hideLoadingDialog lets
     * onRetryWebservice repeat this call.
     */
    private void callFilterProducts() {
        isFilterClicked=true;
        showLoadingDialog();
        new WebClient().getService().getFilteredProducts(page_no, category_id,getSelectedFilterParams())
                .enqueue(new Callback<Products>() {
                    @Override
                    public void onResponse(Call<Products> call, Response<Products> response) {
                        if (Products.isSuccess(OfferProductListingActivity.this, response.body())) {

                            // Products are appended rather than replaced, so the adapter holds
                            // every page fetched so far.
                            itemsAdapter.addProducts(response.body().getData(), response.body().getMetaInfo().getTotalPage());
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
                        hideLoadingDialog(true, String.valueOf(TYPE_FILTER));
                        Log.v("responce", "eror  " + t.getMessage());

                    }
                });
    }

    /**
     * For the smart-choice category, the smart-choice empty layout is used and the generic one
     * hidden; for other categories it is the reverse. In both branches the list hides and the
     * empty layout shows exactly when the adapter has zero items. An adapter must already be set
     * on the list.
     */
    private void showNoProductsLayout(RecyclerView rv_products) {

        if (category_id.equalsIgnoreCase(String.valueOf(KEY_SMARTCHOICE_ID))) {
            ll_no_products_smart_choice.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
            // The smart-choice image is made visible whether or not the list is empty; only its
            // layout depends on the item count.
            img_empty_smartchoice.setVisibility(View.VISIBLE);
            ll_no_products.setVisibility(View.GONE);
            rv_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
        } else {
            ll_no_products_smart_choice.setVisibility(View.GONE);
            img_empty_smartchoice.setVisibility(View.GONE);
            rv_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);

            ll_no_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each call adds one more header decoration to the list.
     */
    public void showRecyclerHeader() {

        rv_products.addItemDecoration(new HeaderDecoration(rv_products, false, 1, 1, 0));

    }

    /**
     * Maps the retry type string back to a request: "2" resends the sort, "3" resends the filter,
     * and any other value resends the listing. Every branch uses the current page_no.
     */
    @Override
    public void onRetryWebservice(String type) {
        super.onRetryWebservice(type);
        if (type.equals(String.valueOf(TYPE_SORTING))) {
            callgetSortProducts();
        } else if (type.equals(String.valueOf(TYPE_FILTER))) {
            callFilterProducts();
        } else {
            callProductList();
        }
    }

    @Override
    public void onCancelWebservice(String type) {
        super.onCancelWebservice(type);
    }


    /**
     * Restores the sort choice saved under sort_position: "1" checks ascending price, "2" checks
     * descending price, and any other value checks newest.
     */
    private void getPreviousSeletion(RadioButton rd_btn_newest, RadioButton rd_btn_price_asc, RadioButton rd_btn_price_desc) {
        Log.v("sortk", new PreferencesManager(this).getString("sort_position"));
        if (new PreferencesManager(this).getString("sort_position").equals("1")) {
            rd_btn_price_asc.setChecked(true);
        } else if (new PreferencesManager(this).getString("sort_position").equals("2")) {
            rd_btn_price_desc.setChecked(true);
        } else {
            rd_btn_newest.setChecked(true);
        }
    }

    /**
     * Saves the checked sort under sort_position as "0", "1" or "2", matching getPreviousSeletion.
     * If nothing is checked, nothing is written; if several are checked, the last one checked in
     * this order wins.
     */
    private void setRadioSeletionPrefs(RadioButton rd_btn_newest, RadioButton rd_btn_price_asc, RadioButton rd_btn_price_desc) {
        if (rd_btn_newest.isChecked()) {
            new PreferencesManager(this).setString("sort_position", "0");
        }
        if (rd_btn_price_asc.isChecked()) {
            new PreferencesManager(this).setString("sort_position", "1");
        }
        if (rd_btn_price_desc.isChecked()) {
            new PreferencesManager(this).setString("sort_position", "2");
        }
    }

    /**
     * Loads the filter options for the category at selPosition and fills rv_filter_items with a
     * FilterOptionsAdapter that reports back through choosenFilters. The buttons appear only on
     * success; on a server error or a failure, a toast is shown and alertDialog is dismissed.
     */
    private void callgetFilterOptions(final RecyclerView rv_filter_items, final ProgressBar progress, final LinearLayout ll_buttons) {
        progress.setVisibility(View.VISIBLE);
        new WebClient().getService().getFilterOptions(category.getData().get(selPosition).getCategoryId())
                .enqueue(new Callback<FilterOptions>() {
                    @Override
                    public void onResponse(Call<FilterOptions> call, Response<FilterOptions> response) {
                        progress.setVisibility(View.GONE);
                        if (FilterOptions.isSuccess(OfferProductListingActivity.this, response.body())) {
                            rv_filter_items.setAdapter(new FilterOptionsAdapter(OfferProductListingActivity.this, response.body(), OfferProductListingActivity.this, progress, category_id));
                            ll_buttons.setVisibility(View.VISIBLE);

                        } else {
                            Toast.makeText(OfferProductListingActivity.this, "" + response.body().getError(), Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<FilterOptions> call, Throwable t) {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(OfferProductListingActivity.this, R.string.error_message_failed, Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                    }
                });
    }

    /**
     * Requests page page_no of the sorted list based on the checked radio button, appending
     * results to the same adapter. TYPE_SORTING is passed on failure so that a retry repeats the
     * sort.
     */
    private void callgetSortProducts() {
        isFilterClicked=true;
        showLoadingDialog();
        new WebClient().getService().getSortProducts(page_no,getSelectedSortParams(rd_btn_price_asc, rd_btn_price_desc, rd_btn_newest))
                .enqueue(new Callback<Products>() {
                    @Override
                    public void onResponse(Call<Products> call, Response<Products> response) {

                        if (FilteredProducts.isSuccess(OfferProductListingActivity.this, response.body())) {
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
                        hideLoadingDialog(true, String.valueOf(TYPE_SORTING));
                        Log.v("responce", "eror  " + t.getMessage());

                    }
                });
    }

    /**
     * Builds the sort body. Descending price takes priority over ascending, and when neither is
     * checked the body asks for newest with an empty price. For example, with ascending checked
     * the body gets price "asc" and newest 0.
     */
    private JsonObject getSelectedSortParams(RadioButton rd_btn_price_asc, RadioButton rd_btn_price_desc, RadioButton rd_btn_newest) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("category", category_id);
        jsonObject.addProperty("customer_id", new PreferencesManager(this).getString("cus_id"));
        if (rd_btn_price_desc.isChecked()){
            jsonObject.addProperty("price", "desc");
            jsonObject.addProperty("newest", 0);
        }
        else if(rd_btn_price_asc.isChecked()){
            jsonObject.addProperty("price", "asc");
            jsonObject.addProperty("newest", 0);
        }else{
            jsonObject.addProperty("price", "");
            jsonObject.addProperty("newest", 1);
        }
        return jsonObject;
    }

    /**
     * Sets up the grid, where a horizontal and a vertical divider draw lines between both the rows
     * and the columns of the two-column layout. It then attaches a new adapter, restarts paging at
     * 1 and requests the first listing page.
     */
    @Override
    public void setAdapter() {
        super.setAdapter();

        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));

        itemDecorator.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));
        rv_products.addItemDecoration(itemDecorator);
        rv_products.addItemDecoration(dividerItemDecoration);
        rv_products.setLayoutManager(new GridLayoutManager(this, 2));
        itemsAdapter = new ItemsAdapter(this, this, OfferProductListingActivity.TYPE_LISTING);
        page_no = 1;
        rv_products.setAdapter(itemsAdapter);
        callProductList();
    }


    /**
     * Requests a page of the unfiltered category list for the stored customer id. A server error
     * or a network failure passes TYPE_LISTING to hideLoadingDialog, so a retry resends the
     * listing.
     */
    private void callProductList() {
        isFilterClicked=false;
        showLoadingDialog();
        new WebClient().getService().productList(category_id, page_no, new PreferencesManager(this).getString("cus_id"))
                .enqueue(new Callback<Products>() {
                    @Override
                    public void onResponse(Call<Products> call, Response<Products> response) {

                        // Stops the pull-to-refresh spinner before checking the outcome, so it
                        // ends on both success and error responses.
                        if (swipeRefreshLayout.isRefreshing()) {
                            hideLoadingDialog();
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        if (Products.isSuccess(OfferProductListingActivity.this, response.body())) {
                            hideLoadingDialog();
                            itemsAdapter.addProducts(response.body().getData(), response.body().getMetaInfo().getTotalPage());
                            Log.v("respjnce", "cat " + category_id + " smtrt " + KEY_SMARTCHOICE_ID);

                            showNoProductsLayout(rv_products);
                            total_no_pages = response.body().getMetaInfo().getTotalPage();
                            isFilterEnabled=false;
                            setCartBadgeCount();

                        } else {
                            // Unlike the sort and filter paths, an unsuccessful listing response
                            // leaves the empty-state views as they were.
                            hideLoadingDialog(true, String.valueOf(TYPE_LISTING));

                        }

                    }

                    @Override
                    public void onFailure(Call<Products> call, Throwable t) {
                        if (swipeRefreshLayout.isRefreshing()) {

                            swipeRefreshLayout.setRefreshing(false);
                        }

                        hideLoadingDialog(true, String.valueOf(TYPE_LISTING));
                    }
                });
    }


    /**
     * Clears boolsetter and selectedSort and refreshes the cart and wish badges on every resume;
     * the first resume only sets isResumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        boolsetter=false;
        selectedSort=false;
        setCartBadgeCount();
        setWishBadgeCount();

        if (isResumed) {
            if (!isFilterEnabled) {
                // On later resumes in plain listing mode this fetches the next page, unless already
                // on the last.
                onLoadMore(TYPE_LISTING);
            }
        } else {
            Log.v("responce", "first time");
            isResumed = true;
        }



    }

    /**
     * Every known filter key starts at 0, then entries 0 to count-1 override them using the lowercased
     * label as key. A blank value sends 0, and a null label skips that index. Example: label
     * "Color" with value "Red" gives "color":"Red". A non-null label needs a non-null value.
     */
    @Override
    public void choosenFilters(HashMap<Integer, String> selected_filter_label, HashMap<Integer, String> selected_filter_values, int count) {
        int i = 0;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customer_id", new PreferencesManager(this).getString("cus_id"));
        jsonObject.addProperty("manufacturer", 0);
        jsonObject.addProperty("mobile_color", 0);
        jsonObject.addProperty("mobile_ram", 0);
        jsonObject.addProperty("operating_system_version", 0);
        jsonObject.addProperty("operating_system", 0);
        jsonObject.addProperty("color", 0);
        jsonObject.addProperty("storage", 0);
        jsonObject.addProperty("category", 0);
        jsonObject.addProperty("screen_size_in_cm", 0);
        // parent_id carries the category id, while category stays 0 unless a selected label
        // overrides it.
        jsonObject.addProperty("parent_id", category_id);
        while (i < count) {
            if (selected_filter_label.get(i) != null) {
                if (selected_filter_values.get(i).trim().length() != 0) {
                    // A later entry with the same lowercased label replaces an earlier one,
                    // because addProperty overwrites an existing key.
                    jsonObject.addProperty(selected_filter_label.get(i).toLowerCase(), selected_filter_values.get(i));
                } else {
                    jsonObject.addProperty(selected_filter_label.get(i).toLowerCase(), 0);
                }
                Log.v("responce", "seletd " + selected_filter_label.get(i) + " val: " + selected_filter_values.get(i));
            }
            i++;
        }
        // Stored for the next callFilterProducts; no request is sent here.
        this.selectedFilterParams = jsonObject;

    }

    private JsonObject getSelectedFilterParams() {
        return selectedFilterParams;
    }






    /**
     * Swipe-to-refresh goes through callWebservice instead of requesting a page directly.
     */
    @Override
    public void onRefresh() {
        callWebservice();
    }

}
