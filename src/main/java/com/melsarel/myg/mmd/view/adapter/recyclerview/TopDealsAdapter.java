/*
 * Shows up to four top-deal products in a RecyclerView and handles taps on each row. Each row
 * binds one TopDeals.Data item: name, SKU, prices, offer, description, stock label, image and an
 * optional countdown. A tap on the row opens DetailActivity. The cart and wishlist icons call the
 * WebClient service for simple products, open the detail page for other product types, and send a
 * user whose login_stat is not "1" to RegistrationActivity. Binding the last shown row calls
 * ItemListener.onLoadMore, and addProducts appends each new page. The context must be a
 * BaseActivity, because it is cast to show the loading dialog and refresh the badges.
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
import com.melsarel.myg.mmd.pojo.TopDeals;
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

public class TopDealsAdapter extends RecyclerView.Adapter<TopDealsAdapter.ViewHolder> {

    private Context context;
    private List<TopDeals.Data> productList;
    /**
     * This is the last parent passed to onCreateViewHolder, and cart responses anchor their
     * Snackbars to it.
     */
    private View v;
    /**
     * Stays null when the adapter is built with the first constructor, so reaching the last row
     * then loads nothing.
     */
    public ItemListener itemListener;
    /**
     * Counts the pages accepted by addProducts. It starts at 1, and each accepted call adds one.
     */
    int currentPage = 1;
    private int total_count;

    public interface ItemListener {

        void onItemAdded();

        void onLoadMore();
    }

    /**
     * Takes its items from the deals model's data list and sets no ItemListener.
     */
    public TopDealsAdapter(Context context, TopDeals dealsmodel) {

        this.context = context;
        this.productList = dealsmodel.getData();
    }

    /**
     * Starts with an empty list, which addProducts fills page by page.
     */
    public TopDealsAdapter(Context context, ItemListener itemListener) {
        this.context = context;
        productList = new ArrayList<>();
        this.itemListener = itemListener;
        productList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        v = parent;
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_product_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.bind(productList.get(position));
        // The last shown position is getItemCount() - 1, which is 3 once four items exist. This
        // check runs on every bind of that row, so scrolling back to it asks for more again.
        if (position == (getItemCount() - 1)) {
            if (null != itemListener) {
                itemListener.onLoadMore();
            }
        }

    }

    /**
     * A page is appended only while currentPage <= total_count. With total_count 2, the first call
     * passes at page 1 and the second at page 2. The third finds currentPage 3 and is ignored.
     */
    public void addProducts(List<TopDeals.Data> productList, int total_count) {
        this.total_count = total_count;
        if (currentPage <= total_count) {
            Log.d("responce", " current_page: " + currentPage + " total_page: " + total_count);
            currentPage++;
            this.productList.addAll(productList);
            // notifyDataSetChanged redraws every row, because the change is not reported item by
            // item.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at four rows. Items beyond the fourth stay in productList but are never
        // bound.
        if (productList.size() >= 4)
            return 4;
        else
            return productList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_name)
        TextView tv_product_name;

        @BindView(R.id.tv_product_price)
        TextView tv_product_price;

        @BindView(R.id.timecounter)
        CountdownView timecounter;

        @BindView(R.id.tv_product_sp_price)
        TextView tv_product_sp_price;

        @BindView(R.id.tv_product_short_decription)
        TextView tv_product_short_decription;

        @BindView(R.id.img_product)
        ImageView img_product;

        @BindView(R.id.img_preused)
        ImageView img_preused;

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
         * Set from the product on every bind, then changed by wishlist responses.
         */
        boolean isWishlist = false;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handlers. It
            // must run before bind() touches any view.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_root)
        public void onClick() {
            // The position is NO_POSITION (-1) while the holder is being removed or not yet laid
            // out. Returning here keeps productList.get(-1) from being called.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Intent detail = new Intent(context, DetailActivity.class);
            // The detail screen receives the product under the "prod_id" extra.
            detail.putExtra("prod_id", productList.get(getAdapterPosition()).getProductId());
            context.startActivity(detail);
        }

        //add to cart from top deals
        @OnClick(R.id.img_cart)
        public void onClickAdd() {
            Log.v("responce", "add to cart clicked");
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (isLoggedIn(context)) {
                // Only products whose type is "simple" (any letter case) go straight to the cart;
                // any other type opens the detail page instead.
                if (productList.get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                    callAddCart();
                } else {
                    onClick();
                }
            } else {
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }
        }

        public boolean isLoggedIn(Context context) {
            // The user counts as logged in only when the stored "login_stat" string equals "1".
            Log.v("responce", "login status: " + new PreferencesManager(context).getString("login_stat"));
            if (new PreferencesManager(context).getString("login_stat").equals("1")) {
                return true;
            } else return false;
        }

        /**
         * The loading dialog shown here is hidden in both onResponse and onFailure.
         */
        private void callAddCart() {
            ((BaseActivity) context).showLoadingDialog();
            // The request carries the customer id, the login token with a "Bearer " prefix, and a
            // body from getParams.
            new WebClient().getService().addToCart(
                    new PreferencesManager(context).getString("cus_id"),
                    "Bearer " + new PreferencesManager(context).getString("login_token"),
                    getParams()).enqueue(new Callback<AddCart>() {
                @Override
                public void onResponse(Call<AddCart> call, Response<AddCart> response) {
                    ((BaseActivity) context).hideLoadingDialog();
                    // On success the server's item count is stored as "cart_quantity" and the cart
                    // badge is refreshed from it.
                    if (AddCart.isSuccess(context, response.body())) {
                        new PreferencesManager(context).setString("cart_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setCartBadgeCount();

                        Toast.makeText(context, "added to cart", Toast.LENGTH_SHORT).show();
                    } else {
                        // If the body or its error message cannot be shown, the exception is
                        // caught and a generic message is shown instead.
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
         * Builds the cart body from the SKU at the holder's current position, always with a
         * quantity of 1.
         */
        private JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sku", productList.get(getAdapterPosition()).getProductSku());
            jsonObject.addProperty("qty", 1);
            return jsonObject;
        }

        @OnClick(R.id.img_add_wishlist)
        public void onClickWishlist() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (isLoggedIn(context)) {
                if (productList.get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                    // isWishlist picks between the remove and add calls. The flag changes only
                    // when a response arrives.
                    if (isWishlist) {
                        Log.v("responce", "removed wishlist, pos: " + (getAdapterPosition()));
                        callRemoveWishlist();
                    } else {
                        Log.v("responce", "added wishlist, pos: " + (getAdapterPosition()));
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
            // The wishlist calls send the stored login token as it is, with the body from
            // getWishlistParams.
            new WebClient().getService().addWishlist(
                    new PreferencesManager(context).getString("login_token"),
                    getWishlistParams()).enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {
                    // A successful response marks the product as wishlisted and updates
                    // "wish_quantity" and its badge. An unsuccessful response clears the flag.
                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = true;
                        new PreferencesManager(context).setString("wish_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setWishBadgeCount();
                    } else
                        isWishlist = false;
                }

                // A network failure leaves isWishlist and the badge as they were.
                @Override
                public void onFailure(Call<WishList> call, Throwable t) {
                }
            });
        }

        private void callRemoveWishlist() {
            new WebClient().getService().removeWishlist(
                    new PreferencesManager(context).getString("login_token"),
                    getWishlistParams()).enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {
                    // This mirrors callAddWishlist: success clears the flag and updates the count,
                    // and an unsuccessful response sets the flag back to true.
                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = false;
                        new PreferencesManager(context).setString("wish_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setWishBadgeCount();
                    } else
                        isWishlist = true;
                }

                @Override
                public void onFailure(Call<WishList> call, Throwable t) {
                }
            });
        }

        /**
         * Builds the wishlist body from the stored customer id and the product id at the holder's
         * current position.
         */
        private JsonObject getWishlistParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("customer_id", new PreferencesManager(context).getString("cus_id"));
            jsonObject.addProperty("product_id", productList.get(getAdapterPosition()).getProductId());

            return jsonObject;
        }


        public void bind(TopDeals.Data dealsmodel) {
            // Holders are reused, so the wishlist flag is taken from each newly bound item rather
            // than kept from the previous one.
            isWishlist = dealsmodel.getProductWishlisted();
            tv_product_name.setText(dealsmodel.getProductName());
            tv_product_sku.setText("SKU: " + dealsmodel.getProductSku());
            if (dealsmodel.getPre_owned() != null) {
                if (dealsmodel.getPre_owned().equals("1")) {
                    img_preused.setVisibility(View.VISIBLE);
                } else {
                    img_preused.setVisibility(View.GONE);

                }
            }
            // The countdown is shown only when product_timer is "1". A null or any other value
            // hides it.
            if (dealsmodel.getProduct_timer() != null) {
                if (dealsmodel.getProduct_timer().equals("1")) {
                    Log.e("zxczczxcz", "date" + dealsmodel.getProduct_todate());
                    Log.e("zxczczxcz", "xczxczxc" + dealsmodel.getProduct_fromdate());
                    Log.e("fffffffffffff", "gggggggggg" + dateDiffernce(dealsmodel.getProduct_todate(), dealsmodel.getProduct_fromdate()));
                    timecounter.setVisibility(View.VISIBLE);
                    // The countdown length is measured from the current time to the end of the
                    // end date. An unparsable date gives 0.
                    timecounter.start(dateDiffernce(dealsmodel.getProduct_todate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
                } else {
                    timecounter.setVisibility(View.GONE);
                }
            } else {
                timecounter.setVisibility(View.GONE);
            }
            // With a special price, the main price view shows that price and the second view shows
            // the regular price struck through. For example, a special price of "80" and a price
            // of "100" show "80" and a struck "100".
            if (dealsmodel.getProductSpPrice() != null) {
                tv_product_price.setText(dealsmodel.getProductSpPrice());
                // OR-ing in the strike flag keeps any paint flags the view already has.
                tv_product_sp_price.setPaintFlags(tv_product_sp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_product_sp_price.setText(dealsmodel.getProductPrice());
                tv_product_sp_price.setVisibility(View.VISIBLE);

            } else {
                tv_product_price.setText(dealsmodel.getProductPrice());
                tv_product_sp_price.setVisibility(View.GONE);
            }
            if (dealsmodel.getProductOffer() != null) {

                // The offer value is shown with " OFF" after it, so "X" becomes "X OFF".
                tv_offer.setText(dealsmodel.getProductOffer() + " OFF");
                tv_offer.setVisibility(View.VISIBLE);
            } else {
                tv_offer.setVisibility(View.GONE);
            }
            // A null description hides the text left from the previous binding.
            if (dealsmodel.getProductShortDescription() != null) {
                // Html.fromHtml turns the description's HTML markup into styled text.
                tv_product_short_decription.setText(Html.fromHtml(dealsmodel.getProductShortDescription()));
                tv_product_short_decription.setVisibility(View.VISIBLE);
            } else {
                tv_product_short_decription.setVisibility(View.GONE);
            }

            // Only simple products with a stock of 0 show the label; every other row hides it.
            tv_out_of_stock.setVisibility(View.GONE);
            if (productList.get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                if (dealsmodel.getStockQty().intValue() == 0) {
                    tv_out_of_stock.setVisibility(View.VISIBLE);
                }
            }
            // The image URL goes through GlideUtil.imgtohttp first and is loaded with the shared
            // Glide options.
            Glide.with(context).load(new GlideUtil().imgtohttp(dealsmodel.getProductImage())).apply(GlideUtil.getMyOptions()).into(img_product);

        }
    }

    // Milliseconds from the start date until one day after the end date; 0 if a date can't be parsed.
    public long dateDiffernce(String productEndDate, String productStartDate) {

        // This pattern matches the one bind uses to format the current time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date1 = format.parse(productStartDate);
            Date date2 = format.parse(productEndDate);

            // One day (86400000 ms) is added to the end time. An end 12 hours after the start
            // gives 36 hours, which is 129600000 ms. An end more than a day before the start gives
            // a negative result.
            long timeDiff = date2.getTime() + 24 * 60 * 60 * 1000 - date1.getTime();


            // These parts are used only for the printed and logged output; the method returns the
            // raw millisecond difference.
            long second = (timeDiff / 1000) % 60;
            long minute = (timeDiff / (1000 * 60)) % 60;
            long hour = (timeDiff / (1000 * 60 * 60)) % 24;
            long day = timeDiff / (24 * 60 * 60 * 1000);
            System.out.print(day + " days, ");
            System.out.print(hour + " hours, ");
            System.out.print(minute + " minutes, ");
            System.out.print(second + " seconds.");
            Log.e("sssssss", "ssss" + timeDiff);
            Log.e("sssssss", "ssss" + day);
            return timeDiff;
        } catch (Exception e) {
            Log.e("sssssss", "ssss" + e);
        }

        return 0;

    }


}
