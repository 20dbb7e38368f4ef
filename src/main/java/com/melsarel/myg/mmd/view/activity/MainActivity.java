/*
 * Builds the store home screen and keeps it filled from the web service. Each resume checks the
 * network and then refreshes: callBanners and callBajajBanners go out first, and the main banner
 * response starts the requests for categories, offer banners and the product sections. Most
 * section callbacks put an adapter on a RecyclerView and show their section only when it has
 * items. A self-rescheduling Runnable on a main-thread Handler advances two banner pagers; banner
 * successes start it, and onPause and onDestroy stop it. Cart and wishlist counts go to
 * preferences for the toolbar badges, and view tags set by the callbacks feed the "view all"
 * buttons.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.BajajBannerModel;
import com.melsarel.myg.mmd.pojo.Banners;
import com.melsarel.myg.mmd.pojo.Category;
import com.melsarel.myg.mmd.pojo.ImageBanners;
import com.melsarel.myg.mmd.pojo.NewsAndEvents;
import com.melsarel.myg.mmd.pojo.ProductDemand;
import com.melsarel.myg.mmd.pojo.ProductOffers;
import com.melsarel.myg.mmd.pojo.TopDeals;
import com.melsarel.myg.mmd.pojo.ViewCart;
import com.melsarel.myg.mmd.pojo.WishlistItems;
import com.melsarel.myg.mmd.view.adapter.recyclerview.BigSaleAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.CategoriesAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ProductOffersAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ProductsDemandAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.RechargeCategoriesAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.TopDealsAdapter;
import com.melsarel.myg.mmd.view.adapter.viewpager.BajajBannerAdapter;
import com.melsarel.myg.mmd.view.adapter.viewpager.BannerAdapter;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener {

    @Nullable
    @BindView(R.id.rl_root_empty)
    LinearLayout rl_root_empty;
    /**
     * Main banner pager. bannerScroller advances it together with vp_bajaj_banner, using
     * currentPage and total_banner_count.
     */
    @BindView(R.id.vp_banner)
    ViewPager vp_bannerImage;
    /**
     * Offer banner pager. bannerScroller never moves it, so it changes page only when the user
     * swipes.
     */
    @BindView(R.id.vp_offer_banner)
    ViewPager vp_offer_bannerImage;
    @Nullable
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.home_scroll_view)
    NestedScrollView home_scroll_view;
    @BindView(R.id.btn_view_all_featured)
    Button btn_view_all_featured;
    @BindView(R.id.btn_view_all_latest)
    Button btn_view_all_latest;
    @BindView(R.id.btn_view_all_sales)
    Button btn_view_all_sales;
    @BindView(R.id.btn_view_all_topdeals)
    Button btn_view_all_topdeals;
    @BindView(R.id.btn_view_all_dealsale)
    Button btn_view_all_dealsale;
    @BindView(R.id.btn_view_all_tv_cat)
    Button btn_view_all_tv_cat;
    @BindView(R.id.btn_view_all_acc)
    Button btn_view_all_acc;
    @BindView(R.id.btn_view_all_bigsale)
    Button btn_view_all_bigsale;
    @BindView(R.id.textView_top_deals)
    TextView textView_top_deals;
    @BindView(R.id.textView_myg)
    TextView textView_myg;
    @BindView(R.id.textView_prod_on_demand)
    TextView textView_prod_on_demand;
    @BindView(R.id.btn_view_all_myg)
    Button btn_view_all_myg;
    @BindView(R.id.textView_new_product)
    TextView textView_new_product;
    @BindView(R.id.textView_offers)
    TextView textView_offers;
    @BindView(R.id.btn_view_all_new_product)
    Button btn_view_all_new_product;
    @BindView(R.id.textView_bigsale)
    TextView textView_bigsale;
    @BindView(R.id.layout_featuredProducts)
    RelativeLayout layout_featuredProducts;
    @BindView(R.id.layout_latestProducts)
    RelativeLayout layout_latestProducts;
    @BindView(R.id.layout_topDeals)
    RelativeLayout layout_topDeals;
    @BindView(R.id.layout_sales)
    RelativeLayout layout_sales;
    @BindView(R.id.layout_bigsale)
    RelativeLayout layout_bigsale;
    @BindView(R.id.layout_dealsale)
    RelativeLayout layout_dealsale;
    @BindView(R.id.layout_tv_cat)
    RelativeLayout layout_tv_cat;
    @BindView(R.id.layout_acc)
    RelativeLayout layout_acc;
    @BindView(R.id.layout_myG)
    RelativeLayout layout_myG;
    @BindView(R.id.layout_news)
    RelativeLayout layout_news;
    @BindView(R.id.layout_new_product)
    RelativeLayout layout_new_product;
    @BindView(R.id.rv_featured)
    RecyclerView rv_featured;
    @BindView(R.id.rv_latest)
    RecyclerView rv_latest;
    @BindView(R.id.rv_sales)
    RecyclerView rv_sales;
    @BindView(R.id.rv_topDeals)
    RecyclerView rv_topDeals;
    @BindView(R.id.rv_dealsale)
    RecyclerView rv_dealsale;
    @BindView(R.id.rv_tv_cat)
    RecyclerView rv_tv_cat;
    @BindView(R.id.rv_accessories)
    RecyclerView rv_accessories;
    @BindView(R.id.rv_acc)
    RecyclerView rv_acc;
    @BindView(R.id.rv_bigsale)
    RecyclerView rv_bigsale;
    @BindView(R.id.rv_new_product)
    RecyclerView rv_new_product;
    @BindView(R.id.rv_recharge)
    RecyclerView rv_recharge;
    @BindView(R.id.rv_myGsmartChoice)
    RecyclerView rv_myGsmartChoice;
    @BindView(R.id.img_news)
    ImageView img_news;
    @BindView(R.id.tv_news_title)
    TextView tv_news_title;
    @BindView(R.id.tv_news_description)
    TextView tv_news_description;
    @BindView(R.id.rv_categories)
    RecyclerView rv_categories;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.ly_news)
    LinearLayout ll_news;
    /**
     * Shared by every section callback. Each one sets it from its own item count, so the response
     * that arrives last decides whether the empty message shows.
     */
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;
    @BindView(R.id.img_view_more)
    ImageView img_view_more;
    @BindView(R.id.rl_offer_banner)
    RelativeLayout rl_offer_banner;
    @BindView(R.id.rl_bajaj_banner)
    RelativeLayout rl_bajaj_banner;
    @BindView(R.id.vp_bajaj_banner)
    ViewPager vp_bajaj_banner;
    @BindView(R.id.img_banner)
    ImageView img_banner;
    /**
     * Adapter for the offer pager, replaced on each successful offer banner response.
     */
    BannerAdapter offerBanner;
    /**
     * Page index that bannerScroller moves to next. It is also set from the main pager's
     * onPageSelected, so a swipe changes where the next automatic step starts.
     */
    private int currentPage = 0;
    /**
     * Written only by the offer pager's page listener.
     */
    private int currentPage_offer = 0;
    /**
     * Number of main banners from the last successful callBanners response. It stays 0 until then.
     */
    private int total_banner_count = 0;
    private int total_offer_banner_count = 0;
    /**
     * Page counter for vp_bajaj_banner. bannerScroller advances it, and that pager's
     * onPageSelected resets it to the shown page.
     */
    private int currentPageBajajBanner = 0;
    /**
     * Item count of the last successful callBajajBanners response. bannerScroller compares the
     * counter against it to decide when to wrap.
     */
    private int total_banner_countBajajBanner = 0;
    /**
     * Set by both banner callbacks and by the Bajaj failure path, so whichever of them finishes
     * last decides the value. onPause and onDestroy stop the auto-scroll whatever its value, since
     * a later failure does not stop a scroll already started.
     */
    private boolean isAPISucces = false;
    View v;
    /**
     * Post link of the first news item. It stays null until callNews succeeds, and newsClick
     * passes whatever it holds at that moment.
     */
    String news_url;
    /**
     * A single vertical divider instance, drawn with simple_line_divider and added to several
     * RecyclerViews in setupRecyclerLayouts.
     */
    DividerItemDecoration dividerItemDecorationVer;
    DividerItemDecoration dividerItemDecorationHor;
    /**
     * Rebuilt from scratch on every getRechargeList call, so a refresh never appends to an old
     * list.
     */
    ArrayList<Category.Data> rechargeList;
    BannerAdapter adapter;
    BajajBannerAdapter bajajBannerAdapter;
    /**
     * Root categories from the last successful callCategories response. It is null until then, and
     * the three category "view all" buttons pass it to ProductListingActivity as is.
     */
    Category categories;
    View view;
    boolean boolBajajBanner;
    boolean bool;
    /**
     * Built when the activity object is created on the main thread, so bannerScroller is posted to
     * the main looper. The runOnUiThread inside bannerScroller then runs its action straight away.
     */
    Handler handler = new Handler();
    // Advances the banner pagers and reschedules itself every 8 seconds
    Runnable bannerScroller = new Runnable() {
        @Override
        public void run() {
            Log.v("banners", "running...  current:" + currentPage);
            // Wraps after the last page. With 3 banners, currentPage steps 0, 1, 2, 0.
            if (currentPage == (total_banner_count - 1)) {
                currentPage = 0;
            } else {
                currentPage++;
            }
            // This counter resets only after it equals the full count. With 3 pages it steps 0, 1,
            // 2, 3 and then 0.
            if (currentPageBajajBanner == (total_banner_countBajajBanner)) {
                currentPageBajajBanner = 0;
            } else {
                currentPageBajajBanner++;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vp_bannerImage.setCurrentItem(currentPage, true);
                    vp_bajaj_banner.setCurrentItem(currentPageBajajBanner, true);
                }
            });
            // Each run posts the next one. removeCallbacks in startBannerScroll cancels only that
            // pending post, which is what ends the chain or keeps a restart from adding a second.
            handler.postDelayed(bannerScroller, 8000);
        }
    };

    /**
     * Sets up the drawer, the dividers, the RecyclerView layouts and the cart and wishlist
     * requests, but loads no section data. The page refresh is left to onResume, which runs after
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is started first, so anything that fails later in setup is captured.
        Fabric.with(this, new Crashlytics());
        // The bound view fields are used only after this call, starting with edt_search just
        // below.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setTitle("");
        hideSoftKeyboard();
        // Keeps the search box from taking focus or typing input. Search is opened through
        // onClickSearch and onClickImgSearch instead.
        edt_search.setFocusable(false);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer. syncState then sets the
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Both decorations use the same line drawable. The horizontal and vertical instances are
        // set separately because each orientation is its own object.
        dividerItemDecorationHor = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        dividerItemDecorationVer = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecorationVer.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));
        dividerItemDecorationHor.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));
        swipeRefreshLayout.setOnRefreshListener(this);
        callViewCart();
        callViewWish();
        // Shows the cart and wishlist actions and hides search and view-more. This uses
        // BaseActivity toolbar helpers.
        showViewCart(true);
        showViewWish(true);
        showSearchButton(false);
        showViewMoreButton(false);
        // Sets the badge from what is already stored, before callViewCart's response arrives and
        // sets it again.
        setCartBadgeCount();
        // Every product section starts hidden. Only a successful response with items makes a
        // section visible, so a failed request leaves it hidden.
        hideAllLayout();
        setupRecyclerLayouts();
    }

    /**
     * Sets up layout managers and dividers once, so the section callbacks only need to attach
     * adapters. Categories and recharge scroll horizontally. Most deal sections use a 2-column
     * grid, latest and new products a 1-column list, and featured a single horizontal row.
     */
    private void setupRecyclerLayouts() {
        rv_categories.addItemDecoration(dividerItemDecorationHor);
        rv_categories.addItemDecoration(dividerItemDecorationVer);
        rv_categories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        rv_recharge.addItemDecoration(dividerItemDecorationHor);
        rv_recharge.addItemDecoration(dividerItemDecorationVer);
        rv_recharge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        rv_topDeals.addItemDecoration(dividerItemDecorationHor);
        rv_topDeals.addItemDecoration(dividerItemDecorationVer);
        rv_topDeals.setLayoutManager(new GridLayoutManager(this, 2));

        rv_dealsale.addItemDecoration(dividerItemDecorationHor);
        rv_dealsale.addItemDecoration(dividerItemDecorationVer);
        rv_dealsale.setLayoutManager(new GridLayoutManager(this, 2));

        rv_tv_cat.addItemDecoration(dividerItemDecorationHor);
        rv_tv_cat.addItemDecoration(dividerItemDecorationVer);
        rv_tv_cat.setLayoutManager(new GridLayoutManager(this, 2));

        rv_acc.addItemDecoration(dividerItemDecorationHor);
        rv_acc.addItemDecoration(dividerItemDecorationVer);
        rv_acc.setLayoutManager(new GridLayoutManager(this, 2));

        rv_bigsale.addItemDecoration(dividerItemDecorationHor);
        rv_bigsale.addItemDecoration(dividerItemDecorationVer);
        rv_bigsale.setLayoutManager(new GridLayoutManager(this, 2));

        rv_latest.setLayoutManager(new GridLayoutManager(this, 1));

        rv_new_product.setLayoutManager(new GridLayoutManager(this, 1));

        // A GridLayoutManager with span 1 and HORIZONTAL orientation gives one row that scrolls
        // sideways.
        rv_featured.setLayoutManager(new GridLayoutManager(rv_featured.getContext(), 1, GridLayoutManager.HORIZONTAL, false));

        rv_myGsmartChoice.addItemDecoration(dividerItemDecorationHor);
        rv_myGsmartChoice.addItemDecoration(dividerItemDecorationVer);
        rv_myGsmartChoice.setLayoutManager(new GridLayoutManager(this, 2));

        // rv_accessories gets its own pair of decorations, set up with the same drawable as the
        // shared pair.
        DividerItemDecoration accessoriesDividerHor = new DividerItemDecoration(this,
                DividerItemDecoration.HORIZONTAL);
        DividerItemDecoration accessoriesDividerVer = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        accessoriesDividerVer.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));
        accessoriesDividerHor.setDrawable(getResources().getDrawable(R.drawable.simple_line_divider));
        rv_accessories.addItemDecoration(accessoriesDividerHor);
        rv_accessories.addItemDecoration(accessoriesDividerVer);
        rv_accessories.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * Hides ten section containers. layout_news is not among them.
     */
    private void hideAllLayout() {
        layout_featuredProducts.setVisibility(View.GONE);
        layout_latestProducts.setVisibility(View.GONE);
        layout_topDeals.setVisibility(View.GONE);
        layout_sales.setVisibility(View.GONE);
        layout_bigsale.setVisibility(View.GONE);
        layout_dealsale.setVisibility(View.GONE);
        layout_myG.setVisibility(View.GONE);
        layout_tv_cat.setVisibility(View.GONE);
        layout_new_product.setVisibility(View.GONE);
        layout_acc.setVisibility(View.GONE);
    }

    /**
     * Offline, nothing is reloaded and the retry alert is shown; its retry reloads the page.
     */
    public void initPageDetails() {
        // onRefresh switches the spinner on and fires the banner requests. Everything else on the
        // page follows from those responses.
        if (isNetworkAvailable()) {
            onRefresh();
        } else
            showRetryAlert();
    }

    /**
     * A true argument drops the pending post and runs one step at once, so the pagers advance
     * immediately rather than after 8 seconds and only one chain of posts runs. False removes the
     * pending post.
     */
    private void startBannerScroll(boolean start) {
        if (start) {
            handler.removeCallbacks(bannerScroller);
            bannerScroller.run();
        } else {
            Log.v("banners", "stopped...");
            handler.removeCallbacks(bannerScroller);
        }
    }

    /**
     * Loads the root categories. Besides a main-banner transport failure, this is the only callback
     * that clears the refresh spinner, on success and on failure alike.
     */
    private void callCategories() {
        // The "home" argument is passed to rootCategory together with the request.
        new WebClient().getService().rootCategory("home").enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                Log.e("gggggg", "gggg1");
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // The response body is checked through Category.isSuccess before use. A
                // non-success body changes nothing, so the previous adapter stays.
                if (Category.isSuccess(MainActivity.this, response.body())) {
                    categories = response.body();
                    rv_categories.setAdapter(new CategoriesAdapter(MainActivity.this, categories, true));
                    ViewCompat.setNestedScrollingEnabled(rv_categories, false);
                    // The empty message is shown when the category adapter has zero items.
                    ll_no_products.setVisibility(rv_categories.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {
                Log.v("responce", "banner_error: " + t.getMessage());
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

            }
        });
    }

    @Override
    public void onRetryWebservice(String doType) {
        super.onRetryWebservice(doType);
        onRefresh();
    }

    @Override
    public void onClickCart() {
        if (isNetworkAvailable()) {
            super.onClickCart();
        } else {
            Toast.makeText(this, R.string.error_message_no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClickWish() {
        if (isNetworkAvailable()) {
            super.onClickWish();
        } else {
            Toast.makeText(this, R.string.error_message_no_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the main banners and, whatever the banner outcome, starts the requests for the rest
     * of the page from its response. On success it puts in a new adapter, records the count,
     * starts auto-scroll, fetches the single image banner and tracks swipes. Because the other
     * requests start only here, a slow banner response holds back the whole page.
     */
    private void callBanners() {
        new WebClient().getService().getBanners().enqueue(new Callback<Banners>() {
            @Override
            public void onResponse(Call<Banners> call, Response<Banners> response) {
                if (Banners.isSuccess(MainActivity.this, response.body())) {
                    Banners banners = response.body();
                    // The adapter gets the banner list and the base URL from the response meta
                    // info.
                    adapter = new BannerAdapter(MainActivity.this, banners.getData(),
                            banners.getMetaInfo().getBaseUrl());
                    vp_bannerImage.setAdapter(adapter);
                    ViewCompat.setNestedScrollingEnabled(vp_bannerImage, false);
                    // bannerScroller uses this count to decide when to wrap back to the first page.
                    total_banner_count = banners.getData().size();
                    isAPISucces = true;
                    // Runs one scroll step at once. With 3 banners and currentPage 0, the pager
                    // moves to page 1 right away, and the next step follows 8 seconds later.
                    startBannerScroll(true);
                    // The image banner is requested only after a successful main banner response.
                    callImageBanner();
                    // Keeps currentPage equal to the shown page. If the user swipes to page 2, the
                    // next automatic step moves to page 0 with 3 banners.
                    vp_bannerImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            currentPage = position;
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                } else {
                    // A non-success body clears the flag but still falls through to load the other
                    // sections.
                    isAPISucces = false;
                }
                // Every section after the banners is fetched only from here, so it loads whether
                // or not the banner response passed isSuccess. A transport failure in callBanners
                // (onFailure) loads none of these sections and only clears the refresh spinner.
                callCategories();
                callOfferBanners();
                callDealSale();
                getRechargeList();
                callMyGBigSale();
                callProductsNew();
                callTopDeals();
                callAccessoriesCategories();
                callCatTv();
                callProductsFeatured();
                callMyGsmartChoice();
                callNews();
            }

            @Override
            public void onFailure(Call<Banners> call, Throwable t) {
                isAPISucces = false;
                Log.v("responce", "banner_error: " + t.getMessage());
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Runs in parallel with callBanners from onRefresh and does not start auto-scroll itself. Its
     * pager moves only while the chain started by the main or offer banner callbacks is running.
     * It checks success == 1 on a non-null body instead of an isSuccess helper, and any other
     * response leaves the old adapter and count in place.
     */
    private void callBajajBanners() {
        new WebClient().getService().bajajBanners().enqueue(new Callback<BajajBannerModel>() {
            @Override
            public void onResponse(Call<BajajBannerModel> call, Response<BajajBannerModel> response) {
                if (response.body() != null && response.body().success == 1) {
                    BajajBannerModel banners = response.body();
                    bajajBannerAdapter = new BajajBannerAdapter(MainActivity.this, banners.getData(),
                            banners.getMetaInfo().getBaseUrl());
                    vp_bajaj_banner.setAdapter(bajajBannerAdapter);
                    ViewCompat.setNestedScrollingEnabled(vp_bajaj_banner, false);
                    // bannerScroller compares currentPageBajajBanner against this count.
                    total_banner_countBajajBanner = banners.getData().size();
                    vp_bajaj_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            currentPageBajajBanner = position;
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BajajBannerModel> call, Throwable t) {
                // Only the flag and a log line are changed. The pager keeps its previous adapter.
                isAPISucces = false;
                Log.v("responce", "banner_error: " + t.getMessage());
            }
        });
    }

    /**
     * Fetches the offer banners. Success shows the offer container with a new adapter, and a
     * transport failure hides it. A non-success body leaves the container as it was, which is
     * hidden in the layout unless an earlier call showed it.
     */
    private void callOfferBanners() {
        new WebClient().getService().getOfferBanners().enqueue(new Callback<Banners>() {
            @Override
            public void onResponse(Call<Banners> call, Response<Banners> response) {
                if (Banners.isSuccess(MainActivity.this, response.body())) {
                    Banners banners = response.body();
                    rl_offer_banner.setVisibility(View.VISIBLE);
                    offerBanner = new BannerAdapter(MainActivity.this, banners.getData(),
                            banners.getMetaInfo().getBaseUrl());
                    vp_offer_bannerImage.setAdapter(offerBanner);
                    ViewCompat.setNestedScrollingEnabled(vp_offer_bannerImage, false);
                    total_offer_banner_count = banners.getData().size();
                    isAPISucces = true;
                    // Calls startBannerScroll(true) again, which runs another immediate step of
                    // bannerScroller.
                    startBannerScroll(true);
                    vp_offer_bannerImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // Tracks the offer pager's position. bannerScroller does not read this
                            // value.
                            currentPage_offer = position;
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                } else {
                    isAPISucces = false;
                }
            }

            @Override
            public void onFailure(Call<Banners> call, Throwable t) {
                isAPISucces = false;
                rl_offer_banner.setVisibility(View.GONE);
                Log.v("responce", "banner_error: " + t.getMessage());
            }
        });
    }

    /**
     * Loads latest products into rv_latest with the stored customer id and the argument 1. The
     * section shows only when the adapter has items.
     */
    private void callProductsLatest() {
        new WebClient().getService().productsLatest(new PreferencesManager(this).getString("cus_id"), 1).enqueue(new Callback<ProductOffers>() {
            @Override
            public void onResponse(Call<ProductOffers> call, Response<ProductOffers> response) {

                if (ProductOffers.isSuccess(MainActivity.this, response.body())) {
                    ProductOffers latests = response.body();
                    // The two boolean flags are adapter options. callProductsNew passes true for
                    // the second one, and this call passes false.
                    rv_latest.setAdapter(new ProductOffersAdapter(MainActivity.this, latests, true, false));
                    ViewCompat.setNestedScrollingEnabled(rv_latest, false);
                    layout_latestProducts.setVisibility(rv_latest.getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    ll_no_products.setVisibility(rv_latest.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ProductOffers> call, Throwable t) {
                Log.v("respError+6", "latest" + t.getMessage());
            }
        });
    }


    /**
     * Fills the new-arrivals list and uses the response's category name as the section title. It
     * also stores that name as the title view's tag, which viewallProduct later sends as the
     * "title" extra.
     */
    private void callProductsNew() {
        new WebClient().getService().newProduct(new PreferencesManager(this).getString("cus_id"), 1).enqueue(new Callback<ProductOffers>() {
            @Override
            public void onResponse(Call<ProductOffers> call, Response<ProductOffers> response) {
                Log.e("gggggg", "gggg4");
                if (ProductOffers.isSuccess(MainActivity.this, response.body())) {

                    ProductOffers latests = response.body();
                    textView_new_product.setText(latests.getMetaInfo().getCategory_name());
                    textView_new_product.setTag(latests.getMetaInfo().getCategory_name());
                    rv_new_product.setAdapter(new ProductOffersAdapter(MainActivity.this, latests, true, true));
                    ViewCompat.setNestedScrollingEnabled(rv_new_product, false);
                    layout_new_product.setVisibility(rv_new_product.getAdapter().getItemCount() == 0 ? View.GONE :
                            View.VISIBLE);
                    ll_no_products.setVisibility(rv_new_product.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ProductOffers> call, Throwable t) {
                Log.v("respError+5", "latest" + t.getMessage());
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        startBannerScroll(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        startBannerScroll(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        initPageDetails();
        v = view;
        // The cart is requested here only for a logged-in user. The wishlist request below has no
        // login check.
        if (isLoggedIn(this))
            callViewCart();
        callViewWish();
        setCartBadgeCount();
        setWishBadgeCount();
    }

    /**
     * Loads the single image banner through Glide after the URL is passed through
     * GlideUtil.imgtohttp. A success shows the image, and any other outcome hides it. The click
     * listener reads the link from the same response.
     */
    void callImageBanner() {

        new WebClient().getService().getBannerImage().enqueue(new Callback<ImageBanners>() {
            @Override
            public void onResponse(Call<ImageBanners> call, Response<ImageBanners> response) {
                if (ImageBanners.isSuccess(MainActivity.this, response.body())) {
                    img_banner.setVisibility(View.VISIBLE);
                    Glide.with(MainActivity.this)
                            .load(new GlideUtil().imgtohttp(response.body().getData().getImage()))
                            .apply(GlideUtil.getMyOptions())
                            .into(img_banner);

                    img_banner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // An empty link leaves the banner clickable but opens nothing.
                            if (!response.body().getData().getLink().equals("")) {
                                Intent intent = new Intent(MainActivity.this, BrowserActivity.class);
                                // BrowserActivity gets the link under "custom_url". The news path
                                // instead passes "type_name" and "news_url".
                                intent.putExtra("custom_url", response.body().getData().getLink());
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    img_banner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ImageBanners> call, Throwable t) {
                img_banner.setVisibility(View.GONE);
            }

        });


    }

    /**
     * Fills the horizontal featured row and uses the response's category name as the title of the
     * on-demand heading.
     */
    private void callProductsFeatured() {
        new WebClient().getService().productsFeatured(new PreferencesManager(this).getString("cus_id"), 1).enqueue(new Callback<ProductDemand>() {
            @Override
            public void onResponse(Call<ProductDemand> call, Response<ProductDemand> response) {
                Log.e("gggggg", "gggg7");
                if (ProductDemand.isSuccess(MainActivity.this, response.body())) {
                    ProductDemand featured = response.body();
                    textView_prod_on_demand.setText(featured.getMetaInfo().getCategory_name());
                    rv_featured.setAdapter(new ProductsDemandAdapter(MainActivity.this, featured, true));
                    ViewCompat.setNestedScrollingEnabled(rv_featured, false);
                    layout_featuredProducts.setVisibility(rv_featured.getAdapter().getItemCount() == 0 ? View.GONE :
                            View.VISIBLE);
                    ll_no_products.setVisibility(rv_featured.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);

                }
            }

            @Override
            public void onFailure(Call<ProductDemand> call, Throwable t) {
                Log.v("respError+4", "feat" + t.getMessage());
            }
        });
    }

    /**
     * Loads sale products. A new horizontal one-row layout manager is set on each success, before
     * the adapter.
     */
    private void callSalesProducts() {
        new WebClient().getService().productsSpecial(new PreferencesManager(this).getString("cus_id"), 1).enqueue(new Callback<ProductDemand>() {
            @Override
            public void onResponse(Call<ProductDemand> call, Response<ProductDemand> response) {
                if (ProductDemand.isSuccess(MainActivity.this, response.body())) {
                    ProductDemand sales = response.body();
                    rv_sales.setLayoutManager(new GridLayoutManager(rv_sales.getContext(), 1, GridLayoutManager.HORIZONTAL, false));
                    rv_sales.setAdapter(new ProductsDemandAdapter(MainActivity.this, sales, true));
                    ViewCompat.setNestedScrollingEnabled(rv_sales, false);
                    layout_sales.setVisibility(rv_sales.getAdapter().getItemCount() == 0 ? View.GONE :
                            View.VISIBLE);
                    ll_no_products.setVisibility(rv_sales.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);

                }
            }

            @Override
            public void onFailure(Call<ProductDemand> call, Throwable t) {
                Log.v("respError+3", "sales" + t.getMessage());
            }
        });
    }

    /**
     * Fills the top-deals grid and stores the response's category id as the view-all button's tag.
     * viewallTopDeals reads that tag as the "tag" extra.
     */
    private void callTopDeals() {
        new WebClient().getService().topDeals(new PreferencesManager(this).getString("cus_id"))
                .enqueue(new Callback<TopDeals>() {
                    @Override
                    public void onResponse(Call<TopDeals> call, Response<TopDeals> response) {
                        Log.e("gggggg", "gggg5");
                        if (TopDeals.isSuccess(MainActivity.this, response.body())) {
                            TopDeals deals = response.body();
                            btn_view_all_topdeals.setTag(deals.getMetaInfo().getCategoryId());
                            textView_top_deals.setText(deals.getMetaInfo().getCategory_name());
                            rv_topDeals.setAdapter(new TopDealsAdapter(MainActivity.this, deals));
                            ViewCompat.setNestedScrollingEnabled(rv_topDeals, false);
                            layout_topDeals.setVisibility(rv_topDeals.getAdapter().getItemCount() == 0 ? View.GONE :
                                    View.VISIBLE);
                            ll_no_products.setVisibility(rv_topDeals.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<TopDeals> call, Throwable t) {
                        Log.v("respError+2", "top" + t.getMessage());
                    }
                });
    }

    /**
     * Shows only the first returned post. The isEmpty check keeps get(0) from running on an empty
     * list. A failure leaves the previous news on screen.
     */
    private void callNews() {

        new WebClient().getService().getNews(0, 0, 1, 0, 1).enqueue(new Callback<NewsAndEvents>() {
            @Override
            public void onResponse(Call<NewsAndEvents> call, Response<NewsAndEvents> response) {

                if (NewsAndEvents.isSuccess(MainActivity.this, response.body()) && !response.body().getPosts().isEmpty()) {
                    Glide.with(MainActivity.this)
                            .load(new GlideUtil().imgtohttp(response.body().getPosts().get(0).getFeaturedImage()))
                            .apply(GlideUtil.getMyOptions())
                            .into(img_news);

                    news_url = response.body().getPosts().get(0).getPost_url();
                    tv_news_title.setText(response.body().getPosts().get(0).getTitle());
                    // Html.fromHtml turns the post's short content markup into styled text.
                    tv_news_description.setText(Html.fromHtml(response.body().getPosts().get(0).getShortContent()));
                }
            }

            @Override
            public void onFailure(Call<NewsAndEvents> call, Throwable t) {

            }
        });

    }

    /**
     * Loads deals from category id "263" into the 2-column grid. viewallDeals opens the listing
     * with the same id.
     */
    private void callDealSale() {
        new WebClient().getService().dealsSale("263", 0, new PreferencesManager(this).getString("cus_id"))
                .enqueue(new Callback<TopDeals>() {
                    @Override
                    public void onResponse(Call<TopDeals> call, Response<TopDeals> response) {
                        Log.e("gggggg", "gggg2");
                        if (TopDeals.isSuccess(MainActivity.this, response.body())) {
                            TopDeals deals = response.body();
                            // The response's category id becomes the button tag, the same way the
                            // other deal sections do it.
                            btn_view_all_dealsale.setTag(deals.getMetaInfo().getCategoryId());
                            rv_dealsale.setAdapter(new TopDealsAdapter(MainActivity.this, deals));
                            ViewCompat.setNestedScrollingEnabled(rv_dealsale, false);
                            layout_dealsale.setVisibility(rv_dealsale.getAdapter().getItemCount() == 0 ? View.GONE :
                                    View.VISIBLE);
                            ll_no_products.setVisibility(rv_dealsale.getAdapter().getItemCount() == 0 ? View.VISIBLE :
                                    View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<TopDeals> call, Throwable t) {
                        Log.v("respError+1", "top" + t.getMessage());

                    }
                });
    }

    /**
     * Same request as callDealSale with category "218". The same id is used by
     * callAccessoriesCategories and viewallAcc, and this also sets layout_acc's visibility.
     */
    private void callAcc() {

        new WebClient().getService().dealsSale("218", 0, new PreferencesManager(this).getString("cus_id"))
                .enqueue(new Callback<TopDeals>() {
                    @Override
                    public void onResponse(Call<TopDeals> call, Response<TopDeals> response) {
                        if (TopDeals.isSuccess(MainActivity.this, response.body())) {
                            TopDeals deals = response.body();
                            btn_view_all_acc.setTag(deals.getMetaInfo().getCategoryId());
                            rv_acc.setAdapter(new TopDealsAdapter(MainActivity.this, deals));
                            ViewCompat.setNestedScrollingEnabled(rv_acc, false);
                            layout_acc.setVisibility(rv_acc.getAdapter().getItemCount() == 0 ? View.GONE :
                                    View.VISIBLE);
                            ll_no_products.setVisibility(rv_acc.getAdapter().getItemCount() == 0 ? View.VISIBLE :
                                    View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<TopDeals> call, Throwable t) {

                    }
                });

    }

    /**
     * Same request as callDealSale with category "254". viewallCatTv opens the listing with this
     * id.
     */
    private void callCatTv() {

        Log.e("gggggg", "gggg7");
        new WebClient().getService().dealsSale("254", 0, new PreferencesManager(this).getString("cus_id"))
                .enqueue(new Callback<TopDeals>() {
                    @Override
                    public void onResponse(Call<TopDeals> call, Response<TopDeals> response) {
                        Log.e("gggggg", "gggg1");
                        if (TopDeals.isSuccess(MainActivity.this, response.body())) {
                            TopDeals deals = response.body();
                            btn_view_all_tv_cat.setTag(deals.getMetaInfo().getCategoryId());
                            rv_tv_cat.setAdapter(new TopDealsAdapter(MainActivity.this, deals));
                            ViewCompat.setNestedScrollingEnabled(rv_tv_cat, false);
                            layout_tv_cat.setVisibility(rv_tv_cat.getAdapter().getItemCount() == 0 ?
                                    View.GONE :
                                    View.VISIBLE);
                            ll_no_products.setVisibility(rv_tv_cat.getAdapter().getItemCount() == 0 ? View.VISIBLE :
                                    View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<TopDeals> call, Throwable t) {
                        Log.v("respError+11", "top" + t.getMessage());
                    }
                });
    }

    /**
     * Fetches the cart with the stored customer id and login token. On success with a non-null
     * item count, it stores the count as a string and the cart id, then refreshes the badge.
     * getJSONparams later reads the stored "cart_id".
     */
    public void callViewCart() {
        new WebClient().getService().viewCartItems(new PreferencesManager(this).getString("cus_id"),
                new PreferencesManager(this).getString("login_token")).enqueue(new Callback<ViewCart>() {
            @Override
            public void onResponse(Call<ViewCart> call, Response<ViewCart> response) {
                if (ViewCart.isSuccess(MainActivity.this, response.body())) {
                    // A null count skips both writes, so the stored quantity and cart id keep
                    // their earlier values.
                    if (response.body().getMetaInfo().getItems_count() != null) {
                        new PreferencesManager(MainActivity.this).
                                setString("cart_quantity", "" + response.body().getMetaInfo().getItems_count());
                        new PreferencesManager(MainActivity.this).
                                setString("cart_id", response.body().getMetaInfo().getCartId());
                        setCartBadgeCount();
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewCart> call, Throwable t) {

            }
        });
    }

    /**
     * Same pattern as callViewCart for the wishlist. It stores "wish_quantity" and "wishlist_id"
     * and then refreshes the wishlist badge.
     */
    public void callViewWish() {
        new WebClient().getService().getWishlist(new PreferencesManager(this).getString("cus_id"),
                new PreferencesManager(this).getString("login_token")).enqueue(new Callback<WishlistItems>() {
            @Override
            public void onResponse(Call<WishlistItems> call, Response<WishlistItems> response) {
                // The body is checked with ViewCart.isSuccess, the same helper the cart uses.
                if (ViewCart.isSuccess(MainActivity.this, response.body())) {
                    if (response.body().getMetaInfo().getItems_count() != null) {
                        new PreferencesManager(MainActivity.this).
                                setString("wish_quantity", "" + response.body().getMetaInfo().getItems_count());
                        new PreferencesManager(MainActivity.this).
                                setString("wishlist_id", response.body().getMetaInfo().getWishlistId());
                        setWishBadgeCount();
                    }
                }
            }

            @Override
            public void onFailure(Call<WishlistItems> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the smart-choice grid, sets its title from the response and stores the category id as
     * the tag that viewallMyG reads.
     */
    private void callMyGsmartChoice() {
        Log.e("gggggg", "gggg8");
        new WebClient().getService().smartChoice(new PreferencesManager(this).getString("cus_id")).enqueue(new Callback<TopDeals>() {
            @Override
            public void onResponse(Call<TopDeals> call, Response<TopDeals> response) {
                if (TopDeals.isSuccess(MainActivity.this, response.body())) {
                    TopDeals deals = response.body();
                    btn_view_all_myg.setTag(deals.getMetaInfo().getCategoryId());
                    textView_myg.setText(deals.getMetaInfo().getCategory_name());
                    rv_myGsmartChoice.setAdapter(new TopDealsAdapter(MainActivity.this, deals));
                    ViewCompat.setNestedScrollingEnabled(rv_myGsmartChoice, false);
                    layout_myG.setVisibility(rv_myGsmartChoice.getAdapter().getItemCount() == 0 ? View.GONE :
                            View.VISIBLE);
                    ll_no_products.setVisibility(rv_myGsmartChoice.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TopDeals> call, Throwable t) {
                Log.v("respError+10", "choice" + t.getMessage());
            }
        });
    }

    /**
     * Fills the big-sale grid with BigSaleAdapter. The category id goes on the button and the
     * category name on the title view, and viewallBigSales reads both tags.
     */
    private void callMyGBigSale() {

        new WebClient().getService().bigSale(new PreferencesManager(this).getString("cus_id")).enqueue(new Callback<TopDeals>() {
            @Override
            public void onResponse(Call<TopDeals> call, Response<TopDeals> response) {
                Log.e("gggggg", "gggg3");
                if (TopDeals.isSuccess(MainActivity.this, response.body())) {
                    TopDeals deals = response.body();
                    btn_view_all_bigsale.setTag(deals.getMetaInfo().getCategoryId());
                    textView_bigsale.setText(deals.getMetaInfo().getCategory_name());
                    textView_bigsale.setTag(deals.getMetaInfo().getCategory_name());
                    rv_bigsale.setAdapter(new BigSaleAdapter(MainActivity.this, deals));
                    ViewCompat.setNestedScrollingEnabled(rv_bigsale, false);
                    layout_bigsale.setVisibility(rv_bigsale.getAdapter().getItemCount() == 0 ? View.GONE :
                            View.VISIBLE);
                    ll_no_products.setVisibility(rv_bigsale.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);

                }
            }

            @Override
            public void onFailure(Call<TopDeals> call, Throwable t) {

                Log.v("respError+7", "choice" + t.getMessage());

            }
        });
    }

    @Override
    public void initUi() {
        super.initUi();
        v = findViewById(R.id.fragmentHome);
    }

    /**
     * Loads subcategories of "218" for the accessories grid. Success hides the loading dialog and
     * shows layout_acc only when data is non-empty. A transport failure calls the one-argument
     * hideLoadingDialog. A non-success body leaves the dialog and layout as they were.
     */
    private void callAccessoriesCategories() {
        Log.e("gggggg", "gggg6");
        new WebClient().getService().accessoriesSubCategory("218", "home").enqueue(new Callback<Category>() {
            @Override
            public void onResponse(Call<Category> call, Response<Category> response) {
                // Logs the whole response body serialized to JSON with Gson.
                Log.e("hhhhhhh", "gggg" + new Gson().toJson(response.body()));
                if (Category.isSuccess(MainActivity.this, response.body())) {
                    hideLoadingDialog();
                    Category category = response.body();
                    rv_accessories.setAdapter(new CategoriesAdapter(MainActivity.this, category, false));
                    ViewCompat.setNestedScrollingEnabled(rv_accessories, false);
                    // callAcc also sets layout_acc's visibility, so whichever of the two finishes
                    // last decides it.
                    if (category.getData().size() == 0)
                        layout_acc.setVisibility(View.GONE);
                    else
                        layout_acc.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Category> call, Throwable t) {

                hideLoadingDialog(true);
                Log.v("+9", "cat" + t.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            new AlertDialog.Builder(MainActivity.this)
                    .setMessage("Are you sure you want to exit?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Finishes the activity and then ends the process, so no other
                            // activity of the app stays open.
                            finish();
                            System.exit(0);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    }).show();
        }
    }

    /**
     * Builds a JSON body holding only the "cart_id" that callViewCart stored in preferences.
     */
    private JsonObject getJSONparams() {
        JsonObject gsonObject = new JsonObject();
        gsonObject.addProperty("cart_id", new PreferencesManager(this).getString("cart_id"));
        return gsonObject;
    }

    @Optional
    @Nullable
    @OnClick(R.id.tv_search)
    @Override
    public void onClickSearch() {
        Intent intent = new Intent(MainActivity.this, SearchActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(MainActivity.this, edt_search, ViewCompat.getTransitionName(edt_search));
        startActivity(intent, options.toBundle());
    }

    /**
     * Does the same as onClickSearch, for the img_search view.
     */
    @Optional
    @Nullable
    @OnClick(R.id.img_search)
    public void onClickImgSearch() {
        Intent intent = new Intent(MainActivity.this, SearchActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(MainActivity.this, edt_search, ViewCompat.getTransitionName(edt_search));
        startActivity(intent, options.toBundle());
    }

    @OnClick(R.id.btn_view_all_topdeals)
    public void viewallTopDeals() {

        Intent intent = new Intent(MainActivity.this, ViewAllTopActivity.class);
        intent.putExtra("type", "Top Deals");
        // The tag is set only when callTopDeals succeeds. It holds that response's category id.
        intent.putExtra("tag", btn_view_all_topdeals.getTag().toString());
        startActivity(intent);

    }

    @OnClick(R.id.btn_view_all_myg)
    public void viewallMyG() {

        Intent intent = new Intent(MainActivity.this, ViewAllTopActivity.class);
        intent.putExtra("type", "myG Smart Choice");
        intent.putExtra("tag", btn_view_all_myg.getTag().toString());
        startActivity(intent);

    }

    @OnClick(R.id.btn_view_all_dealsale)
    public void viewallDeals() {

        Intent intent = new Intent(MainActivity.this, ProductListingActivity.class);
        // Passes the cached root categories together with a fixed category id and selected
        // position. The three category buttons use "263"/"0", "218"/"1" and "254"/"2".
        intent.putExtra("category", categories);
        intent.putExtra("sel_cat_id", "263");
        intent.putExtra("selected_position", "0");
        startActivity(intent);
    }

    @OnClick(R.id.btn_view_all_acc)
    public void viewallAcc() {

        Intent intent = new Intent(MainActivity.this, ProductListingActivity.class);
        intent.putExtra("category", categories);
        intent.putExtra("sel_cat_id", "218");
        intent.putExtra("selected_position", "1");
        startActivity(intent);
    }

    /**
     * Opens the browser screen with only "type_name". newsClick also passes the post link.
     */
    @OnClick(R.id.btn_view_all_news)
    public void viewallNews() {

        Intent intent = new Intent(MainActivity.this, BrowserActivity.class);
        intent.putExtra("type_name", "News And Events");
        startActivity(intent);


    }

    @OnClick(R.id.btn_view_all_tv_cat)
    public void viewallCatTv() {

        Intent intent = new Intent(MainActivity.this, ProductListingActivity.class);
        intent.putExtra("category", categories);
        intent.putExtra("sel_cat_id", "254");
        intent.putExtra("selected_position", "2");
        startActivity(intent);

    }

    @OnClick(R.id.btn_view_all_featured)
    public void viewallFeatured() {

        // Only the type label is passed. The featured, latest and sales listings get no tag or
        // title.
        Intent intent = new Intent(MainActivity.this, ViewAllTopActivity.class);
        intent.putExtra("type", "Featured Products");
        startActivity(intent);

    }

    @OnClick(R.id.btn_view_all_latest)
    public void viewallLatest() {

        Intent intent = new Intent(MainActivity.this, ViewAllTopActivity.class);
        intent.putExtra("type", "Latest Products");
        startActivity(intent);

    }

    @OnClick(R.id.btn_view_all_sales)
    public void viewallSales() {

        Intent intent = new Intent(MainActivity.this, ViewAllTopActivity.class);
        intent.putExtra("type", "Sale Products");
        startActivity(intent);

    }

    @OnClick(R.id.btn_view_all_new_product)
    public void viewallProduct() {

        Intent intent = new Intent(MainActivity.this, ViewAllTopActivity.class);
        intent.putExtra("type", "New Arrivals");
        // The title comes from the tag set by callProductsNew, which is the response's category
        // name.
        intent.putExtra("title", textView_new_product.getTag().toString());
        startActivity(intent);

    }

    @OnClick(R.id.btn_view_all_bigsale)
    public void viewallBigSales() {

        Intent intent = new Intent(MainActivity.this, ViewAllTopActivity.class);
        intent.putExtra("type", "BigSale");
        // Both values come from the tags set in callMyGBigSale: the category id on the button and
        // the category name on the title view.
        intent.putExtra("tag", btn_view_all_bigsale.getTag().toString());
        intent.putExtra("title", textView_bigsale.getTag().toString());

        startActivity(intent);

    }

    /**
     * Only defers to BaseActivity.
     */
    @Nullable
    @Override
    public void onClickViewMore() {
        super.onClickViewMore();

    }

    @OnClick(R.id.ly_news)
    public void newsClick() {

        Intent intent = new Intent(MainActivity.this, BrowserActivity.class);
        intent.putExtra("type_name", "News And Events");
        intent.putExtra("news_url", news_url);
        startActivity(intent);


    }


    /**
     * Every drawer item only closes the drawer. Returning true marks the tapped item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        closeNavDrawer();

        return true;
    }

    public void closeNavDrawer() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }


    /**
     * Uses the search box's window token to tell the input method to hide the keyboard.
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt_search.getApplicationWindowToken(), 0);
    }


    @Override
    public void onRefresh() {

        // The badges are first set from stored values. The cart and wishlist callbacks set them
        // again when fresh counts arrive.
        callViewCart();
        setCartBadgeCount();
        callViewWish();
        setWishBadgeCount();
        // The spinner is switched on here but cleared only in callCategories, which starts only
        // after callBanners gets a response, or in callBanners' onFailure.
        swipeRefreshLayout.setRefreshing(true);
        callBanners();
        // Runs alongside callBanners and is not held back by it.
        callBajajBanners();
    }

    /**
     * Handles the overflow popup menu. Each known item opens its screen and returns true, and any
     * other item returns false so it is not treated as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_3g_care:
                Intent careIntent = new Intent(this, MygCareActivity.class);
                careIntent.putExtra("type_name", getString(R.string.action_3gcare));
                startActivity(careIntent);
                return true;

            case R.id.action_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                return true;

            case R.id.action_contact_us:
                Intent contactIntent = new Intent(this, ContactUsActivity.class);
                contactIntent.putExtra("type_name", getString(R.string.action_contact_us));
                startActivity(contactIntent);
                return true;

            case R.id.action_privacy_policy:

                Intent privacyIntent = new Intent(this, BrowserActivity.class);
                privacyIntent.putExtra("type_name", getString(R.string.action_privacy));
                startActivity(privacyIntent);
                return true;

            case R.id.action_terms:

                Intent termsIntent = new Intent(this, BrowserActivity.class);
                termsIntent.putExtra("type_name", getString(R.string.action_terms));
                startActivity(termsIntent);
                return true;

            default:
                break;
        }

        return false;
    }

    /**
     * Builds five fixed entries in code, with ids "-1" to "-5", names and image addresses, and
     * puts them in the horizontal recharge row. No request is made. It is called from the main
     * banner response, so it runs again on each refresh.
     */
    public void getRechargeList() {

        rechargeList = new ArrayList<>();
        Category.Data mobileRecharge = new Category.Data();
        mobileRecharge.setCategoryId("-1");
        mobileRecharge.setCategoryName("Mobile Recharge");
        mobileRecharge.setImage("http://shop.example/customerchoice/mobile.png");
        rechargeList.add(mobileRecharge);

        Category.Data dthRecharge = new Category.Data();
        dthRecharge.setCategoryId("-2");
        dthRecharge.setCategoryName("DTH Recharge");
        dthRecharge.setImage("http://shop.example/customerchoice/dish.png");
        rechargeList.add(dthRecharge);

        Category.Data electricityBill = new Category.Data();
        electricityBill.setCategoryId("-3");
        electricityBill.setCategoryName("Electricity Bill");
        electricityBill.setImage("http://shop.example/customerchoice/bulb.png");
        rechargeList.add(electricityBill);

        Category.Data broadbandBill = new Category.Data();
        broadbandBill.setCategoryId("-4");
        broadbandBill.setCategoryName("Broadband Bill");
        broadbandBill.setImage("http://shop.example/customerchoice/broadband.png");
        rechargeList.add(broadbandBill);

        Category.Data landlineBill = new Category.Data();
        landlineBill.setCategoryId("-5");
        landlineBill.setCategoryName("Landline Bill");
        landlineBill.setImage("http://shop.example/customerchoice/phone.png");
        rechargeList.add(landlineBill);

        // The adapter is always replaced, so repeated refreshes still show only these five
        // entries.
        rv_recharge.setAdapter(new RechargeCategoriesAdapter(this, rechargeList, true));
        ViewCompat.setNestedScrollingEnabled(rv_recharge, false);
    }


}
