/*
 * Starts the product listing the way a category tile does and checks what the list shows. start()
 * loads the root category through the web client and passes it with the chosen id. names() reads
 * the attached rows, and open() and sort() press a toolbar button and work the dialog it shows.
 * Tests cover the server's page order, the empty state, sorting and filtering with their resets,
 * and failed filter requests. They also check that recycled view holders show the product or
 * filter group they are bound to, not the one before.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.FilteredProducts;
import com.melsarel.myg.mmd.view.adapter.recyclerview.FilterOptionsAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.FilterProductsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A category's product listing as a category tile opens it: paging, the empty state, sorting and
 * filtering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ProductListingActivityTest {
    private static final String IPHONE = "Apple iPhone 11 (Pre-owned)";
    private static final String M31 = "Samsung Galaxy M31";
    private static final String REDMI = "Redmi Note 9 64 GB";
    private ProductListingActivity activity;

    @Before
    public void setUp() {
        Shop.server();
    }

    private void start(String categoryId) throws Exception {
        // The listing gets the whole root category tree plus the selected id and position, fetched
        // from the server at start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListingActivity.class)
                .putExtra("category", new WebClient().getService().rootCategory("home").execute().body())
                .putExtra("sel_cat_id", categoryId)
                .putExtra("selected_position", 0);
        activity = Robolectric.buildActivity(ProductListingActivity.class, intent).setup().get();
    }

    /**
     * Only rows the RecyclerView has attached are read, which is why the class asks for a
     * 2000dp-tall screen.
     */
    private List<String> names() {
        RecyclerView list = activity.findViewById(R.id.rv_products);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_product_name)).getText().toString());
        }
        return names;
    }

    private void awaitNames(String... expected) {
        // Waiting rather than asserting at once lets the reload after a sort or filter reach the
        // list first.
        Shop.idleUntil(() -> names().equals(Arrays.asList(expected)));
    }

    private Dialog open(int button) {
        activity.findViewById(button).performClick();
        // Runs the click's main-thread work so the dialog is created and is the latest one when
        // read.
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private void sort(int radio, int button) {
        Dialog dialog = open(R.id.img_sort);
        ((RadioButton) dialog.findViewById(radio)).setChecked(true);
        dialog.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listsTheCategoryPageByPage() throws Exception {
        start("201");
        awaitNames(M31, IPHONE, REDMI);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_products).getVisibility());
    }

    @Test
    public void filteredCardsFollowTheirProductAndIgnoreTapsDuringAnUpdate() throws Exception {
        Shop.signIn();
        PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());
        // Wishlists one product on the server and sets the stored wish count to 1 to match, so a
        // later removal shows as the count falling to 0.
        JsonObject wish = new JsonObject();
        wish.addProperty("customer_id", prefs.getString(PreferencesManager.KEY_CUSTOMER_ID));
        wish.addProperty("product_id", "102");
        new WebClient().getService().addWishlist(prefs.getString(PreferencesManager.KEY_LOGIN_TOKEN), wish).execute();
        prefs.setString(PreferencesManager.KEY_WISH_COUNT, "1");
        start("201");
        awaitNames(M31, IPHONE, REDMI);
        // Fetches page 1 of the same category as JSON so one field can be changed before the
        // adapter is built from it.
        JsonObject json = new Gson().toJsonTree(new WebClient().getService().productList("201", 1, prefs.getString(PreferencesManager.KEY_CUSTOMER_ID)).execute().body()).getAsJsonObject();
        // Marks the second product as sold out, which is the row bound at position 1 below.
        json.getAsJsonArray("data").get(1).getAsJsonObject().addProperty("Stock_qty", 0);
        FilterProductsAdapter adapter = new FilterProductsAdapter(activity, new Gson().fromJson(json, FilteredProducts.class));
        RecyclerView list = activity.findViewById(R.id.rv_products);
        list.setAdapter(adapter);
        Shop.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);

        FilterProductsAdapter.ViewHolder soldOut = (FilterProductsAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1);
        FilterProductsAdapter.ViewHolder wished = (FilterProductsAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, soldOut.itemView.findViewById(R.id.tv_out_of_stock).getVisibility());
        // Rebinding the sold-out holder to position 0 must hide its out-of-stock label and show
        // the tools again, leaving nothing over from the sold-out product.
        adapter.bindViewHolder(soldOut, 0);
        assertEquals(View.GONE, soldOut.itemView.findViewById(R.id.tv_out_of_stock).getVisibility());
        assertEquals(View.VISIBLE, soldOut.itemView.findViewById(R.id.layout_tools).getVisibility());

        adapter.bindViewHolder(wished, 1);
        // The holder of position 0 is now bound to position 1, and its tap must act on the product
        // now bound. The stored count falling from 1 to 0 is the sign that a wishlist removal went
        // through.
        wished.itemView.findViewById(R.id.img_add_wishlist).performClick();
        Shop.idleUntil(() -> "0".equals(prefs.getString(PreferencesManager.KEY_WISH_COUNT)));

        // The click comes right after notifyDataSetChanged, before the looper runs the update, and
        // must open no screen.
        adapter.notifyDataSetChanged();
        list.getChildAt(1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyCategoryShowsTheEmptyStateAndNoSortDialog() throws Exception {
        start("290");
        Shop.idleUntil(() -> activity.findViewById(R.id.ll_no_products).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rv_products).getVisibility());
        activity.findViewById(R.id.img_sort).performClick();
        // With no products, the sort button shows a toast instead of a dialog.
        assertEquals("No products available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedFilterOptionsShowAMessage() throws Exception {
        start("290");
        Shop.idleUntil(() -> activity.findViewById(R.id.ll_no_products).getVisibility() == View.VISIBLE);
        // The next filter-options request fails, first with code 0 and later with 500. Each must
        // end in the same toast, and in the second case the already open dialog must close.
        Shop.server().failNext("filtervalues", 0);
        activity.findViewById(R.id.img_filter).performClick();
        Shop.idleUntil(() -> "Failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));

        start("201");
        awaitNames(M31, IPHONE, REDMI);
        Shop.server().failNext("filtervalues", 500);
        Dialog dialog = open(R.id.img_filter);
        Shop.idleUntil(() -> !dialog.isShowing());
        assertEquals("Failed. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortsByPriceAndNewestAndResets() throws Exception {
        start("201");
        awaitNames(M31, IPHONE, REDMI);
        // Each sort reloads the list: newest and price ascending give the same order here, and
        // price descending reverses it. Reset with a radio still checked restores the server
        // order.
        sort(R.id.rd_btn_newest, R.id.btn_apply_sort);
        awaitNames(REDMI, M31, IPHONE);
        sort(R.id.rd_btn_price_desc, R.id.btn_apply_sort);
        awaitNames(IPHONE, M31, REDMI);
        sort(R.id.rd_btn_price_asc, R.id.btn_apply_sort);
        awaitNames(REDMI, M31, IPHONE);
        sort(R.id.rd_btn_newest, R.id.btn_reset);
        awaitNames(M31, IPHONE, REDMI);
    }

    @Test
    public void filtersByTheChosenValueAndResets() throws Exception {
        start("201");
        awaitNames(M31, IPHONE, REDMI);
        Dialog dialog = open(R.id.img_filter);
        RecyclerView filters = dialog.findViewById(R.id.rv_filters);
        Shop.idleUntil(() -> filters.getChildCount() > 0);
        // Filter rows arrive after the dialog opens, and the first row is the manufacturer group.
        assertEquals("Manufacturer", ((TextView) filters.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
        Spinner manufacturer = filters.getChildAt(0).findViewById(R.id.spinner_config);
        // Index 2 of the spinner is checked to be the value that leaves a single product once
        // applied.
        manufacturer.setSelection(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("Apple", manufacturer.getSelectedItem());
        dialog.findViewById(R.id.btn_apply_filter).performClick();
        awaitNames(IPHONE);

        dialog = open(R.id.img_filter);
        dialog.findViewById(R.id.btn_reset).performClick();
        awaitNames(M31, IPHONE, REDMI);
    }

    @Test
    public void rowsReboundOnOtherHoldersShowTheirOwnGroup() throws Exception {
        start("201");
        awaitNames(M31, IPHONE, REDMI);
        Dialog dialog = open(R.id.img_filter);
        RecyclerView filters = dialog.findViewById(R.id.rv_filters);
        Shop.idleUntil(() -> filters.getChildCount() > 2);
        ((Spinner) filters.getChildAt(0).findViewById(R.id.spinner_config)).setSelection(1);
        shadowOf(getMainLooper()).idle();
        // Rebinds the holder of row 1 directly. Bound to position 2 it must show the storage
        // group's label, and bound back to position 0 it must list the first group's values again.
        FilterOptionsAdapter adapter = (FilterOptionsAdapter) filters.getAdapter();
        FilterOptionsAdapter.ViewHolder holder = (FilterOptionsAdapter.ViewHolder) filters.getChildViewHolder(filters.getChildAt(1));
        adapter.onBindViewHolder(holder, 2);
        assertEquals("Storage", ((TextView) holder.itemView.findViewById(R.id.tv_label)).getText().toString());
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Samsung", ((Spinner) holder.itemView.findViewById(R.id.spinner_config)).getAdapter().getItem(1));
    }
}
