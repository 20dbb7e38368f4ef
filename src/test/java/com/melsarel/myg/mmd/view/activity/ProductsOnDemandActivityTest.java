/*
 * Robolectric tests of the products-on-demand list, run with a tall screen qualifier so that all
 * three rows are laid out as children at once. Helpers build the screen, read a row's text, click
 * a view and drain the main looper, and read the snackbar text from the decor view. The main test
 * walks one product through the cart: add it, raise its quantity, meet a failed update that keeps
 * the count, reach the stock limit, and then rebind rows to check which controls show. The other
 * test removes the network and expects a dialog and no adapter.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.mmd.db.adapter.CartDBAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.DemandProductsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Products on demand: its list, and adding a product and raising its quantity in the cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class ProductsOnDemandActivityTest {
    /**
     * Set by start() and read by snackbar(), so start() must run before any snackbar check.
     */
    private ProductsOnDemandActivity activity;

    @Before
    public void setUp() {
        Shop.server();
    }

    private RecyclerView start() {
        activity = Robolectric.buildActivity(ProductsOnDemandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductsOnDemandActivity.class)).setup().get();
        // Rows are later read by child index, which matches adapter position only while every row
        // is on screen, hence the tall qualifier.
        return activity.findViewById(R.id.rv_products);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Idling the main looper after the click runs whatever the click posted before the next
        // assertion reads the row.
        shadowOf(getMainLooper()).idle();
    }

    private String snackbar() {
        TextView snackbar = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        // Gives null when no snackbar has been shown; callers compare with the expected string on
        // the left, so a null does not throw.
        return snackbar == null ? null : snackbar.getText().toString();
    }

    @Test
    public void addsAProductAndRaisesItsQuantityUpToTheStock() throws Exception {
        Shop.signIn();
        RecyclerView list = start();
        // Waits for all three rows; index 1 is the out-of-stock product, which shows its label and
        // hides the add button.
        Shop.idleUntil(() -> list.getChildCount() == 3);
        View charger = list.getChildAt(1);
        assertEquals(View.VISIBLE, charger.findViewById(R.id.tv_out_of_stock).getVisibility());
        assertEquals(View.GONE, charger.findViewById(R.id.btn_add).getVisibility());

        View tv = list.getChildAt(2);
        assertEquals("Samsung Crystal 139 cm 4K TV", text(tv, R.id.tv_product_name));
        tap(tv, R.id.btn_add);
        Shop.idleUntil(() -> tv.findViewById(R.id.cart_counter).getVisibility() == View.VISIBLE);
        assertEquals("1", text(tv, R.id.tv_item_count));
        assertEquals("1", text(activity.findViewById(android.R.id.content), R.id.toolbar_cart_badge));
        // The local cart table is checked on its own, by polling, because the badge and row
        // counter asserted above do not show what was stored.
        Shop.idleUntil(() -> new CartDBAdapter(activity).getCartItemCount() == 1);

        tap(tv, R.id.img_add_cart);
        Shop.idleUntil(() -> "2".equals(text(tv, R.id.tv_item_count)));
        // The third tap meets a 500 from updateitemscart: the snackbar shows the generic error and
        // the counter stays at 2, so the count moves only after a successful reply.
        Shop.server().failNext("updateitemscart", 500);
        tap(tv, R.id.img_add_cart);
        Shop.idleUntil(() -> activity.getString(R.string.error_message_our_bad).equals(snackbar()));
        assertEquals("2", text(tv, R.id.tv_item_count));
        tap(tv, R.id.img_add_cart);
        Shop.idleUntil(() -> "3".equals(text(tv, R.id.tv_item_count)));
        // With the count at 3, a fourth tap is refused with the out-of-stock message, read right
        // after the click with no wait, so 3 is this product's stock.
        tap(tv, R.id.img_add_cart);
        assertEquals(activity.getString(R.string.error_message_out_of_stock), snackbar());

        DemandProductsAdapter adapter = (DemandProductsAdapter) list.getAdapter();
        DemandProductsAdapter.ViewHolder holder = (DemandProductsAdapter.ViewHolder) list.getChildViewHolder(tv);
        // Binding position 0 onto the TV row's holder shows a product that is not in the cart,
        // with the add button shown and the counter hidden; binding position 1 then checks that
        // the special-price and offer views are hidden.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, tv.findViewById(R.id.btn_add).getVisibility());
        assertEquals(View.GONE, tv.findViewById(R.id.cart_counter).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, tv.findViewById(R.id.tv_product_sp_price).getVisibility());
        assertEquals(View.GONE, tv.findViewById(R.id.tv_offer).getVisibility());
    }

    @Test
    public void offlineOffersTheRetryAlert() {
        // Clearing the active network before the screen is built makes it start with no
        // connection.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecyclerView list = start();
        Shop.settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No adapter was set, so the list was never loaded while offline.
        assertEquals(null, list.getAdapter());
    }
}
