/*
 * Lists product search results in a RecyclerView, one row_search_list_item row per entry in
 * products.getData(). Each row shows the name, the SKU, a price with an optional struck-through
 * regular price, an out-of-stock label and a Glide-loaded image. Tapping a row starts
 * DetailActivity with that product's id in the "prod_id" extra. The same context inflates rows,
 * loads images and starts the activity. The public products field is read on every count, bind and
 * click, so replacing it changes what all three see.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.mmd.pojo.Search;
import com.melsarel.myg.mmd.view.activity.DetailActivity;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private Context context;
    public Search products;

    public SearchAdapter(Context context, Search products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_search_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(products.getData().get(position));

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
        @BindView(R.id.tv_product_sp_price)
        TextView tv_product_sp_price;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.tv_out_of_stock)
        TextView tv_out_of_stock;
        @BindView(R.id.tv_product_sku)
        TextView tv_product_sku;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_root)
        public void onClick() {
            Intent intent=new Intent(context, DetailActivity.class);
            // getAdapterPosition() gives the holder's current position in the adapter, so the id
            // comes from the item now shown in the tapped row, even after items have moved.
            intent.putExtra("prod_id",products.getData().get(getAdapterPosition()).getProductId());
            context.startActivity(intent);
        }

        public void bind(Search.Data data)
        {
            tv_product_name.setText(data.getProductName());
            tv_product_sku.setText("SKU: "+data.getProductSku());
            // A null special price means no discount: the regular price goes in the main view and
            // the second view is hidden. Otherwise the two prices swap roles, so a special of "80"
            // and a regular of "100" show as 80 with a struck-through 100.
            if(data.getProductSpPrice()!=null)
            {
                // special price is shown as the main price, the regular price struck through
                tv_product_price.setText(data.getProductSpPrice());
                // The strike flag is ORed onto the current paint flags so other flags are kept. A
                // recycled view keeps the flag, but the else branch hides this view, so the flag
                // only shows when there is a special price.
                tv_product_sp_price.setPaintFlags(tv_product_sp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_product_sp_price.setText(data.getProductPrice());
                tv_product_sp_price.setVisibility(View.VISIBLE);
            }
            else {
                tv_product_price.setText(data.getProductPrice());
                tv_product_sp_price.setVisibility(View.GONE);
            }
            // Only products of type "simple", in any letter case, with a stock quantity of 0 get
            // the label; other types never show it, whatever their quantity. Both branches set the
            // visibility because a recycled row would otherwise keep the previous item's state.
            if(data.getProductType().equalsIgnoreCase("simple")&&data.getStockQty()==0)
            {
                tv_out_of_stock.setVisibility(View.VISIBLE);
            }
            else {
                tv_out_of_stock.setVisibility(View.GONE);
            }
            // The stored image value goes through GlideUtil.imgtohttp before Glide loads it into
            // the row with the shared GlideUtil.getMyOptions() request options.
            Glide.with(context).load(( new GlideUtil().imgtohttp(data.getProductImage()))).apply(GlideUtil.getMyOptions()).into(img_product);
        }
    }
}
