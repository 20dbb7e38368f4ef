/*
 * Lists the products of one OrderDetail. The count, every bound row and every click all read
 * getData().getProducts(). Each row shows the name, unit price, rounded quantity, line total and
 * image, and tapping a row opens the detail screen for that product's id. Prices and quantities
 * arrive as strings and are parsed to doubles on every bind, so a value that is not a number
 * throws NumberFormatException while the list is being bound.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melsarel.myg.R;
import com.melsarel.myg.base.utils.Settings;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.mmd.pojo.OrderDetail;
import com.melsarel.myg.mmd.view.activity.DetailActivity;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Context context;

    /**
     * The products list is read here on each count, bind and click; it is not copied.
     */
    public OrderDetail orders;

    /**
     * Constructor for the order products adapter
     *
     * @param context Context hosting the list
     * @param orders  Order whose products are shown
     */
    public OrderAdapter(Context context, OrderDetail orders) {
        this.context = context;
        this.orders = orders;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_order_detail_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.bind(orders.getData().getProducts().get(position));
    }


    @Override
    public int getItemCount() {
        return orders.getData().getProducts().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_sl)
        TextView tv_sl;

        @BindView(R.id.tv_product_name)
        TextView tv_product_name;

        @BindView(R.id.tv_total_product_price)
        TextView tv_total_product_price;

        @BindView(R.id.tv_product_price)
        TextView tv_product_price;

        @BindView(R.id.tv_product_quantity)
        TextView tv_product_quantity;

        @BindView(R.id.img_product)
        ImageView img_product;

        /**
         * Constructor for the row view holder
         *
         * @param itemView
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Setting data to views and then showing it on the Order list screen
         *
         * @param data
         */
        public void bind(OrderDetail.Data.Product data) {

            tv_product_name.setText(data.getName());
            // The serial number view is cleared on every bind, never filled.
            tv_sl.setText("");
            double product_price = Double.parseDouble(data.getPrice());
            double product_qty = Double.parseDouble(data.getQty());

            // The line total is the unit price times the quantity before formatting. For example,
            // price "120.50" and quantity "2" give 241.0, shown after the rupee sign in the form
            // Settings.priceFormat returns.
            tv_total_product_price.setText("\u20B9" + Settings.priceFormat(product_price * product_qty));
            // The quantity is rounded to the nearest whole number for display, so "2.0" shows as
            // "X  2" and "2.5" as "X  3".
            tv_product_quantity.setText("X  " + Math.round(Double.parseDouble(data.getQty())));
            tv_product_price.setText("\u20B9" + Settings.priceFormat(Double.parseDouble(data.getPrice())));

            Glide.with(context).load(new GlideUtil().imgtohttp(data.getImage()))
                    .apply(GlideUtil.getMyOptions())
                    .into(img_product);
        }

        @OnClick(R.id.layout_root)
        public void onClick() {
            Intent intent = new Intent(context, DetailActivity.class);
            // The product is looked up by the holder's current adapter position in the live list,
            // so the id follows the row's position at tap time rather than at bind time.
            intent.putExtra("prod_id", orders.getData().getProducts().get(getAdapterPosition()).getProductId());
            context.startActivity(intent);
        }
    }
}
