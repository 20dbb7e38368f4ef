/*
 * Shows the wishlist items in a RecyclerView, with each row filled by ViewHolder.bind from
 * products.getData(). Tapping a row opens DetailActivity with the product id. Tapping the heart on
 * a "simple" product sends a removal request; on success the item is dropped from the shared list,
 * WishlistActivity is asked to refresh, the new count is stored in preferences and the badge is
 * updated. The holders read and change the same products list that getItemCount reports on, and
 * they look up their item through getAdapterPosition. The context must be a WishlistActivity that
 * is also a BaseActivity, because the success callback casts it to both.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.WishList;
import com.melsarel.myg.mmd.pojo.WishlistItems;
import com.melsarel.myg.mmd.view.activity.DetailActivity;
import com.melsarel.myg.mmd.view.activity.WishlistActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishlistAdapter extends RecyclerView.Adapter<WishlistAdapter.ViewHolder> {
    private Context context;

    /**
     * The holders change this list when an item is removed, and getItemCount reads its size, so
     * each removal has to be followed by a notify call on this adapter.
     */
    public WishlistItems products;


    public WishlistAdapter(Context context, WishlistItems products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public WishlistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, because
        // RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_product_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(WishlistAdapter.ViewHolder holder, int position) {

        holder.bind(products.getData().get(position));

    }

    @Override
    public int getItemCount() {
        return products.getData().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This starts true because every row in this list is already wishlisted. It decides
         * whether a heart tap removes the item or opens the detail screen.
         */
        boolean isWishlist;

        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_product_sp_price)
        TextView tv_product_sp_price;
        @BindView(R.id.tv_out_of_stock)
        TextView tv_out_of_stock;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.tv_offer)
        TextView tv_offer;
        @BindView(R.id.tv_product_sku)
        TextView tv_product_sku;
        @BindView(R.id.tv_product_short_decription)
        TextView tv_product_short_decription;
        @BindView(R.id.img_add_wishlist)
        ImageView img_add_wishlist;
        @BindView(R.id.layout_tools)
        RelativeLayout layout_tools;
        @BindView(R.id.img_cart)
        ImageView img_cart;

        public ViewHolder(View itemView) {
            super(itemView);
            isWishlist = true;
            // The fields stay null until this bind runs, so no view may be touched before the
            // holder is constructed.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_root)
        public void onClick() {
            Intent i = new Intent(context, DetailActivity.class);
            // The current adapter position is read at tap time rather than a position captured in
            // bind, so the right item is still found after earlier rows have been removed.
            i.putExtra("prod_id", products.getData().get(getAdapterPosition()).getProductId());
            context.startActivity(i);
        }


        private void setWishlisted(boolean wishlisted) {
            if (wishlisted) {
                img_add_wishlist.setImageResource(R.drawable.wishlist_fill);

            } else {
                img_add_wishlist.setImageResource(R.drawable.wishlist);

            }
        }

        @OnClick(R.id.img_add_wishlist)
        public void onClickWishlist() {
            // Only products whose type matches "simple" (ignoring case) react, and other types
            // ignore the tap. The icon is emptied before the server answers, and a non-success
            // reply restores it.
            if (products.getData().get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                if (isWishlist) {
                    Log.v("responce", "removed to wishlist");
                    setWishlisted(false);
                    callRemoveWishlist();
                } else {
                    // This branch is reached once isWishlist has gone false after a successful
                    // removal, and it opens the detail screen instead.
                    onClick();
                }
            }
        }

        public void bind(WishlistItems.Data data) {
            // Every view a recycled holder might have changed is reset here. The cart icon stays
            // invisible but keeps its space, has no minimum width and cannot be clicked.
            img_cart.setVisibility(View.INVISIBLE);
            img_cart.setMinimumWidth(0);
            img_cart.setClickable(false);
            img_add_wishlist.setVisibility(View.VISIBLE);
            tv_product_name.setText(data.getProductName());
            tv_product_sku.setText("SKU: " + data.getProductSku());
            // The icon is always filled on bind, which matches isWishlist starting true.
            setWishlisted(true);

            // With a special price, for example sp "499" and price "599", the main price shows 499
            // and the second view shows 599 struck through. The strike flag is only OR-ed in,
            // never cleared, but the else branch hides that view.
            if (data.getProductSpPrice() != null) {
                tv_product_price.setText(data.getProductSpPrice());

                tv_product_sp_price.setPaintFlags(tv_product_sp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                tv_product_sp_price.setText(data.getProductPrice());

                tv_product_sp_price.setVisibility(View.VISIBLE);
            } else {
                tv_product_price.setText(data.getProductPrice());
                tv_product_sp_price.setVisibility(View.GONE);
            }

            if (data.getProductOffer() != null) {
                // For example, an offer of "10%" is shown as "10% OFF".
                tv_offer.setText(data.getProductOffer() + " OFF");
                tv_offer.setVisibility(View.VISIBLE);
            } else {
                tv_offer.setVisibility(View.GONE);
            }
            // These defaults are restored before the stock check so that a recycled row does not
            // keep an earlier out-of-stock state.
            tv_out_of_stock.setVisibility(View.GONE);
            layout_tools.setVisibility(View.VISIBLE);
            if (data.getProductType().equalsIgnoreCase("simple")) {
                // Only simple products with a stock of 0 show the out-of-stock label and hide the
                // tools row.
                if (data.getStockQty() == 0) {

                    tv_out_of_stock.setVisibility(View.VISIBLE);
                    layout_tools.setVisibility(View.GONE);
                }
            }
            // The image path is passed through GlideUtil.imgtohttp and loaded with the shared
            // request options.
            Glide.with(context).load(new GlideUtil().imgtohttp(data.getProductImage())).apply(GlideUtil.getMyOptions()).into(img_product);
        }

        private void callRemoveWishlist() {
            // The stored login token and the JSON body from getWishlistParams are sent
            // asynchronously. On Android, Retrofit delivers the callback on the main thread, so
            // views can be changed there.
            Call<WishList> call = new WebClient().getService().removeWishlist(new PreferencesManager(context).getString("login_token"), getWishlistParams());
            call.enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {
                    // WishList.isSuccess judges the reply body, with the context passed in.
                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = false;
                        // The item is removed from the data before the notify call, so
                        // getItemCount already matches what RecyclerView is told.
                        products.getData().remove(getAdapterPosition());
                        notifyItemRemoved(getAdapterPosition());
                        ((WishlistActivity) context).onRefresh();
                        setWishlisted(false);
                        Log.e("wish", "g" + response.body().getData().getItemsCount());
                        // The item count returned by the server is saved under "wish_quantity"
                        // before BaseActivity is asked to update the badge.
                        new PreferencesManager(context).setString("wish_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setWishBadgeCount();
                    } else {
                        // A non-success reply restores the filled icon and isWishlist, so the next
                        // tap tries the removal again.
                        isWishlist = true;
                        setWishlisted(true);
                    }
                }

                @Override
                public void onFailure(Call<WishList> call, Throwable t) {

                }
            });
        }

        /**
         * This mirrors the removal call but uses addWishlist. The icon and flag follow the result,
         * and then the whole list is redrawn.
         */
        private void callAddWishlist() {
            Call<WishList> call = new WebClient().getService().addWishlist(new PreferencesManager(context).getString("login_token"), getWishlistParams());
            call.enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {
                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = true;
                        setWishlisted(true);
                    } else {
                        isWishlist = false;
                        setWishlisted(false);
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<WishList> call, Throwable t) {

                }
            });
        }

        /**
         * The body is {"customer_id": stored cus_id, "product_id": id of the item at the current
         * position}, so it must be built while the holder is still bound to a position.
         */
        private JsonObject getWishlistParams() {
            JsonObject gsonObject = new JsonObject();
            gsonObject.addProperty("customer_id", new PreferencesManager(context).getString("cus_id"));
            gsonObject.addProperty("product_id", products.getData().get(getAdapterPosition()).getProductId());
            return gsonObject;
        }

    }
}
