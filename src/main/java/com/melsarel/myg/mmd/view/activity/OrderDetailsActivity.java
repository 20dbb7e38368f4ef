/*
 * Shows an order's id, status and product list, and lets the user cancel the order. onCreate reads
 * the order id and status from the intent; setData writes them to the header, and showStatus
 * decides from the status whether the cancel button is visible. When a network is available,
 * callWebservice loads the items into the RecyclerView through OrderAdapter. A successful cancel
 * sets the status field to "Cancelled" and runs showStatus again, which hides the button without
 * reloading the screen.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.OrderDetail;
import com.melsarel.myg.mmd.view.adapter.recyclerview.OrderAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One order's products (myorderdetail) for the "order_id" extra, with the status it was opened
 * with: "status" from the order list, or "transStatus" from a cancelled payment. The order can be
 * cancelled (cancelord) until it is cancelled or complete.
 */
public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.rv_order_items)
    RecyclerView rv_order_items;
    @BindView(R.id.btn_cancel_order)
    Button btn_cancel_order;

    /**
     * Set once in onCreate from the intent; the header text, the details request and the cancel
     * request all use it.
     */
    String orderId;
    /**
     * Starts as the status text from the intent and changes only after a successful cancel;
     * showStatus reads it each time.
     */
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView, which already calls the web service.
        orderId = getIntent().getStringExtra("order_id");
        // Prefers "status" from the order list; when that extra is absent the String "transStatus"
        // is used, and if neither exists status stays null.
        status = getIntent().hasExtra("status") ? getIntent().getStringExtra("status") : getIntent().getStringExtra("transStatus");
        setContentView(R.layout.activity_order_details);
        showBackButton(true);
        showAppLogo(false);
        showSearchButton(false);
        showNotificationButton(false);
        showViewMoreButton(false);
        showViewWish(false);
        showViewCart(false);
        setToolbarTitle("Order Details");
    }

    @Override
    public void setData() {
        super.setData();
        tv_order_id.setText("Order id: #" + orderId);
        showStatus();
    }

    /**
     * The button is hidden when the status contains "cancel" in any case, e.g. "Cancelled" or
     * "Order Canceled", or equals "complete" ignoring case, so "Completed" keeps it visible; a
     * null status keeps it visible as well.
     */
    private void showStatus() {
        tv_order_status.setText(status);
        boolean closed = status != null && (status.toLowerCase().contains("cancel") || status.equalsIgnoreCase("complete"));
        btn_cancel_order.setVisibility(closed ? View.GONE : View.VISIBLE);
    }

    /**
     * The base method and the request run only when a network is available; otherwise
     * showRetryAlert is shown and nothing is sent.
     */
    @Override
    public void callWebservice() {
        if (isNetworkAvailable()) {
            super.callWebservice(true);
            callOrderDetails();
        } else {
            showRetryAlert();
        }
    }

    private void callOrderDetails() {
        // The login token from preferences goes with the order id; the layout manager and adapter
        // are set only on success, so a failed load leaves the list empty.
        new WebClient().getService().viewOrderDetails(orderId, new PreferencesManager(this).getString("login_token")).enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                hideLoadingDialog();
                if (OrderDetail.isSuccess(OrderDetailsActivity.this, response.body())) {
                    rv_order_items.setLayoutManager(new LinearLayoutManager(OrderDetailsActivity.this));
                    rv_order_items.setAdapter(new OrderAdapter(OrderDetailsActivity.this, response.body()));
                }
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                hideLoadingDialog(true);
            }
        });
    }

    /**
     * No confirmation is asked; a tap sends the cancel at once with the order id plus the customer
     * id and login token from preferences.
     */
    @OnClick(R.id.btn_cancel_order)
    public void onClickCancelOrder() {
        showLoadingDialog();
        PreferencesManager preferencesManager = new PreferencesManager(this);
        new WebClient().getService().cancelOrderFromOrder(orderId, preferencesManager.getString("cus_id"),
                preferencesManager.getString("login_token")).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                hideLoadingDialog();
                if (Generic.isSuccess(OrderDetailsActivity.this, response.body())) {
                    // On success the server's own message is shown, then the status is set locally
                    // rather than fetched again.
                    Toast.makeText(OrderDetailsActivity.this, response.body().getData().getMessage(), Toast.LENGTH_LONG).show();
                    status = "Cancelled";
                    showStatus();
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                hideLoadingDialog();
                // The Snackbar needs a view to find a parent layout to attach to, and the product
                // list serves as that anchor.
                Snackbar.make(rv_order_items, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
            }
        });
    }
}
