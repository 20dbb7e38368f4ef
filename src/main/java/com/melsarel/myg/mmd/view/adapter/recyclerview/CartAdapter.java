/*
 * Shows the items of a ViewCart as cart rows and lets the user raise or lower an item's quantity,
 * delete it, or open its product page. Each row's ViewHolder keeps a local count seeded from the
 * item's quantity in bind. The plus and minus buttons send an update request asking for count plus
 * or minus one, and count changes only once the server reports success. A delete removes the item
 * from products' data list and notifies the adapter. The context must be a CartActivity, because
 * the holder casts it to show loading dialogs and refresh the cart badge; v anchors every
 * Snackbar.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.DeleteCart;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.ViewCart;
import com.melsarel.myg.mmd.view.activity.CartActivity;
import com.melsarel.myg.mmd.view.activity.DetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    /**
     * Shared with every holder; a successful delete removes from this list in place, so
     * getItemCount shrinks with it.
     */
    public ViewCart products;
    private Context context;
    /**
     * Parent RecyclerView captured in onCreateViewHolder and used as the Snackbar anchor by all
     * rows.
     */
    private  View v;

    /**
     * Called after each successful quantity update or delete so the owner can refresh the cart.
     */
    public reloadCart reloadCart;
    public CartAdapter(Context context, ViewCart products, reloadCart reloadCart) {
        this.context = context;
        this.products = products;
        this.reloadCart = reloadCart;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        v = parent;
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_cart_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes straight into the data list, so list order is row order.
        holder.bind(products.getData().get(position));
    }

    @Override
    public int getItemCount() {
        return products.getData().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        ImageView img_product;

        @BindView(R.id.tv_product_name)
        TextView tv_product_name;

        @BindView(R.id.tv_product_price)
        TextView tv_product_price;

        @BindView(R.id.tv_orginal_product_price)
        TextView tv_orginal_product_price;


        @BindView(R.id.tv_product_quantity)
        TextView tv_product_quantity;

        @BindView(R.id.cart_counter)
        LinearLayout cart_counter;

        @BindView(R.id.tv_item_count)
        TextView tv_item_count;

        @BindView(R.id.o_layout)
        LinearLayout o_layout;

        @BindView(R.id.layout_root)
        CardView layout_root;

        @BindView(R.id.preorder_percentage_txt)
        TextView preorder_percentage_txt;

        @BindView(R.id.preorder_date_txt)
        TextView preorder_date_txt;



        /**
         * Quantity shown in this row; bind seeds it and updateCounter changes it after a
         * successful update.
         */
        int count = 0;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.img_add_cart)
        public void onClickAddCart() {
            // Increase counter
            tv_item_count.setText("" + count);
            // Requests count + 1; the counter text above still shows the old count until the
            // server replies.
            callUpdateCart(1);

        }

        @OnClick(R.id.img_remove_cart)
        public void onClickRemoveCart() {
            // Shows the current count unchanged; any decrement happens in updateCounter.
            tv_item_count.setText("" + count);

            // Count 3 sends an update for qty 2, but count 1 deletes the item instead of asking
            // for qty 0.
            if (count > 1)
                callUpdateCart(0);
            else
                onClickDeleteItem();
        }
        /**
         * num 1 means add one and num 0 means remove one. The loading dialog is shown before the
         * request, and both callbacks hide it.
         */
        private void callUpdateCart(final int num) {
            ((CartActivity) context).showLoadingDialog();

            Call<Generic> call = new WebClient().getService().updateCartItem("Bearer " + new PreferencesManager(context).getString("login_token"), getUpdateCartParams(num));
            call.enqueue(new Callback<Generic>() {
                @Override
                public void onResponse(Call<Generic> call, Response<Generic> response) {
                    ((CartActivity) context).hideLoadingDialog();

                    // The row's count and the owner's reload change only here, so a rejected or
                    // failed request leaves the row as it was.
                    if (Generic.isSuccess(context, response.body())) {
                        updateCounter(num);
                        reloadCart.isReloaded();
                    } else {
                        // An error containing the out-of-stock phrase is replaced by a short fixed
                        // message. Any other error text is shown as sent; a reply without a body
                        // shows the general message.
                        if(response.body() != null && response.body().getError().contains("We don't have enough quantity")){
                            Snackbar.make(v, "Sorry, we don't have enough quantity", Snackbar.LENGTH_LONG).show();
                        }else {
                            Snackbar.make(v, response.body() != null ? response.body().getError() : context.getString(R.string.error_message_unable_to_process), Snackbar.LENGTH_LONG).show();

                        }
                    }
                }

                @Override
                public void onFailure(Call<Generic> call, Throwable t) {
                    ((CartActivity) context).hideLoadingDialog();
                    // Reached when no usable reply arrives at all; only the general error message
                    // is shown.
                    Snackbar.make(v, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
                }
            });
        }

        /**
         * num 0 decrements, num 1 increments, any other value only redisplays. Count 2 with num 1
         * becomes 3, then the cart badge is refreshed.
         */
        private void updateCounter(int num) {
            if (num == 0) {
                count--;
            } else if (num == 1) {
                count++;
            }
            tv_item_count.setText("" + count);
            ((CartActivity) context).setCartBadgeCount();
        }

        /**
         * Body for the update call: the cart_id stored in preferences, this row's cart item id,
         * and the absolute target qty.
         */
        private JsonObject getUpdateCartParams(int num) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("cart_id", new PreferencesManager(context).getString("cart_id"));
            // The position is read at click time, so it accounts for rows removed since this
            // holder was bound.
            jsonObject.addProperty("itemid", products.getData().get(getAdapterPosition()).getCartItemId());
            // Count 2 gives qty 1 for num 0 and 3 for num 1; any other num falls back to 1.
            int qty = 1;
            if (num == 0) {
                qty = count - 1;
            } else if (num == 1) {
                qty = count + 1;
            }
            jsonObject.addProperty("qty", qty);
            return jsonObject;
        }

        @OnClick(R.id.img_delete_item)
        public void onClickDeleteItem() {
            ((CartActivity) context).showLoadingDialog();

            // The dialog shown above is hidden by either callback in callDeleteItem.
            callDeleteItem();
        }

        private void callDeleteItem() {
            // Sends the customer id from preferences and the token, with a body built from the
            // cart id in products' meta info rather than the preference used by updates.
            Call<DeleteCart> call = new WebClient().getService().deleteCartItem(new PreferencesManager(context).getString("cus_id"), "Bearer " + new PreferencesManager(context.getApplicationContext()).getString("login_token"), getCartItemJSON());
            call.enqueue(new Callback<DeleteCart>() {
                @Override
                public void onResponse(Call<DeleteCart> call, Response<DeleteCart> response) {
                    ((CartActivity) context).hideLoadingDialog();
                    if (Generic.isSuccess(context, response.body())) {
                        // The row is removed only if success comes with this message text;
                        // otherwise the dialog is hidden and nothing else changes.
                        if (response.body().getData().getMessage().contains("Item succesfully removed")) {
                            // Stores the server's item count under cart_quantity before the badge
                            // is refreshed.
                            if (response.body().getMetaInfo() != null)
                                new PreferencesManager(context).setString("cart_quantity", response.body().getMetaInfo().getItemsCount());
                            ((CartActivity) context).setCartBadgeCount();
                            // Both calls run before the adapter is notified, so they read the same
                            // position; the list removal must come first so the count matches.
                            products.getData().remove(getAdapterPosition());
                            notifyItemRemoved(getAdapterPosition());
                            reloadCart.isReloaded();
                        }
                    } else {
                        // Shows the server's error text, or the general message when the reply has
                        // no body.
                        Snackbar.make(v, response.body() != null ? response.body().getError() : context.getString(R.string.error_message_unable_to_process), Snackbar.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<DeleteCart> call, Throwable t) {
                    ((CartActivity) context).hideLoadingDialog();
                    Snackbar.make(v, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
                }
            });
        }

        /**
         * cart_id comes from the loaded cart's meta info, item_id from this row's item.
         */
        private JsonObject getCartItemJSON() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("cart_id", products.getMetaInfo().getCartId());
            jsonObject.addProperty("item_id", products.getData().get(getAdapterPosition()).getCartItemId());
            return jsonObject;
        }

        /**
         * Fills the row from one cart item and seeds count, so plus and minus start from the
         * server's quantity.
         */
        public void bind(ViewCart.Data data) {
            tv_product_name.setText(data.getProdutName());
            tv_product_quantity.setText("x " + data.getQuantity());
            count = data.getQuantity();
            tv_item_count.setText(count + "");
            tv_product_price.setText(data.getProductPrice());
            // Virtual items hide the quantity counter and turn off clicks on the card; a null or
            // any other type shows the counter and allows clicks. Each branch sets both states, so
            // a recycled row never keeps the previous item's settings.
            if(data.getProduct_type() !=null){
                if(data.getProduct_type().equals("virtual")){
                    cart_counter.setVisibility(View.GONE);
                    layout_root.setClickable(false);
                    layout_root.setFocusable(false);
                }else{
                    cart_counter.setVisibility(View.VISIBLE);
                    layout_root.setClickable(true);
                    layout_root.setFocusable(true);
                }
            }else{
                cart_counter.setVisibility(View.VISIBLE);
                layout_root.setClickable(true);
                layout_root.setFocusable(true);
            }
            // The pre-order block shows only when the status is exactly "1"; null or any other
            // status hides it.
            if(data.getPre_order_status()!=null){
                if(data.getPre_order_status().equals("1")){
                    o_layout.setVisibility(View.VISIBLE);
                    tv_orginal_product_price.setText(data.getOrginal_price());
                    if(data.getPreorder_availability()!=null){
                        preorder_date_txt.setVisibility(View.VISIBLE);
                        // Takes the first ten characters of the availability value; a shorter
                        // value throws here.
                        preorder_date_txt.setText("Avaliable Date :"+data.getPreorder_availability().substring(0,10));
                    }else{
                        preorder_date_txt.setVisibility(View.GONE);
                    }
                    preorder_percentage_txt.setText("Pre Order percentage : "+data.getPreorder_percentage());
                }else{
                    o_layout.setVisibility(View.GONE);
                }
            }else{
                o_layout.setVisibility(View.GONE);
            }


            // The image address is passed through GlideUtil.imgtohttp before Glide loads it into
            // the row.
            Glide.with(context)
                    .load(new GlideUtil().imgtohttp(data.getImage()))
                    .apply(GlideUtil.getMyOptions())
                    .into(img_product);
        }

        @OnClick(R.id.layout_root)
        public void onClick() {
            // Opens the product page for this row's product id, read at click time.
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("prod_id", products.getData().get(getAdapterPosition()).getProductId());
            context.startActivity(intent);
        }
    }
    /**
     * Implemented by the owner of the adapter; isReloaded is its signal to refresh after a cart
     * change.
     */
    public interface reloadCart {
        void isReloaded();
    }
}
