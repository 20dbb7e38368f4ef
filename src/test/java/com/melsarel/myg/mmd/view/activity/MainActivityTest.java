/*
 * Robolectric tests that build MainActivity with the fromSplash extra against the test server
 * reached through Shop, then read and tap its views. start() builds the screen and waits on
 * loaded(), so tests that use it can read rows straight away. loaded() needs every list in
 * SECTIONS, the categories, both offer pagers and the news title to be filled. The row, rebind,
 * tap and banner helpers all read views through the shared activity field, so it must be set
 * before any of them runs. tap returns the next started intent, and assertOpens checks that
 * intent's target screen and, optionally, one extra.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.Products;
import com.melsarel.myg.mmd.view.adapter.recyclerview.BigSaleAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ProductsAdapter;

import cn.iwgang.countdownview.CountdownView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as SplashActivity opens it: every section loaded from the server, its taps, the
 * overflow menu and the offline retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class MainActivityTest {
    /**
     * Shop.server() is called before every test, ahead of any activity or WebClient request that
     * the test makes.
     */
    @Before
    public void setUp() {
        Shop.server();
    }

    /**
     * Each pair is a section container and its list. loaded() needs every list to have items, and
     * homeLoadsBadgesBannersAndEverySection needs every container to be visible, so a section
     * added here is covered by both checks.
     */
    private static final int[][] SECTIONS = {{R.id.layout_dealsale, R.id.rv_dealsale}, {R.id.layout_bigsale, R.id.rv_bigsale},
            {R.id.layout_new_product, R.id.rv_new_product}, {R.id.layout_topDeals, R.id.rv_topDeals},
            {R.id.layout_acc, R.id.rv_accessories}, {R.id.layout_tv_cat, R.id.rv_tv_cat},
            {R.id.layout_featuredProducts, R.id.rv_featured}, {R.id.layout_myG, R.id.rv_myGsmartChoice}};
    /**
     * Set by start() or by tests that build the activity themselves. Each helper below reads views
     * from it, so calling a helper before it is set throws a NullPointerException.
     */
    private MainActivity activity;

    private void start() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // lists are laid out and row() can reach their holders.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromSplash", true);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Tests begin only once every section, the banner pagers and the news title are filled,
        // not after a fixed idle.
        Shop.idleUntil(this::loaded);
    }

    private boolean loaded() {
        for (int[] section : SECTIONS) {
            // count gives -1 for a list with no adapter and 0 for an empty one. Both fail this
            // check, so a section that loaded empty keeps the wait going.
            if (count(section[1]) <= 0) {
                return false;
            }
        }
        // Beyond the sections, img_banner must also have a click listener before the screen counts
        // as loaded.
        return count(R.id.rv_categories) > 0 && count(R.id.vp_offer_banner) > 0 && count(R.id.vp_bajaj_banner) > 0
                && text(R.id.tv_news_title).length() > 0 && activity.img_banner.hasOnClickListeners();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int count(int id) {
        View view = activity.findViewById(id);
        // Pagers and RecyclerViews expose their counts through different adapter types, so pagers
        // are handled first; any other view type fails the RecyclerView cast.
        if (view instanceof ViewPager) {
            return ((ViewPager) view).getAdapter() == null ? -1 : ((ViewPager) view).getAdapter().getCount();
        }
        RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private View row(int list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, and
        // this line then throws a NullPointerException. The tall screen qualifier in @Config gives
        // the lists room to lay out more rows.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Binds the holder shown at one position to another position, as recycling does. */
    private View rebind(int list, int from, int to) {
        // For example, rebind(rv_categories, 5, 0) takes the holder showing the view-all cell and
        // binds category 0 into it. Any visibility left over from position 5 then shows up in the
        // caller's assertions.
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(from);
        ((RecyclerView) activity.findViewById(list)).getAdapter().bindViewHolder(holder, to);
        // Returns the reused item view, not a new one, so the caller sees exactly what binding
        // reset or left behind.
        return holder.itemView;
    }

    private Intent tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted before the started intent is read.
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so consecutive taps each see their
        // own intent. It returns null when nothing was started, and assertOpens then fails on
        // getComponent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<? extends Activity> screen, String extra, Object value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Pass null as extra to check only the target screen. value is compared with equals
        // against the raw extra, so the String "263" does not match an Integer 263.
        if (extra != null) {
            assertEquals(value, intent.getExtras().get(extra));
        }
    }

    private View banner(String label) {
        ViewPager pager = activity.findViewById(R.id.vp_banner);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // Each page is selected without smooth scrolling, and the looper is idled so the pager
            // lays out that page before its children are searched.
            pager.setCurrentItem(page, false);
            shadowOf(getMainLooper()).idle();
            // The pager's children can include neighbouring pages, so the match is made on the
            // tv_title text rather than on the child index.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (label.equals(((TextView) child.findViewById(R.id.tv_title)).getText().toString())) {
                    return child.findViewById(R.id.img_banner);
                }
            }
        }
        // Reached when no page has a title equal to label.
        throw new AssertionError("no banner " + label);
    }

    private static JsonObject json(String... pairs) {
        JsonObject o = new JsonObject();
        // Arguments alternate key and value: json("sku", "X", "qty", "1") gives
        // {"sku":"X","qty":"1"}, with every value stored as a string. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    @Test
    public void homeLoadsBadgesBannersAndEverySection() throws Exception {
        // The test signs in, then puts one item in the cart and one product on the wishlist
        // through the service, before the screen opens, so both badges have something to show.
        Shop.signIn();
        PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());
        String token = prefs.getString(PreferencesManager.KEY_LOGIN_TOKEN);
        WebClient.WebServiceAPI api = new WebClient().getService();
        // addToCart takes the customer id and a Bearer header, while addWishlist on the next line
        // takes the bare token.
        api.addToCart(prefs.getString(PreferencesManager.KEY_CUSTOMER_ID), "Bearer " + token, json("sku", "BOAT-R450", "qty", "1")).execute();
        api.addWishlist(token, json("customer_id", prefs.getString(PreferencesManager.KEY_CUSTOMER_ID), "product_id", "103")).execute();
        start();

        // The badges are waited on separately, because start() returning does not mean they have
        // been filled.
        Shop.idleUntil(() -> "1".equals(text(R.id.toolbar_cart_badge)) && "1".equals(text(R.id.toolbar_wish_badge)));
        assertEquals(3, count(R.id.vp_banner));
        assertEquals(2, count(R.id.vp_offer_banner));
        assertEquals(2, count(R.id.vp_bajaj_banner));
        // There are six categories; position 5 is expected to show the view-all cell.
        assertEquals(6, count(R.id.rv_categories));
        assertEquals("Deals", ((TextView) row(R.id.rv_categories, 0, R.id.tv_category_name)).getText().toString());
        assertEquals(View.VISIBLE, row(R.id.rv_categories, 5, R.id.layout_view_all).getVisibility());
        assertEquals(5, count(R.id.rv_recharge));
        // Every section container must be visible once its list has loaded.
        for (int[] section : SECTIONS) {
            assertEquals(View.VISIBLE, activity.findViewById(section[0]).getVisibility());
        }
        // Row 1 of top deals is expected to carry a visible countdown.
        assertEquals("Sony Bravia 108 cm Smart TV", ((TextView) row(R.id.rv_topDeals, 1, R.id.tv_product_name)).getText().toString());
        assertEquals(View.VISIBLE, row(R.id.rv_topDeals, 1, R.id.timecounter).getVisibility());
        assertEquals("Big Sale", text(R.id.textView_bigsale));
        assertEquals("New store opens in Kozhikode", text(R.id.tv_news_title));
    }

    @Test
    public void bannersAdvanceOnePageEveryEightSeconds() {
        start();
        ViewPager pager = activity.findViewById(R.id.vp_banner);
        int page = pager.getCurrentItem();
        // Eight seconds of looper time is one scroll step. With three banners the expected page
        // wraps around, so from page 2 the expected page is 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals((page + 1) % 3, pager.getCurrentItem());
    }

    @Test
    public void failedBannerCallsClearTheSpinnerAndPauseStopsTheScroll() {
        // The next homepagebanner and bajajbanner replies are set to fail, one with the code 0 and
        // one with 500.
        Shop.server().failNext("homepagebanner", 0);
        Shop.server().failNext("bajajbanner", 500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromSplash", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        // The refresh spinner must stop even though two calls failed.
        Shop.idleUntil(() -> !activity.swipeRefreshLayout.isRefreshing());
        Shop.settle();
        // -1 means the categories list was never given an adapter after these failures.
        assertEquals(-1, count(R.id.rv_categories));

        // A refresh in which only offerbanners fails must still load the categories and hide the
        // offer banner block.
        Shop.server().failNext("offerbanners", 0);
        activity.onRefresh();
        Shop.idleUntil(() -> count(R.id.rv_categories) > 0 && activity.rl_offer_banner.getVisibility() == View.GONE);
        // After pause, sixteen seconds (two scroll steps) must leave the banner on the same page,
        // so the auto-scroll runs only while the screen is resumed.
        controller.pause();
        ViewPager pager = activity.findViewById(R.id.vp_banner);
        int page = pager.getCurrentItem();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(page, pager.getCurrentItem());
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void dealTimersShowTheTimeLeftAndWishlistedDealsAreRemoved() throws Exception {
        // Product 103 is put on the wishlist up front; the tap test below shows that it is the
        // product in row 1 of top deals.
        Shop.signIn();
        PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());
        new WebClient().getService().addWishlist(prefs.getString(PreferencesManager.KEY_LOGIN_TOKEN),
                json("customer_id", prefs.getString(PreferencesManager.KEY_CUSTOMER_ID), "product_id", "103")).execute();
        start();
        // The expected time left is the parsed end stamp plus one day (86400000 ms), minus now.
        // The countdown may differ from it by under a minute, to allow for the time that passes
        // between the two readings.
        long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2035-12-31 23:59:59").getTime() + 86400000 - System.currentTimeMillis();
        assertTrue(Math.abs(((CountdownView) row(R.id.rv_topDeals, 1, R.id.timecounter)).getRemainTime() - left) < 60000);
        // The stored wish count is a string. Waiting for "1" makes sure the screen has read the
        // existing wishlist before the tap, so the tap removes the product rather than adding it.
        Shop.idleUntil(() -> "1".equals(prefs.getString(PreferencesManager.KEY_WISH_COUNT)));
        tap(row(R.id.rv_topDeals, 1, R.id.img_add_wishlist));
        Shop.idleUntil(() -> "0".equals(prefs.getString(PreferencesManager.KEY_WISH_COUNT)));
    }

    @Test
    public void recycledRowsShowTheirOwnProduct() throws Exception {
        start();
        // Holder 5 showed only the view-all cell. Rebound to category 0, it must show the category
        // and hide view-all.
        View category = rebind(R.id.rv_categories, 5, 0);
        assertEquals(View.VISIBLE, category.findViewById(R.id.rl_root).getVisibility());
        assertEquals(View.GONE, category.findViewById(R.id.layout_view_all).getVisibility());
        // Smart choice row 1 is out of stock and row 2 is not, so rebinding must clear the
        // out-of-stock label.
        assertEquals(View.VISIBLE, row(R.id.rv_myGsmartChoice, 1, R.id.tv_out_of_stock).getVisibility());
        assertEquals(View.GONE, rebind(R.id.rv_myGsmartChoice, 1, 2).findViewById(R.id.tv_out_of_stock).getVisibility());
        // Featured product 1 is expected to show no special price or offer label, even in a holder
        // that previously held product 0.
        View featured = rebind(R.id.rv_featured, 0, 1);
        assertEquals(View.GONE, featured.findViewById(R.id.tv_product_sp_price).getVisibility());
        assertEquals(View.GONE, featured.findViewById(R.id.tv_offer).getVisibility());
        // Rebinding a new arrivals holder must keep img_product as its first child, so binding
        // does not reorder the layout.
        View latest = rebind(R.id.rv_new_product, 0, 1);
        assertEquals(R.id.img_product, ((ViewGroup) latest).getChildAt(0).getId());
        // In the reverse direction, binding product 0 into holder 1 must hide the price and offer
        // labels.
        latest = rebind(R.id.rv_new_product, 1, 0);
        assertEquals(View.GONE, latest.findViewById(R.id.tv_product_sp_price).getVisibility());
        assertEquals(View.GONE, latest.findViewById(R.id.tv_offer).getVisibility());

        // The list is doubled so the grid has more positions to bind. Binding position 3 and then
        // 0 into one holder checks that the name and image come back visible.
        Products products = new WebClient().getService().productList("201", 1, "0").execute().body();
        products.getData().addAll(new ArrayList<>(products.getData()));
        ProductsAdapter grid = new ProductsAdapter(activity, products);
        // A standalone holder, created with rv_featured as its parent and bound outside any
        // RecyclerView.
        ProductsAdapter.ViewHolder cell = grid.onCreateViewHolder(activity.findViewById(R.id.rv_featured), 0);
        grid.onBindViewHolder(cell, 3);
        grid.onBindViewHolder(cell, 0);
        assertEquals(View.VISIBLE, cell.itemView.findViewById(R.id.tv_product_name).getVisibility());
        assertEquals(View.VISIBLE, cell.itemView.findViewById(R.id.img_product).getVisibility());

        // Big sale is given the smart choice data, whose row 1 is out of stock and row 2 in stock,
        // as checked above. The wait lets the list lay out position 2.
        RecyclerView bigSale = activity.findViewById(R.id.rv_bigsale);
        bigSale.setAdapter(new BigSaleAdapter(activity, new WebClient().getService().smartChoice("0").execute().body()));
        Shop.idleUntil(() -> bigSale.findViewHolderForAdapterPosition(2) != null);
        // Rebinding the out-of-stock holder to the stocked item must hide the label and show the
        // tools layout again.
        View stocked = rebind(R.id.rv_bigsale, 1, 2);
        assertEquals(View.GONE, stocked.findViewById(R.id.tv_out_of_stock).getVisibility());
        assertEquals(View.VISIBLE, stocked.findViewById(R.id.layout_tools).getVisibility());
    }

    @Test
    public void offlineShowsTheRetryAlertWhoseRetryReloads() {
        // With no active network the screen is expected to leave its categories unset and show a
        // dialog.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromSplash", true);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Shop.settle is used in place of start(), whose wait on loaded() would never end here.
        Shop.settle();
        assertEquals(-1, count(R.id.rv_categories));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The retry button lives in the latest dialog; clicking it must fill the categories.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_retry).performClick();
        Shop.idleUntil(() -> count(R.id.rv_categories) > 0);
    }

    @Test
    public void homeTapsOpenTheirScreensAndChangeCartAndWishlist() throws Exception {
        Shop.signIn();
        start();
        // banner() finds each pager page by its title. The three banners open a category listing,
        // a product page and a browser page.
        assertOpens(tap(banner("Deals of the week")), OfferProductListingActivity.class, "sel_cat_id", "263");
        assertOpens(tap(banner("Galaxy M31")), DetailActivity.class, "prod_id", "101");
        assertOpens(tap(banner("Visit our stores")), BrowserActivity.class, "custom_url", Shop.server().baseUrl() + "media/pages/stores.png");
        assertOpens(tap(activity.img_banner), BrowserActivity.class, "custom_url", Shop.server().baseUrl() + "media/pages/express.png");
        assertOpens(tap(row(R.id.rv_categories, 0, R.id.rl_root)), ProductListingActivity.class, "sel_cat_id", "263");
        assertOpens(tap(row(R.id.rv_categories, 5, R.id.layout_view_all)), ViewAllTopActivity.class, "type", "Categories");
        assertOpens(tap(row(R.id.rv_topDeals, 1, R.id.layout_root)), DetailActivity.class, "prod_id", "103");
        // Row 0's cart icon opens the product page, while row 1's cart icon adds straight to the
        // cart, as the next step shows.
        assertOpens(tap(row(R.id.rv_topDeals, 0, R.id.img_cart)), DetailActivity.class, "prod_id", "101");

        // For a signed-in customer, the cart tap on row 1 is confirmed by the toast and by the
        // badge changing to 1.
        tap(row(R.id.rv_topDeals, 1, R.id.img_cart));
        Shop.idleUntil(() -> "added to cart".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(R.id.toolbar_cart_badge));
        // The wishlist icon toggles: the first tap shows the badge at 1, and the second tap hides
        // it.
        tap(row(R.id.rv_topDeals, 1, R.id.img_add_wishlist));
        Shop.idleUntil(() -> activity.findViewById(R.id.toolbar_wish_badge).getVisibility() == View.VISIBLE);
        assertEquals("1", text(R.id.toolbar_wish_badge));
        tap(row(R.id.rv_topDeals, 1, R.id.img_add_wishlist));
        Shop.idleUntil(() -> activity.findViewById(R.id.toolbar_wish_badge).getVisibility() == View.GONE);

        // The top deals, smart choice and big sale view-all buttons pass a tag, while new arrivals
        // and featured pass a type instead.
        assertOpens(tap(activity.findViewById(R.id.btn_view_all_topdeals)), ViewAllTopActivity.class, "tag", "270");
        assertOpens(tap(activity.findViewById(R.id.btn_view_all_myg)), ViewAllTopActivity.class, "tag", "271");
        assertOpens(tap(activity.findViewById(R.id.btn_view_all_bigsale)), ViewAllTopActivity.class, "tag", "272");
        assertOpens(tap(activity.findViewById(R.id.btn_view_all_new_product)), ViewAllTopActivity.class, "type", "New Arrivals");
        assertOpens(tap(activity.findViewById(R.id.btn_view_all_featured)), ViewAllTopActivity.class, "type", "Featured Products");
        // Sections backed by a category open the category listing with that category's id.
        assertOpens(tap(activity.findViewById(R.id.btn_view_all_dealsale)), ProductListingActivity.class, "sel_cat_id", "263");
        assertOpens(tap(activity.findViewById(R.id.btn_view_all_acc)), ProductListingActivity.class, "sel_cat_id", "218");
        assertOpens(tap(activity.findViewById(R.id.btn_view_all_tv_cat)), ProductListingActivity.class, "sel_cat_id", "254");
        assertOpens(tap(activity.findViewById(R.id.btn_view_all_news)), BrowserActivity.class, "type_name", "News And Events");
        assertOpens(tap(activity.findViewById(R.id.layout_news)), BrowserActivity.class, "news_url", Shop.server().baseUrl() + "media/news/11.png");
        assertOpens(tap(activity.findViewById(R.id.edt_search)), SearchActivity.class, null, null);
        assertOpens(tap(activity.findViewById(R.id.toolbar_cart)), CartActivity.class, null, null);
        assertOpens(tap(activity.findViewById(R.id.toolbar_wish)), WishlistActivity.class, null, null);
        assertOpens(tap(activity.findViewById(R.id.toolbar_notification)), NotificationsActivity.class, null, null);
        // Recharge rows 0 and 2 open different recharge screens; row 1 is used in the guest test.
        assertOpens(tap(row(R.id.rv_recharge, 0, R.id.rl_root)), RechargeMobileActivity.class, null, null);
        assertOpens(tap(row(R.id.rv_recharge, 2, R.id.rl_root)), RechargeElectricityActivity.class, null, null);
    }

    @Test
    public void guestsAreSentToRegistrationFromCartWishlistAndRecharge() {
        // Without signIn, the cart, wishlist, recharge and toolbar cart taps must each lead to
        // registration.
        start();
        assertOpens(tap(row(R.id.rv_topDeals, 1, R.id.img_cart)), RegistrationActivity.class, null, null);
        assertOpens(tap(row(R.id.rv_bigsale, 0, R.id.img_add_wishlist)), RegistrationActivity.class, null, null);
        assertOpens(tap(row(R.id.rv_recharge, 1, R.id.rl_root)), RegistrationActivity.class, null, null);
        assertOpens(tap(activity.findViewById(R.id.toolbar_cart)), RegistrationActivity.class, null, null);
    }

    @Test
    public void overflowMenuOpensCareAboutContactPrivacyAndTerms() {
        start();
        activity.findViewById(R.id.img_view_more).performClick();
        Shop.settle();
        // A fresh PopupMenu is inflated with menu_view_more so that each of its items can be
        // handed to onMenuItemClick directly.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.img_view_more)).getMenu();
        activity.getMenuInflater().inflate(R.menu.menu_view_more, menu);
        // screens and names are indexed by menu position, so they must follow menu_view_more's
        // order; a menu with more than five items runs past the ends of both arrays. The null name
        // means the second item's intent is expected to carry no type_name.
        Class<?>[] screens = {MygCareActivity.class, AboutUsActivity.class, ContactUsActivity.class, BrowserActivity.class, BrowserActivity.class};
        String[] names = {activity.getString(R.string.action_3gcare), null, activity.getString(R.string.action_contact_us),
                activity.getString(R.string.action_privacy), activity.getString(R.string.action_terms)};
        for (int i = 0; i < menu.size(); i++) {
            // onMenuItemClick must return true, meaning the item was handled.
            assertTrue(activity.onMenuItemClick(menu.getItem(i)));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(names[i], intent.getStringExtra("type_name"));
        }
    }
}
