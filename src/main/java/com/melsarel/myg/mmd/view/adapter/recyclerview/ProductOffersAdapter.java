/*
 * Shows offer products from a ProductOffers response, one row per entry of getData(), with name,
 * price, struck-through regular price, offer badge, image and wishlist icon. onCreateViewHolder
 * picks the row layout, and bind fills it from the entry at that position. The click handlers look
 * the product up again by getAdapterPosition in the shared products list. Cart and wishlist
 * actions need a stored login_stat of "1" and otherwise open RegistrationActivity. For products
 * whose type is not "simple", they open DetailActivity instead. Add-to-cart and wishlist requests
 * go through WebClient with Retrofit enqueue, and their callbacks update stored counts and the
 * badges on BaseActivity.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melsarel.myg.mmd.pojo.ProductOffers;
import com.melsarel.myg.mmd.pojo.WishList;
import com.melsarel.myg.mmd.view.activity.DetailActivity;
import com.melsarel.myg.mmd.view.activity.RegistrationActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists offer products. isLatest selects the "latest" layout with alternating child order, and limited
 * caps the row count at 4.
 */
public class ProductOffersAdapter extends RecyclerView.Adapter<ProductOffersAdapter.ViewHolder> {
    /**
     * Used for inflation, Glide, preferences and starting activities. The cart and wishlist paths
     * cast it to BaseActivity, so it has to be one when those actions run.
     */
    private Context context;
    /**
     * Rows read from this at bind time and again at click time, so the entry a click acts on is
     * whatever sits at that position when the click happens.
     */
    public ProductOffers products;
    /**
     * Anchor view for the Snackbars in callAddCart. It holds the parent of the most recently
     * created holder.
     */
    private View v;
    boolean isLatest;
    boolean limited;

