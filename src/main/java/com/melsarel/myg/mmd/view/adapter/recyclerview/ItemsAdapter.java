/*
 * Shows a paged product list in a RecyclerView and handles the actions on each row. Batches arrive
 * through addProducts, which appends only while the number of accepted calls stays below the
 * latest page total. Binding the last row calls itemListener.onLoadMore(indicator) so the host can
 * fetch the next batch and pass it back. Each ViewHolder fills its row from a Products.Data item
 * and reacts to taps. Taps open DetailActivity, add simple products to the cart, or toggle the
 * wishlist through WebClient calls that store new counts in PreferencesManager and refresh badges
 * on the host. The context must be a BaseActivity, because the holders cast it for login checks,
 * dialogs and badges.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.utils.glide.GlideUtil;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.AddCart;
import com.melsarel.myg.mmd.pojo.Products;
import com.melsarel.myg.mmd.pojo.WishList;
import com.melsarel.myg.mmd.view.activity.DetailActivity;
import com.melsarel.myg.mmd.view.activity.RegistrationActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

    /**
     * Used to inflate rows, start activities, read preferences and load images; the holders cast
     * it to BaseActivity.
     */
    private Context context;
    /**
     * Owned by the adapter; adapter positions index straight into it, and only addProducts and
     * clear change it.
     */
    private List<Products.Data> productList;
    /**
     * May be null, in which case reaching the last row requests nothing.
     */
    public ItemListener itemListener;
    /**
     * Number of addProducts batches accepted so far. clear() resets it.
     */
    int pagesLoaded = 0;
    /**
     * Passed back unchanged on every onLoadMore call.
     */
    private final int indicator;
    /**
     * The last parent given to onCreateViewHolder, used as the Snackbar anchor in callAddCart; it
     * is set before any holder exists, so it is non-null whenever a holder can make that call.
     */
    private View v;
    /**
     * Holds the totalPages from the most recent addProducts call.
     */
    private int total_count;


    public ItemsAdapter(Context context, ItemListener listener, int indicator) {
        this.context = context;
        this.indicator = indicator;
        this.productList = new ArrayList<>();
        this.itemListener = listener;
        productList.clear();
    }

    /**
     * Resetting pagesLoaded as well lets the next addProducts call count as the first batch again:
     * after clear, a call with totalPages 3 is accepted even if three batches were loaded before.
     */
    public void clear() {
        productList.clear();
        pagesLoaded = 0;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.v = parent;
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_product_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(productList.get(position));
        // With 20 items, binding position 19 fires onLoadMore. This happens again each time the
        // last row is rebound, so the host can receive repeated requests; the cap in addProducts
        // drops the extra batches.
        if (position == getItemCount() - 1 && itemListener != null) {
            itemListener.onLoadMore(indicator);
        }
    }

    /**
     * totalPages caps how many calls are accepted, not how many items. With totalPages = 3, the
     * fourth and later lists are dropped even if they hold data.
     */
    public void addProducts(List<Products.Data> list, int totalPages) {
        // Each call overwrites the cap, so a smaller later totalPages can stop further batches at once.
        total_count = totalPages;
        // Example: pagesLoaded 2 and totalPages 3 means the batch is accepted and pagesLoaded
        // becomes 3; the next call with 3 is ignored and leaves the list untouched. An empty list
        // still uses up one slot.
        if (pagesLoaded < total_count) {
            Log.d("counter", "x " + pagesLoaded + " total page " + total_count);
            pagesLoaded++;
            productList.addAll(list);
            // Rebinds every visible row, which may again fire onLoadMore if the last row is on
            // screen.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Inner, not static, so each holder reads the adapter's context, productList and v directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.img_preused)
        ImageView img_preused;
        @BindView(R.id.timecounter)
        CountdownView timecounter;
        @BindView(R.id.tv_product_sp_price)
        TextView tv_product_sp_price;
        @BindView(R.id.tv_product_short_decription)
        TextView tv_product_short_decription;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.tv_offer)
        TextView tv_offer;
        @BindView(R.id.tv_out_of_stock)
        TextView tv_out_of_stock;
        @BindView(R.id.tv_product_sku)
        TextView tv_product_sku;
        @BindView(R.id.img_add_wishlist)
        ImageView img_add_wishlist;
        @BindView(R.id.layout_tools)
        RelativeLayout layout_tools;

        /**
         * Mirrors the wishlist icon; bind sets it from the data and the server callbacks change
         * it.
         */
        boolean isWishlist = false;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and wires the @OnClick methods through
            // ItemsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.layout_root)
        public void onClick() {
            // getAdapterPosition() is -1 while the row is detached or pending layout, and
            // productList.get(-1) would then throw, so such a tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The detail screen receives only the product id under the key prod_id.
            Intent intent = new Intent(context, DetailActivity.class);
            intent.putExtra("prod_id", productList.get(getAdapterPosition()).getProductId());
            context.startActivity(intent);
        }

        @OnClick(R.id.img_cart)
        public void onClickAdd() {
            Log.v("responce", "add to cart clicked");
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (((BaseActivity) context).isLoggedIn(context)) {
                if (productList.get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                    callAddCart();
                } else {
                    onClick();
                }
            } else {
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }
        }

        /**
         * For a simple product this picks remove or add from the current isWishlist. setWishlisted
         * runs before the request with the flag unchanged, so the icon redraws the present state
         * and switches only when a response changes isWishlist.
         */
        @OnClick(R.id.img_add_wishlist)
        public void onClickWishlist() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (((BaseActivity) context).isLoggedIn(context)) {
                if (productList.get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                    if (this.isWishlist) {
                        Log.v("responce", "removed wishlist, pos: " + getAdapterPosition());
                        setWishlisted();
                        callRemoveWishlist();
                    } else {
                        Log.v("responce", "added wishlist, pos: " + getAdapterPosition());
                        setWishlisted();
                        callAddWishlist();
                    }
                } else {
                    onClick();
                }
            } else {
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }
        }

        private void callAddWishlist() {
            // The login token is sent as stored here, while callAddCart prefixes it with "Bearer
            // ".
            new WebClient().getService().addWishlist(new PreferencesManager(context).getString("login_token"),
                    getWishlistParams()).enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {
                    // On success the icon becomes filled and the item count from the reply goes to
                    // wish_quantity before the host redraws its badge; on an unsuccessful reply
                    // the icon falls back to empty.
                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = true;
                        setWishlisted();
                        new PreferencesManager(context).setString("wish_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setWishBadgeCount();
                    } else {
                        isWishlist = false;
                        setWishlisted();
                    }
                }

                // A network failure leaves isWishlist and the icon as they were.
                @Override
                public void onFailure(Call<WishList> call, Throwable t) {
                }
            });
        }

        private void callRemoveWishlist() {
            new WebClient().getService().removeWishlist(new PreferencesManager(context).getString("login_token"),
                    getWishlistParams()).enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {
                    // Mirror of the add callback: success empties the icon and stores the new
                    // count; an unsuccessful reply restores the filled icon.
                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = false;
                        new PreferencesManager(context).setString("wish_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setWishBadgeCount();
                        setWishlisted();
                    } else {
                        isWishlist = true;
                        setWishlisted();
                    }
                }

                @Override
                public void onFailure(Call<WishList> call, Throwable t) {
                }
            });
        }

        private JsonObject getWishlistParams() {
            JsonObject params = new JsonObject();
            params.addProperty("customer_id", new PreferencesManager(context).getString("cus_id"));
            // The position is read when the request is built, which happens during the click after
            // the NO_POSITION check, so the index is valid at that moment.
            params.addProperty("product_id", productList.get(getAdapterPosition()).getProductId());
            return params;
        }

        /**
         * Only changes the drawable and never touches isWishlist, so callers set the flag first.
         */
        private void setWishlisted() {
            if (isWishlist) {
                img_add_wishlist.setImageResource(R.drawable.wishlist_fill);
            } else {
                img_add_wishlist.setImageResource(R.drawable.wishlist);
            }
        }

        /**
         * Shows the loading dialog before the request; each of the three outcomes (success,
         * unsuccessful reply, failure) hides it again.
         */
        private void callAddCart() {
            ((BaseActivity) context).showLoadingDialog();
            Log.e("s", "d" + new PreferencesManager(context).getString("cus_id") + getParams());
            // The customer id goes as the first argument and the token with a "Bearer " prefix,
            // followed by the sku and quantity body.
            new WebClient().getService().addToCart(new PreferencesManager(context).getString("cus_id"), "Bearer " +
                    new PreferencesManager(context).getString("login_token"), getParams()).enqueue(new Callback<AddCart>() {
                @Override
                public void onResponse(Call<AddCart> call, Response<AddCart> response) {
                    if (AddCart.isSuccess(context, response.body())) {
                        // The item count from the reply is stored under cart_quantity before the
                        // host reads it to redraw the cart badge.
                        new PreferencesManager(context).setString("cart_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setCartBadgeCount();
                        ((BaseActivity) context).hideLoadingDialog();
                        Toast.makeText(context, "added to cart", Toast.LENGTH_SHORT).show();
                    } else {
                        ((BaseActivity) context).hideLoadingDialog();
                        // Any exception while building the server's error message, such as from a
                        // missing body, falls back to a fixed error string.
                        try {
                            Snackbar.make(v, response.body().getError(), Snackbar.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Snackbar.make(v, R.string.error_message_our_bad, Snackbar.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddCart> call, Throwable t) {
                    ((BaseActivity) context).hideLoadingDialog();
                    Snackbar.make(v, R.string.error_message_unable_to_process, Snackbar.LENGTH_SHORT).show();
                }
            });
        }

        private JsonObject getParams() {
            JsonObject params = new JsonObject();
            params.addProperty("sku", productList.get(getAdapterPosition()).getProductSku());
            // Each tap adds exactly one unit.
            params.addProperty("qty", 1);
            return params;
        }

        /**
         * Rows are recycled, so most branches below set visibility both ways to clear state left
         * over from the previous item.
         */
        public void bind(Products.Data data) {
            tv_product_name.setText(data.getProductName());
            tv_product_sku.setText("SKU: " + data.getProductSku());
            if (data.getPre_owned() != null) {
                // Only the string "1" shows the pre-owned badge; any other non-null value hides
                // it.
                if (data.getPre_owned().equals("1")) {
                    img_preused.setVisibility(View.VISIBLE);
                } else {
                    img_preused.setVisibility(View.GONE);
                }
            }
            if (data.getProduct_timer() != null) {
                if (data.getProduct_timer().equals("1")) {
                    timecounter.setVisibility(View.VISIBLE);
                    Log.e("zxczczxcz","date"+data.getProduct_todate());
                    Log.e("zxczczxcz","xczxczxc"+data.getProduct_fromdate());
                    Log.e("fffffffffffff","gggggggggg"+dateDiffernce(data.getProduct_todate(),data.getProduct_fromdate()));
                    // The duration is todate plus one day minus the current time, so every bind
                    // shows the time still left.
                    timecounter.start(dateDiffernce(data.getProduct_todate(),new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
                    // When the countdown reaches zero the timer disappears and gives up its space
                    // (GONE); rows without a timer keep the space (INVISIBLE).
                    timecounter.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            timecounter.setVisibility(View.GONE);
                        }
                    });

                } else {
                    timecounter.setVisibility(View.INVISIBLE);
                }
            } else {
                timecounter.setVisibility(View.INVISIBLE);

            }

            // With a special price, e.g. sp 799 and price 999, 799 shows as the main price and 999
            // appears struck through beside it; without one, only the regular price shows.
            if (data.getProductSpPrice() != null) {
                tv_product_price.setText(data.getProductSpPrice());

                // OR-ing adds the strike-through and keeps the other paint flags.
                tv_product_sp_price.setPaintFlags(tv_product_sp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_product_sp_price.setText(data.getProductPrice());
                tv_product_sp_price.setVisibility(View.VISIBLE);
            } else {
                tv_product_price.setText(data.getProductPrice());
                tv_product_sp_price.setVisibility(View.GONE);
            }
            if (data.getProductOffer() != null) {

                // The offer value is shown as given with " OFF" appended, e.g. "20%" becomes "20%
                // OFF".
                tv_offer.setText(data.getProductOffer() + " OFF");

                tv_offer.setVisibility(View.VISIBLE);
            } else {
                tv_offer.setVisibility(View.GONE);
            }
            // Resets the wishlist flag per item so a recycled row does not keep the previous
            // product's state.
            isWishlist = data.getProductWishlisted();
            setWishlisted();
            // Stock is checked only for simple products: a stock of 0 shows the out-of-stock
            // label; other types never show it and always show the tools layout.
            if (data.getProductType().equalsIgnoreCase("simple")) {
                if (data.getStockQty() == 0) {
                    tv_out_of_stock.setVisibility(View.VISIBLE);
                } else {
                    tv_out_of_stock.setVisibility(View.GONE);
                }
            } else {
                tv_out_of_stock.setVisibility(View.GONE);
                layout_tools.setVisibility(View.VISIBLE);
            }
            if (data.getProductShortDescription() != null) {
                // Html.fromHtml renders the description's markup instead of showing raw tags.
                tv_product_short_decription.setText(Html.fromHtml(data.getProductShortDescription()));


                tv_product_short_decription.setVisibility(View.VISIBLE);
            } else {
                // The text is cleared as well as hidden so a recycled row shows no old
                // description.
                tv_product_short_decription.setText("");
                tv_product_short_decription.setVisibility(View.GONE);
            }
            // The image path goes through GlideUtil.imgtohttp before loading, and the shared
            // GlideUtil options are applied.
            Glide.with(context).load(new GlideUtil().imgtohttp(data.getProductImage())).apply(GlideUtil.getMyOptions()).into(img_product);
        }
    }

    // Milliseconds from sdate until the end of the day of edate (one day is added to edate); 0 if parsing fails
    public long dateDiffernce(String edate, String sdate) {
        long difference = 0,result=0;
        try{
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = simpleDateFormat.parse(sdate);
            Date d2 = simpleDateFormat.parse(edate);
             // One day (86,400,000 ms) is added to the end time. If edate is two hours after
             // sdate, the result is 7,200,000 + 86,400,000 = 93,600,000 ms.
             difference = (d2.getTime()+86400000) - d1.getTime();

            // These parts are only logged. From 93,600,000 ms they give 1 day, 2 hours, 0 minutes
            // and 0 seconds, while the method returns the raw milliseconds.
            long seconds = difference / 1000 % 60;
            long minutes = difference / (60 * 1000) % 60;
            long hours = difference / (60 * 60 * 1000) % 24;
            long days = difference / (24 * 60 * 60 * 1000);

            System.out.print(days + " days, ");
            System.out.print(hours + " hours, ");
            System.out.print(minutes + " minutes, ");
            System.out.print(seconds + " seconds.");
            Log.e("sssssss","day"+days);
            Log.e("sssssss","hours"+hours);
            Log.e("sssssss","minutes"+minutes);
            return difference;

        }catch (Exception e){
            Log.e("sssssss","ssss"+e);
        }
        return result;
    }
    /**
     * The host implements this; the adapter calls onLoadMore with its indicator when the last row
     * binds.
     */
    public interface ItemListener {
        void onLoadMore(int indicator);

        void onItemAdded();
    }
}
