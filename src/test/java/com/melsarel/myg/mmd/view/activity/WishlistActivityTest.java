/*
 * Tests of WishlistActivity under Robolectric, each against whatever Shop.server() prepares before
 * the test. A test signs in, adds products through the app's own WebClient service with wish(),
 * and then opens the screen with open(). It then checks the list, the binding of a reused row, the
 * empty and expired-token states, and the retry dialog after a failed load. The prefs field reads
 * and writes the same stored values the activity uses. wish() therefore needs Shop.signIn() first,
 * and the tests check that preference values such as wish_quantity and login_token come out as
 * expected.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.view.adapter.recyclerview.WishlistAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wishlist screen as the drawer and the toolbar heart open it: the list, removing an item and
 * opening a product.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class WishlistActivityTest {
    /**
     * Built on the application context, so values set here, such as the expired token, are the
     * ones the activity reads on its next start.
     */
    private final PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        Shop.server();
    }

    /**
     * Package-visible and static so other tests can open the screen. setup() drives the activity
     * to resumed, but the wishlist load can still be pending when it returns, hence the idleUntil
     * calls after it.
     */
    static WishlistActivity open() {
        return Robolectric.buildActivity(WishlistActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WishlistActivity.class)).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // wait for the adapter and settle first; the tall w480dp-h2000dp qualifier leaves room for
        // every row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_product_name)).getText().toString();
    }

    /**
     * Each id is sent as its own addWishlist request with the stored customer id and token, and
     * each is executed before the loop moves on, so the items exist on the server before the
     * activity is opened.
     */
    private void wish(String... ids) throws Exception {
        for (String id : ids) {
            JsonObject item = new JsonObject();
            item.addProperty("customer_id", prefs.getString("cus_id"));
            item.addProperty("product_id", id);
            new WebClient().getService().addWishlist(prefs.getString("login_token"), item).execute();
        }
    }

    @Test
    public void listsRemovesAndOpensProducts() throws Exception {
        Shop.signIn();
        wish("104", "106");
        WishlistActivity activity = open();
        Shop.idleUntil(() -> activity.rv_products.getAdapter() != null);
        Shop.settle();
        assertEquals(2, activity.rv_products.getAdapter().getItemCount());
        assertEquals("boAt Rockerz 450 Headphones", name(activity.rv_products, 0));
        assertEquals("Samsung Crystal 139 cm 4K TV", name(activity.rv_products, 1));

        RecyclerView.Adapter<?> before = activity.rv_products.getAdapter();
        row(activity.rv_products, 0).findViewById(R.id.img_add_wishlist).performClick();
        Shop.idleUntil(() -> activity.rv_products.getAdapter() != before);
        assertEquals(1, before.getItemCount());
        Shop.idleUntil(() -> activity.rv_products.getAdapter().getItemCount() == 1);
        Shop.settle();
        // The badge count is stored as a string: two wished items minus one removed leaves "1".
        assertEquals("1", prefs.getString("wish_quantity"));
        assertEquals("Samsung Crystal 139 cm 4K TV", name(activity.rv_products, 0));

        // Row 0 was 104 and was removed, so the only row left is 106, and tapping it must pass
        // "106" as prod_id to DetailActivity.
        row(activity.rv_products, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("106", next.getStringExtra("prod_id"));
    }

    @Test
    public void recycledRowShowsOnlyItsOwnPriceOfferAndStock() throws Exception {
        Shop.signIn();
        wish("104", "105");
        WishlistActivity activity = open();
        // Waiting for two children makes sure both items have loaded before the adapter is used
        // directly.
        Shop.idleUntil(() -> activity.rv_products.getAdapter() != null && activity.rv_products.getChildCount() == 2);
        WishlistAdapter adapter = (WishlistAdapter) activity.rv_products.getAdapter();
        WishlistAdapter.ViewHolder holder = adapter.onCreateViewHolder(activity.rv_products, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_product_sp_price).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_product_sp_price).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_offer).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_out_of_stock).getVisibility());
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_out_of_stock).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.layout_tools).getVisibility());
    }

    @Test
    public void emptyWishlistOrExpiredSessionShowsEmptyState() throws Exception {
        // The first screen opens with nothing wished, and the second opens after the stored token
        // is overwritten; both must end on ll_no_products.
        Shop.signIn();
        WishlistActivity empty = open();
        Shop.idleUntil(() -> empty.ll_no_products.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.rv_products.getVisibility());

        prefs.setString("login_token", "expired");
        WishlistActivity expired = open();
        Shop.idleUntil(() -> expired.ll_no_products.getVisibility() == View.VISIBLE);
        assertEquals("invalid token", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lostConnectionOffersRetryAndKeepsTheSession() throws Exception {
        Shop.signIn();
        String token = prefs.getString("login_token");
        // The failure is arranged before open(), so the very first "wishlisitems" request the
        // activity makes takes the failure path.
        Shop.server().failNext("wishlisitems", 0);
        WishlistActivity activity = open();
        // DetailActivityTest.shows searches the dialog's view tree for the text "Retry".
        Shop.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && DetailActivityTest.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Retry"));
        Shop.settle();
        // After the failed load, the user stays on the screen, still signed in with the same
        // token, and no other screen is started.
        assertFalse(activity.isFinishing());
        assertEquals(token, prefs.getString("login_token"));
        assertEquals("1", prefs.getString("login_stat"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