    public ProductOffersAdapter(Context context, ProductOffers products, boolean isLatest, boolean limited) {
        this.context = context;
        this.products = products;
        this.isLatest = isLatest;
        this.limited = limited;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The RecyclerView passed in becomes the Snackbar anchor for every row's cart result.
        v = parent;

        // tv_product_sku is optional and written only when isLatest is false, so row_product_list_item
        // has to contain it.
        if (isLatest) {
            return new ProductOffersAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_latest_list_item, parent, false));
        }

        return new ProductOffersAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_product_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(products.getData().get(position));

    }


    @Override
    public int getItemCount() {
        // With limited, at most 4 rows are shown. For example, 10 products give 4 rows and 3
        // products give 3 rows.
        if (limited) {
            if (products.getData().size() >= 4)
                return 4;
            else
                return products.getData().size();
        } else {
            return products.getData().size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_product_sp_price)
        TextView tv_product_sp_price;
        @Nullable
        @BindView(R.id.tv_product_sku)
        TextView tv_product_sku;
        @BindView(R.id.tv_offer)
        TextView tv_offer;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.img_add_wishlist)
        ImageView img_add_wishlist;

        /**
         * Current wishlist state of the shown product. bind sets it from the data, and the
         * wishlist callbacks set it from the server result. onClickWishlist reads it to choose
         * between add and remove.
         */
        boolean isWishlist = false;
        /**
         * Whether swapViewPostion last put the second child first.
         */
        boolean swapped = false;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ProductOffers.Data data) {

            // The latest layout only reorders its children. The SKU text is written only for the
            // other layout.
            if (isLatest) {
                swapViewPostion();
            } else {
                tv_product_sku.setText("SKU: " + data.getProductSku());
            }

            tv_product_name.setText(data.getProductName());

            // With a special price, the main price view shows the special price and the second
            // view shows the regular price struck through. For example, a price of 100 and a
            // special price of 80 show 80 next to a struck-out 100.
            if (data.getProductSpPrice() != null) {
                tv_product_price.setText(data.getProductSpPrice());
                // OR-ing the flag keeps the view's other paint flags. When there is no special
                // price, the view is hidden instead.
                tv_product_sp_price.setPaintFlags(tv_product_sp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_product_sp_price.setText(data.getProductPrice());
                tv_product_sp_price.setVisibility(View.VISIBLE);
            } else {
                tv_product_price.setText(data.getProductPrice());
                tv_product_sp_price.setVisibility(View.GONE);
            }

            // An offer value X appears as "X OFF". Without an offer, the badge is hidden, so a
            // recycled row does not keep an earlier badge.
            if (data.getProductOffer() != null) {
                tv_offer.setText(data.getProductOffer() + " OFF");
                tv_offer.setVisibility(View.VISIBLE);
            } else {
                tv_offer.setVisibility(View.GONE);
            }

            if (data.getProductWishlisted()) {
                isWishlist = true;
                setWishlisted(true);
            } else {
                isWishlist = false;
                setWishlisted(false);
            }

            // The image path is converted by GlideUtil.imgtohttp and loaded with the shared
            // options. Glide replaces any earlier load on the same ImageView when a row is
            // recycled.
            Glide.with(context)
                    .load(new GlideUtil().imgtohttp(data.getProductImage()))
                    .apply(GlideUtil.getMyOptions())
                    .into(img_product);
        }

        // Alternates the order of the two child views on even and odd rows
        private void swapViewPostion() {
            LinearLayout rootLayout = (LinearLayout) itemView;
            // Even positions put the second child first and odd positions restore the layout
            // order. viewAt0 and viewAt1 are the children in layout order, read through swapped,
            // so a recycled row that was swapped returns to normal. Position 0 gives
            // [child1, child0], and position 1 gives [child0, child1].
            // This expects the root to be a LinearLayout with two children.
            if (getAdapterPosition() % 2 == 0) {
                View viewAt0 = rootLayout.getChildAt(swapped ? 1 : 0);
                View viewAt1 = rootLayout.getChildAt(swapped ? 0 : 1);
                // Both children are detached before they are re-added, because a view that still
                // has a parent cannot be added again.
                rootLayout.removeAllViews();
                rootLayout.addView(viewAt1);
                rootLayout.addView(viewAt0);
                swapped = true;
            } else {
                View viewAt0 = rootLayout.getChildAt(swapped ? 1 : 0);
                View viewAt1 = rootLayout.getChildAt(swapped ? 0 : 1);
                rootLayout.removeAllViews();
                rootLayout.addView(viewAt0);
                rootLayout.addView(viewAt1);
                swapped = false;
            }
        }

        /**
         * Opens DetailActivity with the product id under "prod_id". onClickAdd and onClickWishlist
         * also fall back to this for products that are not of the "simple" type.
         */
        @OnClick({R.id.layout_root})
        public void onClick() {
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("prod_id", products.getData().get(getAdapterPosition()).getProductId());
            context.startActivity(intent);
        }

        @OnClick({R.id.img_cart})
        public void onClickAdd() {
            if (isLoggedIn(context)) {

                // Only a type equal to "simple", ignoring case, is added straight to the cart.
                // Every other type goes to the detail screen.
                if (products.getData().get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                    callAddCart();
                } else {
                    onClick();
                }

            } else {
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }
        }

        /**
         * Logged in means the stored login_stat string is exactly "1". Any other value counts as
         * logged out.
         */
        public boolean isLoggedIn(Context context) {
            Log.v("responce", "login status: " + new PreferencesManager(context).getString("login_stat"));

            if (new PreferencesManager(context)
                    .getString("login_stat")
                    .equals("1")
                ) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Shows the loading dialog and sends the customer id, a Bearer token and a {"sku", "qty"}
         * body. Both callbacks hide the dialog before doing anything else.
         */
        private void callAddCart() {
            ((BaseActivity) context).showLoadingDialog();
            new WebClient().getService().addToCart(
                    new PreferencesManager(context).getString("cus_id"),
                    "Bearer " + new PreferencesManager(context).getString("login_token"),
                    getParams()
            ).enqueue(new Callback<AddCart>() {
                @Override
                public void onResponse(Call<AddCart> call, Response<AddCart> response) {
                    ((BaseActivity) context).hideLoadingDialog();

                    // On success, the returned items count is stored as cart_quantity before
                    // setCartBadgeCount, so the badge can show the new count.
                    if (AddCart.isSuccess(context, response.body())) {
                        new PreferencesManager(context).setString("cart_quantity", response.body().getData().getItemsCount());

                        ((BaseActivity) context).setCartBadgeCount();
                        Toast.makeText(context, "added to cart", Toast.LENGTH_SHORT).show();

                    } else {
                        // Retrofit gives a null body for a non-2xx response. The getError call
                        // then throws, and the generic message is shown instead.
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
                    // Transport failures such as no network end here with a generic message.
                    Snackbar.make(v, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
                }
            });
        }

        /**
         * The cart request always asks for quantity 1 of this row's SKU.
         */
        private JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty("sku", products.getData().get(getAdapterPosition()).getProductSku());
            jsonObject.addProperty("qty", 1);
            return jsonObject;
        }

        /**
         * For simple products, the icon flips at once, before the request. The response callback
         * then sets the final icon and isWishlist from the server result.
         */
        @OnClick({R.id.img_add_wishlist})
        public void onClickWishlist() {
            if (isLoggedIn(context)) {
                if (products.getData().get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {

                    // isWishlist itself changes only in the response callbacks, not here.
                    if (isWishlist) {
                        Log.v("responce", "removed wishlist, pos: " + getAdapterPosition());
                        this.setWishlisted(false);
                        callRemoveWishlist();
                    } else {
                        Log.v("responce", "added wishlist, pos: " + getAdapterPosition());
                        this.setWishlisted(true);
                        callAddWishlist();
                    }
                } else {
                    onClick();
                }
                }else{
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }
        }

        /**
         * Changes only the icon. Callers set isWishlist themselves.
         */
        private void setWishlisted(boolean wishlisted) {

            if (wishlisted) {
                img_add_wishlist.setImageResource(R.drawable.wishlist_fill);
            } else {
                img_add_wishlist.setImageResource(R.drawable.wishlist);
            }
        }

        /**
         * Asks the server to remove this row's product. On success, it clears the flag, stores the
         * new wish_quantity and refreshes the badge. On a rejected response, it restores the
         * filled icon.
         */
        private void callRemoveWishlist() {
            new WebClient().getService().removeWishlist(
                    new PreferencesManager(context).getString("login_token"),
                    getWishlistParams()
            ).enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {

                    // WishList.isSuccess decides the outcome from the parsed body. Only a success
                    // reads getData().getItemsCount().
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

        /**
         * Mirror of callRemoveWishlist. On success, the product is marked wishlisted and the count
         * and badge are updated. On a rejected response, the empty icon is restored.
         */
        private void callAddWishlist() {
            new WebClient().getService().addWishlist(
                    new PreferencesManager(context).getString("login_token"),
                    getWishlistParams()
            ).enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {

                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = true;
                        setWishlisted(true);
                        new PreferencesManager(context).setString("wish_quantity", response.body().getData().getItemsCount());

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
         * The body carries the stored cus_id as customer_id and this row's product id, both read
         * when the request is built.
         */
        private JsonObject getWishlistParams() {
            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty("customer_id", new PreferencesManager(context).getString("cus_id"));
            jsonObject.addProperty("product_id", products.getData().get(getAdapterPosition()).getProductId());

            return jsonObject;
        }
    }

}
