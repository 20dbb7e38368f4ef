/*
 * Shows a list of orders from a ViewOrders response, one row per entry of orders.getData(). Both
 * the count and each row read that list at call time, so the adapter reflects whatever the public
 * orders field holds. Tapping a row opens OrderDetailsActivity with that order's id and status.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarel.myg.R;
import com.melsarel.myg.base.utils.DateUtils;
import com.melsarel.myg.mmd.pojo.ViewOrders;
import com.melsarel.myg.mmd.view.activity.OrderDetailsActivity;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.ViewHolder> {

    private Context context;
    /**
     * Public and replaceable; after assigning a new value the caller must notify the adapter so
     * the list redraws.
     */
    public ViewOrders orders;

    public MyOrdersAdapter(Context context, ViewOrders orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_myorders_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(orders.getData().get(position));
    }

    @Override
    public int getItemCount() {
        return orders.getData().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_name)
        TextView tv_order_name;
        @BindView(R.id.tv_order_id)
        TextView tv_order_id;
        @BindView(R.id.tv_order_amount)
        TextView tv_order_amount;
        @BindView(R.id.tv_order_date)
        TextView tv_order_date;
        @BindView(R.id.tv_order_quantity)
        TextView tv_order_quantity;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.layout_root)
        public void onClick() {
            Intent intent = new Intent(context, OrderDetailsActivity.class);
            // The order id and status are both passed to the details screen, under order_id and
            // status.
            intent.putExtra("order_id", orders.getData().get(getAdapterPosition()).getOrderId());
            intent.putExtra("status", orders.getData().get(getAdapterPosition()).getStatus());
            context.startActivity(intent);
        }

        public void bind(ViewOrders.Data data) {
            tv_order_id.setText("Order id: #"+data.getOrderId());
            tv_order_name.setText(data.getStatus());

            // The last-updated date, not a creation date, is shown after formatting by
            // DateUtils.getBeautifulDate.
            tv_order_date.setText("Date: "+DateUtils.getBeautifulDate(data.getLastUpdatedDate()));
            // The quantity string is parsed and rounded, so "2.0000" shows as "2 Items"; text that
            // is not a number throws NumberFormatException during bind.
            tv_order_quantity.setText(Math.round(Double.parseDouble(data.getQuantity()))+" Items");
            tv_order_amount.setText(data.getTotalAmount());


        }
    }
}
