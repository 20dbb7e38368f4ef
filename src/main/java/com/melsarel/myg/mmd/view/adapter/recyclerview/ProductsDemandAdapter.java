/*
 * Shows ProductDemand entries as grid or list cells and lets the user open a product, add it to
 * the cart or toggle it in the wishlist. onCreateViewHolder picks the layout from isGrid, and
 * onBindViewHolder hands the entry at each position to ViewHolder.bind, which sets text, prices,
 * offer, stock state, the wishlist icon and the image. Click handlers in the inner ViewHolder read
 * the current entry through getAdapterPosition and check the stored login flag. They then open
 * RegistrationActivity or DetailActivity, or send a Retrofit request. The context must be a
 * BaseActivity, because the cart and wishlist callbacks cast it to show dialogs and refresh badge
 * counts.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.melsarel.myg.mmd.pojo.ProductDemand;
import com.melsarel.myg.mmd.pojo.WishList;
import com.melsarel.myg.mmd.view.activity.DetailActivity;
import com.melsarel.myg.mmd.view.activity.RegistrationActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsDemandAdapter extends RecyclerView.Adapter<ProductsDemandAdapter.ViewHolder> {
    /**
     * Read live on each bind and click; positions index straight into its data list.
     */
    public ProductDemand products;
    // true: grid layout, false: list layout
    boolean isGrid;
    private Context context;
    /**
     * Overwritten with the parent on every onCreateViewHolder call; the cart callbacks use it as
     * the anchor view for their Snackbars.
     */
    private View v;

    public ProductsDemandAdapter(Context context, ProductDemand products, boolean isGrid) {
        this.context = context;
        this.products = products;
        this.isGrid = isGrid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        v = parent;
        // The list layout must contain tv_product_sku, because bind sets it whenever isGrid is
        // false.
        if (isGrid)
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_featured, parent, false));
        else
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.tv_offer)
        TextView tv_offer;
        @Nullable
        @BindView(R.id.tv_out_of_stock)
        TextView tv_out_of_stock;
        @Nullable
        @BindView(R.id.layout_tools)
        ViewGroup layout_tools;
        @Nullable
        @BindView(R.id.tv_product_sku)
        TextView tv_product_sku;
        @BindView(R.id.img_add_wishlist)
        ImageView img_add_wishlist;
        @BindView(R.id.tv_product_sp_price)
        TextView tv_product_sp_price;
        boolean isWishlist = false;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.layout_root)
        public void onClick() {
            Intent intent = new Intent(context, DetailActivity.class);
            // Uses the current adapter position, so the product opened matches the one bound to
            // this cell.
            intent.putExtra("prod_id", products.getData().get(getAdapterPosition()).getProductId());
            context.startActivity(intent);
        }
        @OnClick(R.id.img_cart)
        public void onClickAdd() {
            // Only products whose type is "simple", compared ignoring case, go straight to the
            // cart; any other type opens the detail screen instead. A user who is not logged in is
            // sent to registration first.
            if (isLoggedIn(context)) {
                if (products.getData().get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                    callAddCart();
                } else
                    onClick();
            } else {
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }

        }
        /**
         * Logged in means the stored login_stat string equals "1"; any other value, such as "0",
         * counts as logged out.
         */
        public boolean isLoggedIn(Context context) {
            Log.v("responce", "login status: " + new PreferencesManager(context).getString("login_stat"));
            if ((new PreferencesManager(context).getString("login_stat").equals("1"))) {
                return true;
            }
            return false;
        }
        private void callAddCart() {
            ((BaseActivity) context).showLoadingDialog();
            // Sends the stored customer id, the login token with a "Bearer " prefix, and the body
            // from getParams; the loading dialog shown just before it is hidden in both callbacks.
            Call<AddCart> addCartCall = new WebClient()
                    .getService()
                    .addToCart(new PreferencesManager(context).getString("cus_id"),
                            "Bearer " + new PreferencesManager(context).getString("login_token"),
                            getParams());
            addCartCall.enqueue(new Callback<AddCart>() {
                @Override
                public void onResponse(Call<AddCart> call, Response<AddCart> response) {
                    ((BaseActivity) context).hideLoadingDialog();
                    // On success, the item count from the response is stored under cart_quantity,
                    // and only then is setCartBadgeCount called.
                    if (AddCart.isSuccess(context, response.body())) {
                        new PreferencesManager(context).setString("cart_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setCartBadgeCount();
                        Toast.makeText(context, "added to cart", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any exception while building the error Snackbar, such as one caused by a
                        // missing body, falls back to the error_message_our_bad text.
                        try {
                            Snackbar.make(v, response.body().getError(), Snackbar.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Snackbar.make(v, R.string.error_message_our_bad, Snackbar.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddCart> call, Throwable t) {
                    ((BaseActivity) context).hideLoadingDialog();
                    Snackbar.make(v, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();

                }
            });

        }

        /**
         * Body sent to addToCart: the current entry's sku with qty fixed at 1, for example
         * {"sku":"ABC","qty":1}.
         */
        private JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sku", products.getData().get(getAdapterPosition()).getProductSku());
            jsonObject.addProperty("qty", 1);
            return jsonObject;
        }

        @OnClick(R.id.img_add_wishlist)
        public void onClickWishlist() {
            if (isLoggedIn(context)) {
                if (products.getData().get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                    // The icon is flipped right away, before the server replies; the callbacks
                    // later set isWishlist and the icon to the server's outcome.
                    if (isWishlist) {
                        Log.v("responce", "removed wishlist, pos: " + getAdapterPosition());
                        setWishlisted(false);
                        callRemoveWishlist();
                    } else {
                        Log.v("responce", "added wishlist, pos: " + getAdapterPosition());
                        setWishlisted(true);
                        callAddWishlist();
                    }
                } else
                    onClick();
            } else {
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }

        }

        /**
         * Changes only the icon; isWishlist is tracked separately by the callers.
         */
        private void setWishlisted(boolean wishlisted) {
            if (wishlisted)
                img_add_wishlist.setImageResource(R.drawable.wishlist_fill);
            else
                img_add_wishlist.setImageResource(R.drawable.wishlist);
        }

        private void callRemoveWishlist() {
            // Unlike the cart request, the token here is sent without a "Bearer " prefix, and no
            // loading dialog is shown.
            Call<WishList> removeWishlistCall = new WebClient()
                    .getService()
                    .removeWishlist(new PreferencesManager(context).getString("login_token"), getWishlistParams()
                    );
            removeWishlistCall.enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {
                    // On success the flag and icon stay unwishlisted and wish_quantity takes the
                    // server's count. A non-success reply reverts both to wishlisted, undoing the
                    // early change made in onClickWishlist.
                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = false;
                        setWishlisted(false);
                        new PreferencesManager(context).setString("wish_quantity",
                                response.body().getData().getItemsCount());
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

        private void callAddWishlist() {
            Call<WishList> addWishlistCall = new WebClient()
                    .getService()
                    .addWishlist(new PreferencesManager(context).getString("login_token"), getWishlistParams()
                    );
            addWishlistCall.enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {
                    // Mirrors the removal callback: success confirms the wishlisted state and
                    // stores the new count, and any other reply reverts the flag and icon to
                    // unwishlisted.
                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = true;
                        setWishlisted(true);
                        new PreferencesManager(context).setString("wish_quantity",
                                response.body().getData().getItemsCount());
                        ((BaseActivity) context).setWishBadgeCount();
                    } else {
                        isWishlist = false;
                        setWishlisted(false);
                    }

                }

                @Override
                public void onFailure(Call<WishList> call, Throwable t) {

                }
            });
        }

        /**
         * Body shared by both wishlist requests: the stored customer id plus the product id of the
         * current entry.
         */
        private JsonObject getWishlistParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("customer_id", new PreferencesManager(context).getString("cus_id"));
            jsonObject.addProperty("product_id", products.getData().get(getAdapterPosition()).getProductId());
            return jsonObject;
        }

        public void bind(ProductDemand.Data data) {
            // tv_product_sku is optional and null in a layout without it, so it is set only in
            // list mode.
            if (!isGrid)
                tv_product_sku.setText("SKU: " + data.getProductSku());

            tv_product_name.setText(data.getProductName());
            // With a special price, tv_product_price shows it and tv_product_sp_price shows the
            // regular price struck through; a special "80" with a regular "100" shows 80 beside a
            // struck-out 100. Without one, only the regular price shows.
            if (data.getProductSpPrice() != null) {
                tv_product_price.setText(data.getProductSpPrice());
                // the regular price is shown struck through next to the special price
                tv_product_sp_price.setPaintFlags(tv_product_sp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_product_sp_price.setText(data.getProductPrice());
                tv_product_sp_price.setVisibility(View.VISIBLE);
            } else {
                tv_product_price.setText(data.getProductPrice());
                tv_product_sp_price.setVisibility(View.GONE);
            }
            if (data.getProductOffer() != null) {
                // An offer of "20%" is shown as "20% OFF"; a null offer hides the view.
                tv_offer.setText(data.getProductOffer() + " OFF");
                tv_offer.setVisibility(View.VISIBLE);
            } else
                tv_offer.setVisibility(View.GONE);
            // Stock is checked only for type "simple", matched case-sensitively here, unlike in
            // the click handlers. Zero stock hides layout_tools and shows the out-of-stock text.
            // Both @Nullable views are used without a null check, so both layouts must contain
            // them.
            if (data.getProductType().equals("simple")) {
                if (data.getStockQty() == 0) {
                    layout_tools.setVisibility(View.GONE);
                    tv_out_of_stock.setVisibility(View.VISIBLE);
                } else {
                    layout_tools.setVisibility(View.VISIBLE);
                    tv_out_of_stock.setVisibility(View.GONE);
                }
            } else {
                layout_tools.setVisibility(View.VISIBLE);
                tv_out_of_stock.setVisibility(View.GONE);
            }
            // The flag and the icon are both reset from the data on every bind, so a recycled
            // holder never keeps the previous product's wishlist state.
            isWishlist = data.getProductWishlisted();
            if (data.getProductWishlisted())
                setWishlisted(true);
            else
                setWishlisted(false);
            Glide.with(context)
                    .load(new GlideUtil().imgtohttp(data.getProductImage())).apply(GlideUtil.getMyOptions())
                    .into(img_product);
        }
    }
}
