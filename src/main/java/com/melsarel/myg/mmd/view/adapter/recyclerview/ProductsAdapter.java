/*
 * Shows a product list in RecyclerView cells inflated from grid_featured, each filled from one
 * entry of products.getData(). onBindViewHolder passes the entry at a cell's position to
 * ViewHolder.bind, which sets name, price and rating, tints one layer of the rating stars and
 * loads the image with Glide. When the list has more than three entries, the final cell is then
 * hidden with setAsEmpty. ViewHolder is an inner class, so it shares the adapter's context and
 * products, and its click handler uses them to open DetailActivity with the tapped product's id.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melsarel.myg.R;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.mmd.pojo.Products;
import com.melsarel.myg.mmd.view.activity.DetailActivity;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> {
    /**
     * Read live on every bind, count and click rather than copied, so positions always index into
     * whatever list it currently holds.
     */
    public Products products;
    private Context context;

    public ProductsAdapter(Context context, Products products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_featured, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bind runs even for the cell that is blanked next, so that cell still loads its image
        // before its views are hidden. With 5 entries, positions 0 to 3 show products and position
        // 4 is bound and then hidden; with 3 entries all three show.
        holder.bind(products.getData().get(position));
        // in lists of more than three items the last cell is shown blank
        if(getItemCount() >3 ) {
            if (position == getItemCount() - 1){

                holder.setAsEmpty();
            }
        }

    }

    @Override
    public int getItemCount() {
        return products.getData().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_offer)
        TextView tv_offer;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.img_add_cart)
        ImageView img_add_cart;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_root)
        public void onClick() {
            // The id comes from the holder's current adapter position, so the product opened
            // matches the entry bound to this cell even after the list shifts.
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("prod_id", products.getData().get(getAdapterPosition()).getProductId());
            context.startActivity(intent);
        }

        public void bind(Products.Data data) {
            tv_product_name.setText(data.getProductName());
            tv_product_price.setText(data.getProductPrice());
            // Undoes setAsEmpty on a recycled last cell.
            tv_product_name.setVisibility(View.VISIBLE);
            tv_product_price.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            img_product.setVisibility(View.VISIBLE);
            img_add_cart.setVisibility(View.VISIBLE);
            // tv_offer is made invisible on every bind and never shown, so this adapter displays
            // no offer text.
            tv_offer.setVisibility(View.INVISIBLE);
            // The rating string has to parse as a float: "3.5" gives three and a half stars, while
            // a non-numeric string makes parseFloat throw.
            ratingBar.setRating(Float.parseFloat(data.getProductRating()));
            // The cast and the getDrawable(2) call below need a progress drawable that is a
            // LayerDrawable with three or more layers; that third layer is tinted with
            // colorNeutral using SRC_ATOP.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            Glide.with(context)
                    .load(new GlideUtil().imgtohttp(data.getProductImage())).apply(GlideUtil.getMyOptions())
                    .into(img_product);
            stars.getDrawable(2).setColorFilter(ContextCompat.getColor(context, R.color.colorNeutral), PorterDuff.Mode.SRC_ATOP);

        }

        /**
         * The name becomes GONE, so it gives up its space, while the other views are INVISIBLE and
         * keep theirs. tv_offer is left as bind set it, which is invisible.
         */
        public void setAsEmpty() {
            tv_product_name.setVisibility(View.GONE);
            tv_product_price.setVisibility(View.INVISIBLE);
            ratingBar.setVisibility(View.INVISIBLE);
            img_product.setVisibility(View.INVISIBLE);
            img_add_cart.setVisibility(View.INVISIBLE);
        }
    }
}
