/*
 * Shows a product list from a FilteredProducts response. Each row shows name, SKU, price, stock
 * state, short description and image, and offers taps for details, cart and wishlist. A row tap
 * opens DetailActivity with the product id. Cart and wishlist taps first check the login through
 * the hosting BaseActivity, then send the request for "simple" products and open the details for
 * other types. The asynchronous responses update stored counts and the activity's badges, and all
 * handlers find the product by the holder's current adapter position.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.melsarel.myg.mmd.pojo.AddCart;
import com.melsarel.myg.mmd.pojo.FilteredProducts;
import com.melsarel.myg.mmd.pojo.WishList;
import com.melsarel.myg.mmd.view.activity.DetailActivity;
import com.melsarel.myg.mmd.view.activity.RegistrationActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterProductsAdapter extends RecyclerView.Adapter<FilterProductsAdapter.ViewHolder> {
    private Context context;
    public FilteredProducts products;
    /**
     * The RecyclerView the rows are created in, used as the anchor for the cart Snackbars. It is
     * set in onCreateViewHolder, so it stays null until the first row exists.
     */
    private View v;

    public FilterProductsAdapter(Context context, FilteredProducts products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.v = parent;
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_product_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(products.getData().get(position));
    }

    @Override
    public int getItemCount() {
        return products.getData().size();
    }

    /**
     * Clears the list returned by products.getData() and redraws. getItemCount reads that same
     * list, so no rows remain.
     */
    public void clear() {
        products.getData().clear();
        notifyDataSetChanged();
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
        @BindView(R.id.img_add_wishlist)
        ImageView img_add_wishlist;
        @BindView(R.id.layout_tools)
        RelativeLayout layout_tools;
        @BindView(R.id.tv_product_short_decription)
        TextView tv_product_short_decription;
        /**
         * Belongs to the holder, not the product. bind resets it from the data, so after recycling
         * it matches the newly bound product.
         */
        boolean isWishlist = false;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final FilteredProducts.Data data) {
            tv_product_name.setText(data.getProductName());
            tv_product_sku.setText("SKU: " + data.getProductSku());

            // With a special price, tv_product_price shows the special price and
            // tv_product_sp_price shows the regular price struck through. For example, special
            // "90" and price "120" show 90 next to a struck 120.
            if (data.getProductSpPrice() != null) {
                tv_product_price.setText(data.getProductSpPrice());
                tv_product_sp_price.setPaintFlags(tv_product_sp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_product_sp_price.setText(data.getProductPrice());
                tv_product_sp_price.setVisibility(View.VISIBLE);
            } else {
                tv_product_price.setText(data.getProductPrice());
                tv_product_sp_price.setVisibility(View.GONE);
            }

            // The flag, which onClickWishlist reads, and the icon both follow the data here; the
            // wishlist call responses change them afterwards.
            isWishlist = data.getProductWishlisted();
            if (data.getProductWishlisted()) {
                setWishlisted(true);
            } else {
                setWishlisted(false);
            }

            // Only "simple" products can be out of stock. Other types always show the tools.
            if (data.getProductType().equalsIgnoreCase("simple")) {
                if (data.getStockQty() == 0) {
                    tv_out_of_stock.setVisibility(View.VISIBLE);
                    layout_tools.setVisibility(View.GONE);
                } else {
                    tv_out_of_stock.setVisibility(View.GONE);
                    layout_tools.setVisibility(View.VISIBLE);
                }
            } else {
                tv_out_of_stock.setVisibility(View.GONE);
                layout_tools.setVisibility(View.VISIBLE);
            }

            if (data.getProductShortDescription() != null) {
                tv_product_short_decription.setText(Html.fromHtml(data.getProductShortDescription()));
                tv_product_short_decription.setVisibility(View.VISIBLE);
            } else {
                // The text is cleared as well as hidden, so a recycled row keeps nothing of the
                // previous product's description.
                tv_product_short_decription.setText("");
                tv_product_short_decription.setVisibility(View.GONE);
            }

            // The image path goes through GlideUtil.imgtohttp before loading, using the shared
            // request options from GlideUtil.
            Glide.with(context).load(new GlideUtil().imgtohttp(data.getProductImage())).apply(GlideUtil.getMyOptions()).into(img_product);
        }

        @OnClick(R.id.layout_root)
        public void onClick() {
            // No position while the list is being cleared or updated; such a tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(context, DetailActivity.class);
            // The product is looked up at the current adapter position rather than the data
            // captured in bind, so it stays correct after rows above move.
            intent.putExtra("prod_id", products.getData().get(getAdapterPosition()).getProductId());
            context.startActivity(intent);
        }

        @OnClick(R.id.img_cart)
        public void onClickAdd() {
            Log.v("responce","add to cart clicked");
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The adapter's context must be a BaseActivity; any other Context makes this cast
            // throw ClassCastException.
            if (((BaseActivity) context).isLoggedIn(context)) {
                // Only simple products go straight to the cart; other types open the detail screen
                // through onClick.
                if (products.getData().get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                    callAddCart();
                } else
                    onClick();
            } else {
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }
        }

        @OnClick(R.id.img_add_wishlist)
        public void onClickWishlist() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (((BaseActivity) context).isLoggedIn(context)) {
                if (products.getData().get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                    // The icon flips at once, but isWishlist changes only in the response handler.
                    // That handler sets the icon and the flag together, undoing the flip when the
                    // server refuses.
                    if (isWishlist) {
                        Log.v("responce","removed wishlist, pos: " + getAdapterPosition());
                        setWishlisted(false);
                        callRemoveWishlist();
                    } else {
                        Log.v("responce","added wishlist, pos: " + getAdapterPosition());
                        setWishlisted(true);
                        callAddWishlist();
                    }
                } else
                    onClick();
            } else {
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }
        }

        private void callAddWishlist() {
            Call<WishList> call = new WebClient().getService().addWishlist(new PreferencesManager(context).getString("login_token"), getWishlistParams());
            call.enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {
                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = true;
                        setWishlisted(true);
                        // wish_quantity is overwritten with the server's item count, and the
                        // activity redraws its badge from that value.
                        new PreferencesManager(context).setString("wish_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setWishBadgeCount();
                    } else {
                        isWishlist = false;
                        setWishlisted(false);
                    }
                }

                // On failure nothing changes: the icon keeps the flipped state and isWishlist
                // keeps its old value, so the next tap sends the same request again.
                @Override
                public void onFailure(Call<WishList> call, Throwable t) {
                }
            });
        }

        private void callRemoveWishlist() {
            Call<WishList> call = new WebClient().getService().removeWishlist(new PreferencesManager(context).getString("login_token"), getWishlistParams());
            call.enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {
                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = false;
                        setWishlisted(false);
                        new PreferencesManager(context).setString("wish_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setWishBadgeCount();
                    } else {
                        isWishlist = true;
                        setWishlisted(true);
                    }
                }

                @Override
                public void onFailure(Call<WishList> call, Throwable t) {
                }
            });
        }

        private JsonObject getWishlistParams() {
            JsonObject object = new JsonObject();
            object.addProperty("customer_id", new PreferencesManager(context).getString("cus_id"));
            // The position is read when the request is built, that is, at the moment of the tap.
            object.addProperty("product_id", products.getData().get(getAdapterPosition()).getProductId());
            return object;
        }

        private void setWishlisted(boolean wishlisted) {
            if (wishlisted)
                img_add_wishlist.setImageResource(R.drawable.wishlist_fill);
            else
                img_add_wishlist.setImageResource(R.drawable.wishlist);
        }

        /**
         * The loading dialog shown here is hidden on every outcome: success, refusal and failure.
         */
        private void callAddCart() {
            ((BaseActivity) context).showLoadingDialog();

            // The cart call sends the token with a "Bearer " prefix, while the wishlist calls send
            // the stored token as is.
            Call<AddCart> call = new WebClient().getService().addToCart(new PreferencesManager(context).getString("cus_id"), "Bearer " + new PreferencesManager(context).getString("login_token"), getParams());
            call.enqueue(new Callback<AddCart>() {
                @Override
                public void onResponse(Call<AddCart> call, Response<AddCart> response) {
                    if (AddCart.isSuccess(context, response.body())) {
                        // cart_quantity is overwritten with the server's item count before the
                        // activity redraws its cart badge.
                        new PreferencesManager(context).setString("cart_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setCartBadgeCount();
                        ((BaseActivity) context).hideLoadingDialog();
                    } else {
                        ((BaseActivity) context).hideLoadingDialog();
                        // Shows the server's error text. If reading it throws, for example on a
                        // null body, a generic message is shown instead.
                        try {
                            Snackbar.make(v, response.body().getError(), Snackbar.LENGTH_LONG).show();
                        }catch (Exception ex){
                            Snackbar.make(v, R.string.error_message_our_bad, Snackbar.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddCart> call, Throwable t) {
                    ((BaseActivity) context).hideLoadingDialog();
                    // Network or parsing failures get a separate message from server refusals.
                    Snackbar.make(v, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
                }
            });
        }

        private JsonObject getParams() {
            JsonObject object = new JsonObject();
            object.addProperty("sku", products.getData().get(getAdapterPosition()).getProductSku());
            // Each cart tap adds a quantity of one of this SKU.
            object.addProperty("qty", 1);
            return object;
        }
    }
}
