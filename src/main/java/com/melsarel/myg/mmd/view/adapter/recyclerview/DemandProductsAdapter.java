/*
 * Shows the products of a ProductDemand as rows with name, prices, offer, description, rating,
 * image and a cart control, and keeps each row's cart quantity in step with the server. Binding
 * reads the quantity from the local cart DB. Tapping Add posts an add-to-cart request; on success,
 * it reloads the server cart into the DB and preferences, which supply the cart id and item id
 * that later plus-button updates send. Requests read cus_id and login_token from
 * PreferencesManager. The add and update calls cast context to BaseActivity for the loading
 * dialog.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.utils.MakeLog;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.db.adapter.CartDBAdapter;
import com.melsarel.myg.mmd.db.schema.CartDB;
import com.melsarel.myg.mmd.pojo.AddCart;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.ProductDemand;
import com.melsarel.myg.mmd.pojo.ViewCart;
import com.melsarel.myg.mmd.view.activity.DetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemandProductsAdapter extends RecyclerView.Adapter<DemandProductsAdapter.ViewHolder> {
    /**
     * Every lookup by adapter position reads this object's data list, so the list must stay
     * aligned with the rows shown.
     */
    public ProductDemand products;
    private Context context;
    /**
     * Set from the last parent passed to onCreateViewHolder and used as the Snackbar anchor for
     * every row's messages.
     */
    private View parentView;
    /**
     * Answers quantity and item-id lookups by product id from the local cart table.
     */
    private CartDBAdapter cartDbAdapter;

    public DemandProductsAdapter(Context context, ProductDemand demand) {
        this.context = context;
        this.products = demand;
        this.cartDbAdapter = new CartDBAdapter(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(products.getData().get(i));
    }

    @Override
    public int getItemCount() {
        return products.getData().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentView = parent;
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_product_list_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_product_sp_price)
        TextView tv_product_sp_price;
        @BindView(R.id.tv_out_of_stock)
        TextView tv_out_of_stock;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.btn_add)
        Button btn_add;
        @BindView(R.id.cart_counter)
        LinearLayout cart_counter;
        @BindView(R.id.tv_item_count)
        TextView tv_item_count;
        @BindView(R.id.tv_offer)
        TextView tv_offer;
        @BindView(R.id.tv_product_short_decription)
        TextView tv_product_short_decription;

        /**
         * Quantity shown for this row. Bind sets it from the cart DB, or to 0 when that reports
         * "0". The callbacks change it only after the server reports success.
         */
        int count = 0;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.layout_root)
        public void onClick() {
            Intent intent = new Intent(context, DetailActivity.class);
            // getAdapterPosition gives the row's current position, so the product id matches the
            // row even after the list shifts.
            intent.putExtra("prod_id", products.getData().get(getAdapterPosition()).getProductId());
            context.startActivity(intent);
        }

        @OnClick(R.id.btn_add)
        public void onClickAdd() {
            // The label shows 1 before the request, but count itself rises only in the success
            // callback.
            tv_item_count.setText("1");
            callAddCart();
        }

        @OnClick(R.id.img_add_cart)
        public void onClickAddCart() {
            int stock_qty = products.getData().get(getAdapterPosition()).getStockQty();
            // Example: stock 5 and count 4 sends qty 5; with count 5 the out-of-stock Snackbar
            // shows and nothing is sent.
            if (stock_qty > count) {

                // The label is reset to the current count here; the success callback raises it.
                tv_item_count.setText(String.valueOf(count));
                callUpdateCart(1);

            } else {
                Snackbar.make(parentView, R.string.error_message_out_of_stock, Snackbar.LENGTH_LONG).show();
            }
        }

        public void addToCartDB() {
        }

        private void callAddCart() {
            ((BaseActivity) context).showLoadingDialog();
            // The add call sends the customer id and a Bearer-prefixed token from preferences,
            // with the sku body from getParams.
            new WebClient().getService().addToCart(new PreferencesManager(context).getString("cus_id"),
                    "Bearer " + new PreferencesManager(context).getString("login_token"),
                    getParams()).enqueue(new Callback<AddCart>() {
                @Override
                public void onResponse(Call<AddCart> call, Response<AddCart> response) {
                    ((BaseActivity) context).hideLoadingDialog();
                    if (AddCart.isSuccess(context, response.body())) {
                        // On success the Add button gives way to the counter, and count goes from
                        // 0 to 1 for a row that bind left empty.
                        btn_add.setVisibility(View.GONE);
                        cart_counter.setVisibility(View.VISIBLE);
                        count++;
                        tv_item_count.setText(String.valueOf(count));
                        // The server's item total is stored under cart_quantity before the cart is
                        // reloaded.
                        new PreferencesManager(context).setString("cart_quantity", response.body().getData().getItemsCount());
                        addToCartDB();
                        // Reloading the cart fills the local DB with item ids, which
                        // getUpdateCartParams needs for later plus taps on this row.
                        callViewCart();
                        ((BaseActivity) context).setCartBadgeCount();
                    } else {
                        // A null body makes getError throw, and the catch then shows the generic
                        // message instead.
                        try {
                            Snackbar.make(parentView, response.body().getError(), Snackbar.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Snackbar.make(parentView, R.string.error_message_our_bad, Snackbar.LENGTH_LONG).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<AddCart> call, Throwable t) {
                    ((BaseActivity) context).hideLoadingDialog();
                    // A network or parse failure only hides the dialog and shows a message; the
                    // row's state is unchanged.
                    Snackbar.make(parentView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();

                }
            });
        }

        /**
         * Fetches the server cart without a loading dialog; here it runs after a successful add.
         */
        public void callViewCart() {
            new WebClient().getService().viewCartItems(new PreferencesManager(context).getString("cus_id"), new PreferencesManager(context).getString("login_token")).enqueue(new Callback<ViewCart>() {
                @Override
                public void onResponse(Call<ViewCart> call, Response<ViewCart> response) {
                    if (ViewCart.isSuccess(context, response.body())) {
                        // The local cart DB is refilled from the server's cart, so update requests
                        // find each line's item id. cart_quantity and cart_id are stored only when
                        // the response has an item count.
                        new CartDB(context).addBulk(response.body().getData());
                        if (response.body().getMetaInfo().getItems_count() != null) {
                            new PreferencesManager(context).setString("cart_quantity", response.body().getMetaInfo().getItems_count());
                            new PreferencesManager(context).setString("cart_id", response.body().getMetaInfo().getCartId());
                            ((BaseActivity) context).setCartBadgeCount();

                        }
                    }

                }

                @Override
                public void onFailure(Call<ViewCart> call, Throwable t) {
                    // A failed reload is only logged, leaving the local DB and preferences as they
                    // were.
                    MakeLog.d("detail load cart failed: " + t.getMessage());
                }
            });
        }

        /**
         * Add always requests a single unit of the row's sku; larger quantities go through the
         * update call.
         */
        private JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sku", products.getData().get(getAdapterPosition()).getProductSku());
            jsonObject.addProperty("qty", 1);
            return jsonObject;
        }

        private void callUpdateCart(int type) {
            ((BaseActivity) context).showLoadingDialog();
            // Only the login token and the update body are sent here.
            new WebClient().getService().updateCartItem(new PreferencesManager(context).getString("login_token"), getUpdateCartParams(type)).enqueue(new Callback<Generic>() {
                @Override
                public void onResponse(Call<Generic> call, Response<Generic> response) {
                    ((BaseActivity) context).hideLoadingDialog();
                    if (Generic.isSuccess(context, response.body())) {
                        // type 0 lowers count and type 1 raises it by one after success; this
                        // class only calls it with 1.
                        if (type == 0) {
                            count--;
                        } else if (type == 1) {
                            count++;
                        }
                        ((BaseActivity) context).setCartBadgeCount();
                        // The badge and label follow the change the server accepted, not the tap.
                        tv_item_count.setText(String.valueOf(count));
                        addToCartDB();
                    } else {
                        // A null body falls back to the generic error text.
                        Snackbar.make(parentView, response.body() != null ? response.body().getError() : context.getString(R.string.error_message_our_bad), Snackbar.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<Generic> call, Throwable t) {
                    ((BaseActivity) context).hideLoadingDialog();
                    Snackbar.make(parentView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();

                }
            });
        }

        /**
         * Builds the requested new total, not a delta: count 3 with type 1 gives qty 4, type 0
         * gives 2, and any other type sends 1.
         */
        private JsonObject getUpdateCartParams(int type) {
            int qty = 1;
            if (type == 0) {
                qty = count - 1;
            } else if (type == 1) {
                qty = count + 1;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("cart_id", new PreferencesManager(context).getString("cart_id"));
            // itemid is 0 when the cart DB has no line for this product, for example if the reload
            // after an add failed.
            if (cartDbAdapter.getItemIdOfProduct(products.getData().get(getAdapterPosition()).getProductId()) == null) {
                jsonObject.addProperty("itemid", 0);
            } else {
                jsonObject.addProperty("itemid", cartDbAdapter.getItemIdOfProduct(products.getData().get(getAdapterPosition()).getProductId()));
            }
            jsonObject.addProperty("qty", qty);
            return jsonObject;
        }

        public void bind(final ProductDemand.Data product) {

            tv_product_name.setText(product.getProductName());
            // With a special price, the main field shows the special price and the second field
            // shows the regular price struck through; otherwise the second field is hidden.
            if (product.getProductSpPrice() != null) {
                tv_product_price.setText(product.getProductSpPrice());
                // The strike flag is ORed in and never removed. Recycled rows are unaffected
                // because the field is hidden whenever no special price exists.
                tv_product_sp_price.setPaintFlags(tv_product_sp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_product_sp_price.setText(product.getProductPrice());
                tv_product_sp_price.setVisibility(View.VISIBLE);
            } else {
                tv_product_price.setText(product.getProductPrice());
                tv_product_sp_price.setVisibility(View.GONE);
            }
            if (product.getProductOffer() != null) {
                // The offer text gets an " OFF" suffix, so "10%" shows as "10% OFF".
                tv_offer.setText(product.getProductOffer() + " OFF");
                tv_offer.setVisibility(View.VISIBLE);
            } else {
                tv_offer.setVisibility(View.GONE);
            }
            if (product.getProductShortDescription() != null) {
                tv_product_short_decription.setText(product.getProductShortDescription());
                tv_product_short_decription.setVisibility(View.VISIBLE);
            } else {
                tv_product_short_decription.setVisibility(View.GONE);
            }


            // Any quantity other than "0" is shown and parsed into count. For example, "3" hides
            // Add, shows the counter and sets count to 3.
            if (!"0".equals(cartDbAdapter.getQtyOfProduct(product.getProductId()))) {
                String qty = cartDbAdapter.getQtyOfProduct(product.getProductId());
                Log.d("test", qty);
                tv_item_count.setText(qty);
                btn_add.setVisibility(View.GONE);
                count = Integer.valueOf(qty);
                cart_counter.setVisibility(View.VISIBLE);
            } else {
                btn_add.setVisibility(View.VISIBLE);
                count = 0;
                cart_counter.setVisibility(View.GONE);
            }
            // This check runs after the cart branch, so a zero-stock product hides both Add and
            // the counter whatever the DB says.
            if (product.getStockQty() == 0) {
                tv_out_of_stock.setVisibility(View.VISIBLE);
                btn_add.setVisibility(View.GONE);
                cart_counter.setVisibility(View.GONE);
            } else {
                tv_out_of_stock.setVisibility(View.GONE);
            }

            // The rating arrives as a string and is parsed to a float for the bar.
            ratingBar.setRating(Float.parseFloat(product.getProductRating()));
            Glide.with(context).load(new GlideUtil().imgtohttp(product.getProductImage())).apply(GlideUtil.getMyOptions()).into(img_product);
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            // Layer 2 of a RatingBar's progress drawable holds the filled stars, so only those are
            // tinted with colorNeutral.
            stars.getDrawable(2).setColorFilter(ContextCompat.getColor(context, R.color.colorNeutral), PorterDuff.Mode.SRC_ATOP);

        }
    }
}
