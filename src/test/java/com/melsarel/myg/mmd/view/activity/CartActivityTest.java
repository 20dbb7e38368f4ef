/*
 * Tests the cart screen against the shop server: items are added through the service, CartActivity
 * is opened, and tests wait with Shop.idleUntil for the list and total to load before clicking row
 * buttons. Checks cover the displayed total, the local cart table read through CartDBAdapter, and
 * the cart_quantity preference. Failures injected with failNext cover error messages on update and
 * delete and a reload after a failed load; a separate test covers the stock limit. The tall screen
 * qualifier gives the list room to lay out its rows.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.db.adapter.CartDBAdapter;
import com.melsarel.myg.mmd.pojo.ViewCart;
import com.melsarel.myg.mmd.view.adapter.recyclerview.CartAdapter;
import com.melsarel.myg.mmd.view.fragment.CartFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart screen (CartActivity hosting CartFragment) as the product page's buy now, the toolbar
 * and the drawer open it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class CartActivityTest {
    /**
     * Reads the same preferences the app writes, so tests can use the customer id and token and
     * check cart_quantity.
     */
    private final PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        Shop.server();
    }

    /**
     * Adds the item straight through the service with a Bearer token, so the server cart is filled
     * before the screen opens.
     */
    private void add(String sku, int qty) throws Exception {
        JsonObject item = new JsonObject();
        item.addProperty("sku", sku);
        item.addProperty("qty", qty);
        new WebClient().getService().addToCart(prefs.getString("cus_id"), "Bearer " + prefs.getString("login_token"), item).execute();
    }

    /**
     * Package visible so other tests can open the cart screen the same way.
     */
    static CartActivity open() {
        return Robolectric.buildActivity(CartActivity.class, new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)).setup().get();
    }

    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        // Only works for positions that have been laid out; otherwise the holder lookup returns
        // null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        // Settles after each click so the requests the click starts finish before the next check.
        Shop.settle();
    }

    @Test
    public void loadsEditsAndChecksOutCart() throws Exception {
        Shop.signIn();
        add("BOAT-R450", 1);
        add("RN9-64", 2);
        CartActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_cart);
        TextView total = activity.findViewById(R.id.tv_total_price);
        // The total stays empty until the cart loads, so a non-empty total marks the end of
        // loading.
        Shop.idleUntil(() -> total.length() > 0);
        Shop.settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("boAt Rockerz 450 Headphones", text(row(list, 0), R.id.tv_product_name).getText().toString());
        // 27,497.00 is one BOAT-R450 at 1,499.00 plus two RN9-64 at 12,999.00 each.
        assertEquals("₹27,497.00", total.getText().toString());
        assertEquals(2, new CartDBAdapter(activity).getCartItemCount());
        // Product 107 is the second line, RN9-64, held with quantity 2.
        assertEquals("2", new CartDBAdapter(activity).getQtyOfProduct("107"));
        // cart_quantity counts lines, not units: two products and three units give 2.
        assertEquals("2", prefs.getString("cart_quantity"));

        click(row(list, 0).findViewById(R.id.img_add_cart));
        // One more BOAT-R450 adds 1,499.00, giving 28,996.00.
        Shop.idleUntil(() -> total.getText().toString().equals("₹28,996.00"));
        assertEquals("2", text(row(list, 0), R.id.tv_item_count).getText().toString());
        click(row(list, 1).findViewById(R.id.img_remove_cart));
        // One fewer RN9-64 takes off 12,999.00, giving 15,997.00.
        Shop.idleUntil(() -> total.getText().toString().equals("₹15,997.00"));
        assertEquals("1", new CartDBAdapter(activity).getQtyOfProduct("107"));

        // Kept to check that the delete updates the existing adapter in place.
        RecyclerView.Adapter<?> before = list.getAdapter();
        click(row(list, 1).findViewById(R.id.img_delete_item));
        // Deleting the RN9-64 line leaves two BOAT-R450 at 1,499.00 each.
        Shop.idleUntil(() -> total.getText().toString().equals("₹2,998.00"));
        assertEquals(1, before.getItemCount());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1", prefs.getString("cart_quantity"));
        assertEquals(1, new CartDBAdapter(activity).getCartItemCount());

        click(row(list, 0).findViewById(R.id.layout_root));
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), product.getComponent().getClassName());
        // Tapping a row opens the product page with that item's product id.
        assertEquals("104", product.getStringExtra("prod_id"));
        click(activity.findViewById(R.id.img_checkout_cart));
        assertEquals(CheckoutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quantityBeyondStockIsRefused() throws Exception {
        Shop.signIn();
        add("SM-TV55", 3);
        CartActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_cart);
        Shop.idleUntil(() -> list.getAdapter() != null);
        Shop.settle();
        // Asking for a fourth unit of SM-TV55 is refused with a stock message and the count stays
        // at 3.
        click(row(list, 0).findViewById(R.id.img_add_cart));
        assertTrue(DetailActivityTest.shows(activity.getWindow().getDecorView(), "Sorry, we don't have enough quantity"));
        assertEquals("3", text(row(list, 0), R.id.tv_item_count).getText().toString());
    }

    @Test
    public void reloadAfterAFailedLoadShowsTheItems() throws Exception {
        Shop.signIn();
        add("BOAT-R450", 1);
        // The first cart load fails with HTTP 500, which leaves the list invisible.
        Shop.server().failNext("cartdisplay", 500);
        CartActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_cart);
        Shop.idleUntil(() -> list.getVisibility() == View.INVISIBLE);
        ((CartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).isReloaded();
        // Calling isReloaded on the hosted fragment repeats the load, which now succeeds and makes
        // the list visible.
        Shop.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void failedUpdateOrDeleteShowsMessageAndRecycledRowDropsPreOrder() throws Exception {
        Shop.signIn();
        add("BOAT-R450", 2);
        CartActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_cart);
        Shop.idleUntil(() -> list.getAdapter() != null);
        Shop.settle();
        String message = activity.getString(R.string.error_message_unable_to_process);
        // A failed quantity update shows the generic error and leaves the count at 2.
        Shop.server().failNext("updateitemscart", 500);
        click(row(list, 0).findViewById(R.id.img_add_cart));
        Shop.idleUntil(() -> DetailActivityTest.shows(activity.getWindow().getDecorView(), message));
        assertEquals("2", text(row(list, 0), R.id.tv_item_count).getText().toString());
        // A failed delete still closes the progress dialog and keeps the line.
        Shop.server().failNext("deletecustomercart", 500);
        click(row(list, 0).findViewById(R.id.img_delete_item));
        Shop.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, list.getAdapter().getItemCount());

        // A hand-built cart where the first item is a pre-order and the second is not; binding
        // both to one holder shows that rebinding a recycled row hides the pre-order layout again.
        ViewCart cart = new Gson().fromJson("{data:[{pre_order_status:'1',orginal_price:'₹2,000.00',Pre_order_Availability:'2026-01-10 00:00:00',"
                + "quantity:1,image:''},{quantity:1,image:''}]}", ViewCart.class);
        CartAdapter adapter = new CartAdapter(activity, cart, () -> { });
        CartAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.o_layout).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.o_layout).getVisibility());
    }

    @Test
    public void emptyCartShowsEmptyState() throws Exception {
        Shop.signIn();
        // A stale cart_quantity of 3 is reset to 0 once the empty cart loads.
        prefs.setString("cart_quantity", "3");
        CartActivity activity = open();
        Shop.idleUntil(() -> activity.findViewById(R.id.ll_no_products).getVisibility() == View.VISIBLE);
        // The checkout bar is hidden while the no-products view shows.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_checkout).getVisibility());
        assertEquals("0", prefs.getString("cart_quantity"));
    }
}
