/*
 * Covers the screens after checkout and the order history. order() places a real order for a new
 * customer through the app's web client, and intent() builds each screen's start intent from
 * name/value pairs. The tests then read views and the next started activity. The success and
 * failure screens are checked from their extras alone, while the list and detail screens load the
 * placed order from the server. Cancelling is tried on an open order and on one the server has
 * already cancelled while the screen still says pending.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens after a payment (success, failure) and the customer's orders: the list from the
 * drawer and one order's details with cancelling.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() {
        Shop.server();
    }

    /** Orders the cart of a fresh customer through the app's web client; returns the order id. */
    private static String order() throws Exception {
        // Returns preferences holding the new customer's login token, which createOrder needs in
        // its Bearer header.
        PreferencesManager prefs = CheckoutActivityTest.customerWithCart(true);
        return new WebClient().getService().createOrder("Bearer " + prefs.getString("login_token"), "{}", "0", "", "ccavenue")
                .execute().body().getData().getOrderId();
    }

    /**
     * Extras come as name, value pairs. An Integer value is stored as an int extra and any other
     * value is cast to String, so a value of another type fails with ClassCastException and an odd
     * count runs past the array. For example, ("transStatus", 1) puts the int 1, while
     * ("transStatus", "Successful") puts a string.
     */
    private static Intent intent(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void orderSuccessShowsOrderAndStatusThenContinuesHome() {
        OrderSuccessActivity activity = Robolectric.buildActivity(OrderSuccessActivity.class,
                intent(OrderSuccessActivity.class, "order_id", "100000777", "transStatus", "Successful")).setup().get();
        assertEquals("Order id: #100000777", text(activity.getWindow().getDecorView(), R.id.tv_order_id));
        assertEquals("Successful", text(activity.getWindow().getDecorView(), R.id.tv_order_status));
        // Continuing must start the main screen with FLAG_ACTIVITY_CLEAR_TOP and close this one.
        CheckoutActivityTest.click(activity.findViewById(R.id.btn_continue_shopping));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());

        // The same screen, started for a recharge with an int status, swaps the status text and
        // hides the order id.
        OrderSuccessActivity recharge = Robolectric.buildActivity(OrderSuccessActivity.class,
                intent(OrderSuccessActivity.class, "transStatus", 1, "from", "recharge")).setup().get();
        assertEquals("Recharge Successful", text(recharge.getWindow().getDecorView(), R.id.tv_order_status));
        assertEquals(View.GONE, recharge.findViewById(R.id.tv_order_id).getVisibility());
    }

    @Test
    public void failureShowsItsLayoutAndTitle() {
        FailureActivity activity = Robolectric.buildActivity(FailureActivity.class,
                intent(FailureActivity.class, "order_id", "100000777", "transStatus", "Declined")).setup().get();
        assertEquals("Order Failure", text(activity.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_account_special).getVisibility());
    }

    @Test
    public void orderListRowOpensItsDetails() throws Exception {
        String orderId = order();
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent(OrderListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_myorders);
        // The order list loads after start, so the test waits until position 0 has a view holder,
        // and the newly placed order is the first row.
        Shop.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Order id: #" + orderId, text(row, R.id.tv_order_id));
        assertEquals("Pending Payment", text(row, R.id.tv_order_name));
        assertEquals("1 Items", text(row, R.id.tv_order_quantity));
        assertEquals("₹1,499.00", text(row, R.id.tv_order_amount));
        // Tapping the row must open the details screen with the order's id and status as extras.
        CheckoutActivityTest.click(row);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderId, details.getStringExtra("order_id"));
        assertEquals("Pending Payment", details.getStringExtra("status"));
    }

    @Test
    public void customerWithoutOrdersSeesNone() throws Exception {
        Shop.signIn();
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class, intent(OrderListActivity.class)).setup().get();
        Shop.idleUntil(() -> activity.findViewById(R.id.ll_no_products).getVisibility() == View.VISIBLE);
        assertEquals("You have not placed any orders yet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderDetailsListProductsAndCancelTheOrder() throws Exception {
        String orderId = order();
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class,
                intent(OrderDetailsActivity.class, "order_id", orderId, "status", "Pending Payment")).setup().get();
        Shop.idleUntil(() -> activity.rv_order_items.findViewHolderForAdapterPosition(0) != null);
        View row = activity.rv_order_items.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("boAt Rockerz 450 Headphones", text(row, R.id.tv_product_name));
        assertEquals("Pending Payment", activity.tv_order_status.getText().toString());
        // A product row opens that product's detail screen, keyed by its product id as a string.
        CheckoutActivityTest.click(row);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("104", product.getStringExtra("prod_id"));
        // Cancelling an open order must update the status text, show a toast and hide the button.
        activity.btn_cancel_order.performClick();
        Shop.idleUntil(() -> "Cancelled".equals(activity.tv_order_status.getText().toString()));
        assertEquals("Your order has been cancelled.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.btn_cancel_order.getVisibility());
    }

    @Test
    public void closedOrdersCannotBeCancelled() throws Exception {
        String orderId = order();
        OrderDetailsActivity cancelled = Robolectric.buildActivity(OrderDetailsActivity.class,
                intent(OrderDetailsActivity.class, "order_id", orderId, "transStatus", "Cancelled")).setup().get();
        assertEquals("Cancelled", cancelled.tv_order_status.getText().toString());
        assertEquals(View.GONE, cancelled.btn_cancel_order.getVisibility());

        PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());
        // Cancels the order on the server directly, so the next screen is opened with a pending
        // status that is out of date.
        new WebClient().getService().cancelOrderFromOrder(orderId, prefs.getString("cus_id"), prefs.getString("login_token")).execute();
        OrderDetailsActivity stale = Robolectric.buildActivity(OrderDetailsActivity.class,
                intent(OrderDetailsActivity.class, "order_id", orderId, "status", "Pending Payment")).setup().get();
        // Lets the screen finish its start-up work before the cancel click.
        Shop.settle();
        stale.btn_cancel_order.performClick();
        // The server refuses this second cancel, and the screen must keep its old status and
        // button rather than show success.
        Shop.idleUntil(() -> "This order can no longer be cancelled.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Pending Payment", stale.tv_order_status.getText().toString());
        assertEquals(View.VISIBLE, stale.btn_cancel_order.getVisibility());
    }
}
