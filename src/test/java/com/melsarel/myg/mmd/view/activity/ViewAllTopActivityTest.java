/*
 * Robolectric tests for the view-all list screen against the stub server. start builds
 * ViewAllTopActivity from extras given as key and value pairs. names() reads the visible rows,
 * product or category, and assertLists waits for the expected names, lets pending work settle,
 * checks again and then checks the toolbar title. Further tests cover failed loads closing the
 * loading dialog, the top-deals countdown and its refill, and an unknown type showing the empty
 * view.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ItemsAdapter;

import cn.iwgang.countdownview.CountdownView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The view-all list for each type that the home screen sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ViewAllTopActivityTest {
    private ViewAllTopActivity activity;

    @Before
    public void setUp() {
        Shop.server();
    }

    /**
     * Extras arrive in pairs, such as "type","Top Deals","tag","270", giving two putExtra calls;
     * an odd count would index past the end. Each call replaces the activity field with a new
     * activity.
     */
    private void start(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewAllTopActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        activity = Robolectric.buildActivity(ViewAllTopActivity.class, intent).setup().get();
    }

    private List<String> names() {
        RecyclerView list = activity.findViewById(R.id.rv_products);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_product_name);
            // Product rows have a product-name view, and category rows fall back to the
            // category-name view.
            names.add((name != null ? name : (TextView) list.getChildAt(i).findViewById(R.id.tv_category_name)).getText().toString());
        }
        return names;
    }

    private void assertLists(String title, String... names) {
        // Waits for the expected names and settles, then asserts again, so a list that changes
        // after first matching still fails.
        Shop.idleUntil(() -> names().equals(Arrays.asList(names)));
        Shop.settle();
        assertEquals(Arrays.asList(names), names());
        assertEquals(title, ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void eachTypeFromHomeLoadsItsList() {
        start("type", "Top Deals", "tag", "270");
        assertLists("Top Deals", "Samsung Galaxy M31", "Sony Bravia 108 cm Smart TV", "Samsung Crystal 139 cm 4K TV");
        start("type", "myG Smart Choice", "tag", "271");
        assertLists("myG Smart Choice", "Apple iPhone 11 (Pre-owned)", "Samsung 25W Fast Charger", "Redmi Note 9 64 GB");
        // With a title extra the toolbar shows it ("Big Sale"); otherwise it shows the type.
        start("type", "BigSale", "tag", "272", "title", "Big Sale");
        assertLists("Big Sale", "Apple iPhone 11 (Pre-owned)", "boAt Rockerz 450 Headphones");
        start("type", "Featured Products");
        assertLists("Featured Products", "Samsung Galaxy M31", "Samsung 25W Fast Charger", "Samsung Crystal 139 cm 4K TV");
        start("type", "Latest Products");
        assertLists("Latest Products", "boAt Rockerz 450 Headphones", "Sony Bravia 108 cm Smart TV");
        start("type", "New Arrivals", "title", "New Arrivals");
        assertLists("New Arrivals", "Redmi Note 9 64 GB", "boAt Rockerz 450 Headphones", "Samsung Galaxy M31");
        start("type", "Categories");
        assertLists("Categories", "Deals", "Accessories", "Televisions", "Mobiles", "Gift Cards", "Laptops", "Cameras", "Home Appliances");
    }

    /** Whether the loading dialog shown last, the current screen's, still shows. */
    private boolean loading() {
        // Dialogs from earlier screens stay in the shown list, so only the last ProgressDialog,
        // the current screen's, is checked.
        Dialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                last = dialog;
            }
        }
        return last != null && last.isShowing();
    }

    @Test
    public void failedListsHideTheLoadingDialog() {
        // Makes the next products call fail, and then the next root-categories call; in both cases
        // the loading dialog must close.
        Shop.server().failNext("product/products", 0);
        start("type", "Smart TV");
        Shop.idleUntil(() -> !loading());
        Shop.server().failNext("rootcategories", 500);
        start("type", "Categories");
        Shop.idleUntil(() -> !loading());
    }

    @Test
    public void topDealsShowTheTimeLeftIgnoreTapsDuringAnUpdateAndRefill() throws Exception {
        start("type", "Top Deals", "tag", "270");
        assertLists("Top Deals", "Samsung Galaxy M31", "Sony Bravia 108 cm Smart TV", "Samsung Crystal 139 cm 4K TV");
        RecyclerView list = activity.findViewById(R.id.rv_products);
        // The expected time left is the end of 2035-12-31 plus 86400000 ms (one day) minus now,
        // and the row's countdown must be within 60000 ms of it.
        long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2035-12-31 23:59:59").getTime() + 86400000 - System.currentTimeMillis();
        assertTrue(Math.abs(((CountdownView) list.getChildAt(1).findViewById(R.id.timecounter)).getRemainTime() - left) < 60000);

        ItemsAdapter adapter = (ItemsAdapter) list.getAdapter();
        // Clicking right after notifyDataSetChanged, before the list lays out again, must start no
        // screen.
        adapter.notifyDataSetChanged();
        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        adapter.clear();
        // Fetches page 1 of tag 270 and feeds it to the emptied adapter, which then holds 2 items.
        adapter.addProducts(new WebClient().getService().productList("270", 1, "0").execute().body().getData(), 1);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void unknownTypeShowsTheEmptyView() {
        // "Offers" is not a type the screen loads, so after settling the no-products view is
        // shown.
        start("type", "Offers");
        Shop.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_products).getVisibility());
    }
}
