/*
 * Shows a "view all" grid of products or categories for one home-screen section. The section is
 * chosen by the "type" intent extra. callWebservice reads the extras through setData and then
 * sends one Retrofit request that matches the type. Most responses install a fresh adapter of
 * their own. Only the tagged product list feeds the shared paged ItemsAdapter, whose onLoadMore
 * callback asks for the next page until page_no reaches the total the server reported. onResume
 * reloads the section on every return to the screen after the first.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.Category;
import com.melsarel.myg.mmd.pojo.ProductDemand;
import com.melsarel.myg.mmd.pojo.ProductOffers;
import com.melsarel.myg.mmd.pojo.Products;
import com.melsarel.myg.mmd.view.adapter.recyclerview.CategoriesAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ItemsAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ProductOffersAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ProductsDemandAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewAllTopActivity extends BaseActivity implements ItemsAdapter.ItemListener {

    @BindView(R.id.rv_products)
    RecyclerView rv_products;
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;

    /**
     * view_tag stays "" when the intent carries no "tag" extra, and it is sent unchanged as the
     * product-list filter.
     */
    String view_type = "", view_tag = "";
    Category category;
    private ItemsAdapter itemsAdapter;
    /**
     * page_no is 1-based and is sent as the page index of the product-list request. total_no_pages
     * holds 0 until the first product-list response stores the server's count.
     */
    private int page_no = 1;
    private int selPosition;
    private int total_no_pages;
    /**
     * isResumed is false only during the first onResume, which lets the first resume skip a
     * reload.
     */
    private boolean isResumed;

    String category_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_top);
        showBackButton(true);
        showViewMoreButton(false);
        setCartBadgeCount();
        setWishBadgeCount();
    }

    @Override
    public void setData() {
        // view_type drives the switch in callWebservice, so it must be set before that switch
        // runs.
        view_type = getIntent().getStringExtra("type");
        if(getIntent().hasExtra("tag")){
            view_tag = getIntent().getStringExtra("tag");
        }
        Log.v("responced","cat_id "+ view_tag);
        setToolbarTitle(view_type);

        // When a "title" extra is present it replaces the type as the toolbar title, so the type
        // can stay a fixed key while the visible heading varies.
        if(getIntent().hasExtra("title")){
            setToolbarTitle(getIntent().getStringExtra("title"));
        }
    }

    @Override
    public void onItemAdded() {
        // This asks the framework to rebuild the options menu after the adapter reports an added
        // item.
        invalidateOptionsMenu();
    }

    @Override
    public void onLoadMore(int listType) {
        // The list type is not used; the activity's own page counter decides. With 3 total pages,
        // pages 2 and 3 are requested and later calls stop here.
        if (page_no == total_no_pages) {
            return;
        }
        page_no++;
        Log.d("responce", "current page " + page_no + " total " + total_no_pages);
        callProductList();
    }

    @Override
    public void callWebservice() {
        super.callWebservice(true);
        // setData runs on every call, including reloads from onResume, so the type and tag are
        // read from the current intent each time.
        setData();
        switch (view_type) {
            case "myG Smart Choice":
                callProductList();
                break;
            case "Featured Products":
                callProductsFeatured();
                break;
            case "Latest Products":
                callProductsLatest();
                break;
            case "Categories":
                callCategories();
                break;
            case "Sale Products":
                callSalesProducts();
                break;
            case "Smart TV":
                // Three of the types share callCatTv and differ only in the category id string
                // that is passed to the dealsSaleView request.
                callCatTv("49");
                break;
            case "Deals":
                callCatTv("67");
                break;
            case "Accessories":
                callCatTv("34");
                break;
            case "New Arrivals":
                callProductsNew();
                break;
            case "Top Deals":
                callProductList();
                break;
            case "BigSale":
                callProductList();
                break;
            // A type that matches no case sends no request and simply shows the empty-state panel.
            default:
                ll_no_products.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAdapter() {
        super.setAdapter();


        // Dividers are set in both directions with the same drawable, so the two-column grid gets
        // lines between rows and between columns.
        DividerItemDecoration dividerHorizontalItemDecoration = new DividerItemDecoration(
                this, DividerItemDecoration.HORIZONTAL
        );
        DividerItemDecoration dividerVerticalItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerVerticalItemDecoration.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));
        dividerHorizontalItemDecoration.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));

        rv_products.addItemDecoration(dividerHorizontalItemDecoration);
        rv_products.addItemDecoration(dividerVerticalItemDecoration);
        // Nested scrolling is turned off so the list scrolls together with any scrolling parent
        // instead of on its own.
        ViewCompat.setNestedScrollingEnabled(rv_products, false);
        rv_products.setLayoutManager(new GridLayoutManager(this, 2));
        // The paged adapter is created only once. Later calls reattach the same instance, so the
        // pages it already holds are kept.
        if (itemsAdapter == null) {
            itemsAdapter = new ItemsAdapter(this, this, 0);
        }
        rv_products.setAdapter(itemsAdapter);
    }

    private void callSalesProducts(){
    }

    private void callProductsLatest(){
        // This request asks for the customer's id-scoped latest list at page 0 and shows it
        // through a one-off ProductOffersAdapter that replaces the grid's current adapter.
        new WebClient().getService().productsLatest(new PreferencesManager(this).getString("cus_id"),0).enqueue(new Callback<ProductOffers>() {
            @Override
            public void onResponse(Call<ProductOffers> call, Response<ProductOffers> response) {
                hideLoadingDialog();
                if (ProductOffers.isSuccess(ViewAllTopActivity.this, response.body())) {
                    rv_products.setAdapter(new ProductOffersAdapter(ViewAllTopActivity.this, response.body(), false, false));
                    // The empty panel is shown only when the new adapter has no items. For
                    // example, a reply with 0 products shows the panel and hides nothing else.
                    ll_no_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ProductOffers> call, Throwable t) {
                hideLoadingDialog(true);
                Log.v("respError", "latest"+t.getMessage());
            }
        });
    }
    private void callProductsNew(){
        // This follows callProductsLatest step for step, but hits the newProduct endpoint.
        new WebClient().getService().newProduct(new PreferencesManager(this).getString("cus_id"),0).enqueue(new Callback<ProductOffers>() {
            @Override
            public void onResponse(Call<ProductOffers> call, Response<ProductOffers> response) {
                hideLoadingDialog();
                if (ProductOffers.isSuccess(ViewAllTopActivity.this, response.body())) {
                    rv_products.setAdapter(new ProductOffersAdapter(ViewAllTopActivity.this, response.body(), false, false));
                    ll_no_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ProductOffers> call, Throwable t) {
                hideLoadingDialog(true);
                Log.v("respError", "latest"+t.getMessage());
            }
        });
    }
    private void callProductsFeatured(){
        // The featured list comes back as ProductDemand, so it uses ProductsDemandAdapter instead
        // of the offers adapter.
        new WebClient().getService().productsFeatured(new PreferencesManager(this).getString("cus_id"), 0).enqueue(new Callback<ProductDemand>() {
            @Override
            public void onResponse(Call<ProductDemand> call, Response<ProductDemand> response) {
                hideLoadingDialog();
                if (ProductDemand.isSuccess(ViewAllTopActivity.this, response.body())) {
                    rv_products.setAdapter(new ProductsDemandAdapter(ViewAllTopActivity.this, response.body(), false));
                    ll_no_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ProductDemand> call, Throwable t) {
                hideLoadingDialog(true);
                Log.v("respError", "feat"+t.getMessage());
            }
        });
    }

    private void callCatTv(String cat){
        // The argument order here is category, page 0, then customer id, which differs from the
        // other endpoints where the customer id comes first.
        new WebClient().getService().dealsSaleView(cat, 0, new PreferencesManager(this).getString("cus_id")).enqueue(new Callback<ProductDemand>() {
            @Override
            public void onResponse(Call<ProductDemand> call, Response<ProductDemand> response) {
                hideLoadingDialog();
                if (ProductDemand.isSuccess(ViewAllTopActivity.this, response.body())) {
                    rv_products.setAdapter(new ProductsDemandAdapter(ViewAllTopActivity.this, response.body(), false));
                    ll_no_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ProductDemand> call, Throwable t) {
                hideLoadingDialog(true);
                Log.v("respError", "top"+t.getMessage());
            }
        });
    }

    private void callProductList(){
        // This is the only request that pages. It sends view_tag and the current page_no, and its
        // result goes into the shared itemsAdapter.
        new WebClient().getService().productList(view_tag,page_no, new PreferencesManager(this).getString("cus_id")).enqueue(new Callback<Products>() {
            @Override
            public void onResponse(Call<Products> call, Response<Products> response) {
                hideLoadingDialog();
                if (Products.isSuccess(ViewAllTopActivity.this, response.body())) {
                    // The page's items and the reported page count are handed to the shared
                    // adapter, which holds every page received so far.
                    itemsAdapter.addProducts(response.body().getData(), response.body().getMetaInfo().getTotalPage());
                    ll_no_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    // The total is stored after each page, so onLoadMore always compares against
                    // the server's latest count. For example, with a total of 3, page 3 is the
                    // last one requested.
                    total_no_pages = response.body().getMetaInfo().getTotalPage();

                    setCartBadgeCount();
                }
            }

            @Override
            public void onFailure(Call<Products> call, Throwable t) {
                hideLoadingDialog(true);
                Log.v("respError", "top"+t.getMessage());
            }
        });
    }

    private void callFilterProducts(){
    }

    private void callCategories(){
        // Root categories are fetched with parent id "0" and are not tied to the customer.
        new WebClient().getService().rootCategory("0").enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                hideLoadingDialog();
                if (Category.isSuccess(ViewAllTopActivity.this, response.body())) {
                    // This branch sets up its own dividers and a two-column grid before showing
                    // the categories through CategoriesAdapter.
                    DividerItemDecoration dividerHorizontalItemDecoration = new DividerItemDecoration(
                            ViewAllTopActivity.this, DividerItemDecoration.HORIZONTAL
                    );
                    DividerItemDecoration dividerVerticalItemDecoration = new DividerItemDecoration(ViewAllTopActivity.this, DividerItemDecoration.VERTICAL);
                    dividerVerticalItemDecoration.setDrawable(ViewAllTopActivity.this.getResources().getDrawable(R.drawable.simple_line_divider));
                    dividerHorizontalItemDecoration.setDrawable(ViewAllTopActivity.this.getResources().getDrawable(R.drawable.simple_line_divider));

                    rv_products.addItemDecoration(dividerHorizontalItemDecoration);
                    rv_products.addItemDecoration(dividerVerticalItemDecoration);
                    rv_products.setLayoutManager(new GridLayoutManager(ViewAllTopActivity.this, 2));
                    rv_products.setAdapter(new CategoriesAdapter(ViewAllTopActivity.this, response.body(), false));
                    ViewCompat.setNestedScrollingEnabled(rv_products, false);

                    ll_no_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                hideLoadingDialog(true);
                Log.v("respError", "cat"+t.getMessage());
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume after the first (setContentView has just loaded the list), so the
        // list is reloaded whenever the activity comes back into view. A product list reloads from
        // page 1 into a fresh adapter, so its pages are not appended a second time.
        if (isResumed) {
            // Only the paged adapter is reset. The one-off adapters are replaced anyway by the
            // response that the reload brings.
            if (rv_products.getAdapter() == itemsAdapter) {
                itemsAdapter = new ItemsAdapter(this, this, 0);
                rv_products.setAdapter(itemsAdapter);
                page_no = 1;
            }
            callWebservice();
        }
        isResumed = true;
    }
}
