/*
 * Shows deal products as rows, at most four at a time, and lets each row open the product detail
 * screen, add a simple product to the cart, or toggle it in the wishlist through web calls.
 * Products come either whole from the TopDeals constructor or in batches through addProducts, and
 * binding the last shown row asks the ItemListener for more. ViewHolder reads the login state,
 * customer id and token from PreferencesManager. The cart and wishlist responses write item counts
 * back to PreferencesManager before the hosting BaseActivity refreshes its badges. Cart and
 * wishlist taps by a logged-out user open registration instead.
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BigSaleAdapter extends RecyclerView.Adapter<BigSaleAdapter.ViewHolder> {

    /**
     * Optional: only the listener constructor sets it, and onBindViewHolder skips the load-more
     * call when it is null.
     */
    public ItemListener itemListener;
    /**
     * The backing list shared by the adapter and every holder. Holders index it with
     * getAdapterPosition, so it must match what the RecyclerView shows.
     */
    private List<TopDeals.Data> productList;
    private Context context;
    /**
     * The parent view group from the latest onCreateViewHolder; the cart callbacks use it as the
     * anchor for their Snackbars.
     */
    private View v;
    private int total_count;
    /**
     * Counts batches accepted by addProducts, starting at 1. With totalPage 3, the calls made
     * while currentPage is 1, 2 and 3 are appended and every later call is dropped.
     */
    int currentPage=1;
    /**
     * Adopts result.getData() as the backing list. itemListener stays null, so no load-more
     * requests are made.
     */
    public BigSaleAdapter(Context context, TopDeals result) {

        this.context = context;
        productList = result.getData();
    }

    /**
     * Starts with an empty list that addProducts fills batch by batch.
     */
    public BigSaleAdapter(Context context, ItemListener loadMoreListner) {
        this.context = context;
        productList = new ArrayList<>();
        this.itemListener = loadMoreListner;
        productList.clear();
    }

    //this method return the current view for the recycling view
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Remembers the parent for later Snackbars. The row is inflated without being attached so
        // that RecyclerView can add it itself.
        this.v = parent;
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_product_list_item,parent,false));
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        TopDeals.Data product = productList.get(i);
        viewHolder.bind(product);
        // Binding the last shown row triggers onLoadMore. Because getItemCount caps at 4, with 10
        // products this fires when row 3 is bound.
        if(i == getItemCount()-1){
            if(itemListener != null){
                itemListener.onLoadMore();
            }
        }

    }


    /**
     * Shows at most four rows: a list of 2 gives 2, and a list of 7 gives 4.
     */
    @Override
    public int getItemCount() {
        if(productList.size()>=4)
            return 4;
        else
            return productList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.tv_product_price)
        TextView tv_product_price;
        @BindView(R.id.tv_product_sp_price)
        TextView tv_product_sp_price;
        @BindView(R.id.tv_product_short_decription)
        TextView tv_product_short_decription;
        @BindView(R.id.img_product)
        ImageView img_product;
        @BindView(R.id.img_cart)
        ImageView img_cart;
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
         * Starts false for each new holder. onClickWishlist reads it to choose between add and
         * remove, and the wishlist callbacks set it from the server result.
         */
        boolean isWishlist = false;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.layout_root)
        public void onClick() {
            // A holder that is being removed or is not yet laid out has no position, and indexing
            // productList with NO_POSITION (-1) would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(context, DetailActivity.class);
            // DetailActivity receives the product id under the extra key prod_id.
            intent.putExtra("prod_id", productList.get(getAdapterPosition()).getProductId());
            context.startActivity(intent);
        }

        @OnClick(R.id.img_cart)
        public void onClickAdd() {
            Log.v("responce", "add to cart clicked");
            //step1. if login
            if (isLoggedIn(context)) {
                // Only simple products go straight to the cart; any other type falls through to
                // onClick and opens the detail screen.
                if (productList.get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                    callAddCart();
                } else {
                    onClick();//config product
                }

            } else {
                //step2. call register activity
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }
        }

        public boolean isLoggedIn(Context context) {
            Log.v("responce", "login status: " + new PreferencesManager(context).getString("login_stat"));
            // True only when the stored login_stat string is exactly 1.
            if (new PreferencesManager(context).getString("login_stat").equals("1")) {
                return true;
            } else {
                return false;
            }
        }

        private void callAddCart() {
            ((BaseActivity) context).showLoadingDialog();
            // The context must be a BaseActivity. The loading dialog is shown before the request
            // and hidden first in both callbacks. The customer id is one argument, the token is
            // sent as a Bearer value, and the body holds the sku and quantity from getParams.
            new WebClient().getService().addToCart(new PreferencesManager(context).getString("cus_id"), "Bearer " + new PreferencesManager(context).getString("login_token"), getParams()).enqueue(new Callback<AddCart>() {
                @Override
                public void onResponse(Call<AddCart> call, Response<AddCart> response) {
                    ((BaseActivity) context).hideLoadingDialog();
                    if (AddCart.isSuccess(context, response.body())) {
                        // The returned items count is stored as cart_quantity, then the activity's
                        // cart badge is refreshed.
                        new PreferencesManager(context).setString("cart_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setCartBadgeCount();
                        Toast.makeText(context, "added to cart", Toast.LENGTH_SHORT).show();
                    } else {
                        // An unsuccessful result shows the server's error text. If reading it
                        // throws, for example on a null body, a generic message is shown instead.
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
                    // A network or parsing failure shows an unable-to-process message after the
                    // dialog is hidden.
                    Snackbar.make(v, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
                }
            });
        }

        private JsonObject getParams() {
            JsonObject result = new JsonObject();
            result.addProperty("sku", productList.get(getAdapterPosition()).getProductSku());
            // Each tap adds a quantity of 1.
            result.addProperty("qty", 1);
            return result;
        }

        @OnClick(R.id.img_add_wishlist)
        public void onClickWishlist() {
            if (isLoggedIn(context)) {
                if (productList.get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple")) {
                    // The icon flips before the request so the tap shows at once; the callbacks
                    // then set the flag and the icon to match the server result.
                    if (isWishlist) {
                        Log.v("responce", "removed wishlist, pos: " + getAdapterPosition());
                        setWishlisted(false);
                        callRemoveWishlist();
                    } else {
                        Log.v("responce", "added wishlist, pos: " + getAdapterPosition());
                        setWishlisted(true);
                        callAddWishlist();
                    }

                } else {
                    onClick();//configproduct
                }

            } else {
                context.startActivity(new Intent(context, RegistrationActivity.class));
            }
        }

        private void callAddWishlist() {
            // On success the flag, the stored wish_quantity and the badge follow the server. On an
            // unsuccessful body both the flag and the icon return to not wishlisted.
            new WebClient().getService().addWishlist(new PreferencesManager(context).getString("login_token"), getWishlistParams()).enqueue(new Callback<WishList>() {
                @Override
                public void onResponse(Call<WishList> call, Response<WishList> response) {
                    if (WishList.isSuccess(context, response.body())) {
                        isWishlist = true;
                        new PreferencesManager(context).setString("wish_quantity", response.body().getData().getItemsCount());
                        ((BaseActivity) context).setWishBadgeCount();
                        setWishlisted(true);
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

        private void callRemoveWishlist() {
            // Mirrors callAddWishlist: success clears the flag and updates wish_quantity and the
            // badge, while an unsuccessful body puts the item back to wishlisted.
            new WebClient().getService().removeWishlist(new PreferencesManager(context).getString("login_token"), getWishlistParams()).enqueue(new Callback<WishList>() {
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
            JsonObject result = new JsonObject();
            result.addProperty("customer_id", new PreferencesManager(context).getString("cus_id"));
            // Both wishlist calls identify the product by the holder's adapter position at the
            // moment the request is built.
            result.addProperty("product_id", productList.get(getAdapterPosition()).getProductId());
            return result;
        }

        /**
         * Only swaps the icon; callers change isWishlist.
         */
        private void setWishlisted(boolean isSelected) {
            if (isSelected)
                img_add_wishlist.setImageResource(R.drawable.wishlist_fill);
            else
                img_add_wishlist.setImageResource(R.drawable.wishlist);

        }

        public void bind(TopDeals.Data product) {
            // The wishlist and cart buttons are hidden on every bind, whatever the product.
            img_add_wishlist.setVisibility(View.GONE);
            img_cart.setVisibility(View.GONE);
            tv_product_name.setText(product.getProductName());
            tv_product_sku.setText("SKU: "+product.getProductSku());
            // With a special price, the special price goes in the main price view and the regular
            // price is shown struck through beside it. For example, special 799 and price 999 show
            // 799 and a crossed-out 999.
            if (product.getProductSpPrice() != null) {
                tv_product_price.setText(product.getProductSpPrice());
                // The strike flag is ORed onto the existing flags and never removed; this view is
                // hidden whenever no special price exists.
                tv_product_sp_price.setPaintFlags(tv_product_sp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_product_sp_price.setText(product.getProductPrice());
                tv_product_sp_price.setVisibility(View.VISIBLE);
            } else {
                tv_product_price.setText(product.getProductPrice());
                tv_product_sp_price.setVisibility(View.GONE);
            }

            if (product.getProductOffer() != null) {
                // The offer value is shown with OFF appended, so 20% becomes 20% OFF.
                tv_offer.setText(product.getProductOffer() + " OFF");
                tv_offer.setVisibility(View.VISIBLE);
            } else {
                tv_offer.setVisibility(View.GONE);
            }

            // The icon follows the product's wishlisted field on every bind, so a recycled holder
            // doesn't keep the previous row's icon.
            if (product.getProductWishlisted())
                setWishlisted(true);
            else
                setWishlisted(false);

            // A row without a description hides what the recycled view last showed.
            if (product.getProductShortDescription() != null) {
                tv_product_short_decription.setText(Html.fromHtml(product.getProductShortDescription()));
                tv_product_short_decription.setVisibility(View.VISIBLE);
            } else {
                tv_product_short_decription.setVisibility(View.GONE);
            }

            // A simple product with zero stock shows the out-of-stock label and hides the tools
            // row; any other product hides the label and shows the row.
            if (productList.get(getAdapterPosition()).getProductType().equalsIgnoreCase("simple") && product.getStockQty() == 0) {
                tv_out_of_stock.setVisibility(View.VISIBLE);
                layout_tools.setVisibility(View.GONE);
            } else {
                tv_out_of_stock.setVisibility(View.GONE);
                layout_tools.setVisibility(View.VISIBLE);
            }

            // The image path goes through GlideUtil.imgtohttp before Glide loads it into the row
            // with the shared options.
            Glide.with(context).load(new GlideUtil().imgtohttp(product.getProductImage())).apply(GlideUtil.getMyOptions()).into(img_product);

        }


    }
    /**
     * Appends a batch only while currentPage ≤ totalPage. The adapter rebinds fully, not per inserted range.
     */
    public void addProducts(List<TopDeals.Data> list, int totalPage) {
        // total_count keeps the last totalPage passed in, whether or not the batch is appended.
        total_count=totalPage;
        if(currentPage<=totalPage){
            Log.d("responce", " current_page: "+currentPage+" total_page: "+totalPage);
            currentPage++;
            productList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Host callbacks: onLoadMore is called when the last shown row is bound.
     */
    public interface ItemListener {
        void onLoadMore();
        void onItemAdded();
    }

}
