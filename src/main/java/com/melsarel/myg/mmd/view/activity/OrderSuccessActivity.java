/*
 * Shows the result of a payment. setData puts the order id, when there is one, and a status line
 * into the layout. The continue button returns to MainActivity.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;

/**
 * Shown after a payment. A checkout payment brings "order_id" and the status text as the String
 * "transStatus"; a recharge brings "from" "recharge" and the int "transStatus" 1.
 */
public class OrderSuccessActivity extends BaseActivity {

    @BindView(R.id.btn_continue_shopping)
    Button btn_continue_shopping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        showBackButton(false);
        showAppLogo(true);
        showSearchButton(false);
        showNotificationButton(false);
        showViewMoreButton(false);
        showViewWish(false);
        showViewCart(false);
    }

    /**
     * Views here are found with findViewById rather than through bound fields.
     */
    @Override
    public void setData() {
        super.setData();
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("order_id");
        TextView tv_order_id = findViewById(R.id.tv_order_id);
        tv_order_id.setText("Order id: #" + orderId);
        // When no order_id is present, the id line is hidden.
        tv_order_id.setVisibility(orderId == null ? View.GONE : View.VISIBLE);

        String status;
        // For a recharge, 1 means success and any other value, including a missing extra read as
        // 0, means failure; otherwise the String extra is shown as it is and may be null.
        if ("recharge".equalsIgnoreCase(intent.getStringExtra("from")))
            status = intent.getIntExtra("transStatus", 0) == 1 ? "Recharge Successful" : "Recharge Failed";
        else
            status = intent.getStringExtra("transStatus");
        ((TextView) findViewById(R.id.tv_order_status)).setText(status);
    }

    /**
     * Back to the home screen, closing every screen above it.
     */
    @OnClick(R.id.btn_continue_shopping)
    public void btn_continue_shopping() {
        // CLEAR_TOP removes the activities above an existing MainActivity, and finish closes this
        // screen so that back cannot return to the result.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
