/*
 * Shows one product's detail screen and handles everything the user can do there. callWebservice
 * resolves the product id and starts two independent requests, one for the product details and one
 * for the reviews. A successful detail response is stored in productDetail and drawn by bindView,
 * and the click handlers then read that stored state: add to cart, buy now, wishlist, share,
 * out-of-stock notify and the postcode check. For configurable products, ProductConfigsAdapter
 * reports a selection through choosenProduct, which rebinds the view from the matching child
 * product and records the SKU and child id that later cart and wishlist requests send. Each
 * successful express-delivery check appends a JSON record to an array stored in preferences.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.AddCart;
import com.melsarel.myg.mmd.pojo.ExpressDelivery;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.ProductDetail;
import com.melsarel.myg.mmd.pojo.ViewReview;
import com.melsarel.myg.mmd.pojo.WishList;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ProductConfigsAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ReviewsAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.SpecificationsAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ThumbImagesAdapter;
import com.melsarel.myg.mmd.view.adapter.viewpager.ProductImagesAdapter;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ProductConfigsAdapter.ConfigurableProduct so the options adapter built in bindView
 * can call choosenProduct with the user's selection.
 */
public class DetailActivity extends BaseActivity implements ProductConfigsAdapter.ConfigurableProduct {

    /**
     * Used twice with the same value: it is the row limit handed to ReviewsAdapter, and it is the
     * list size at which the "view all reviews" button appears.
     */
    private static final int SHOWN_REVIEW_COUNT = 3;

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @BindView(R.id.tv_product_weight)
    TextView tv_product_weight;

    @BindView(R.id.tv_product_price)
    TextView tv_product_price;

    @BindView(R.id.tv_product_sp_price)
    TextView tv_product_sp_price;

    @BindView(R.id.tv_product_description)
    WebView tv_product_description;

    @BindView(R.id.tv_out_of_stock)
    TextView tv_out_of_stock;

    @BindView(R.id.tv_savings)
    TextView tv_savings;

    @BindView(R.id.tv_offer)
    TextView tv_offer;
    /**
     * Set by expressCall just before each express-delivery record is built, so each stored record
     * carries the time it was built.
     */
    String current_date;

    @BindView(R.id.tv_empty_spec)
    TextView tv_empty_spec;

    @BindView(R.id.vp_product_images)
    ViewPager vp_product_images;

    @BindView(R.id.rv_image_thumbs)
    RecyclerView rv_image_thumbs;

    @Nullable
    @BindView(R.id.rv_specs)
    RecyclerView rv_specs;

    @BindView(R.id.rv_configurations)
    RecyclerView rv_configurations;

    @Nullable
    @BindView(R.id.rv_reviews)
    RecyclerView rv_reviews;

    @BindView(R.id.no_reviews_message)
    TextView no_reviews_message;

    @BindView(R.id.btn_viewall_reviews)
    Button btn_viewall_reviews;

    @BindView(R.id.ratingBar_review)
    RatingBar ratingBar_review;

    @BindView(R.id.img_share)
    ImageView img_share;

    @BindView(R.id.img_add_wishlist)
    ImageView img_add_wishlist;

    @BindView(R.id.o_layout)
    LinearLayout o_layout;

    @BindView(R.id.preorder_date_txt)
    TextView preorder_date_txt;

    @BindView(R.id.preorder_percentage_txt)
    TextView preorder_percentage_txt;

    @BindView(R.id.preorder_status_txt)
    TextView preorder_status_txt;

    @BindView(R.id.tab_host)
    TabHost tab_host;

    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    @BindView(R.id.cart_counter)
    LinearLayout cart_counter;

    @BindView(R.id.tv_item_count)
    TextView tv_item_count;

    @BindView(R.id.btn_check)
    Button btn_check;

    @BindView(R.id.layout_notify)
    LinearLayout layout_notify;

    /**
     * Looked up in onCreate and used as the Snackbar anchor in the review and add-to-cart paths.
     */
    private View rootView;

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.et_title)
    EditText et_title;

    @BindView(R.id.et_desc)
    EditText et_desc;

    @BindView(R.id.tv_msg_product)
    TextView tv_msg_product;

    @BindView(R.id.editText_postcode)
    EditText editText_postcode;

    @BindView(R.id.buttons_layout)
    LinearLayout buttons_layout;

    /**
     * Product id that is sent in the detail, review, notify and simple-product wishlist requests,
     * passed to the reviews and registration screens, and appended to the shared text.
     */
    private String prID;

    /**
     * Assigned only from a successful detail response with non-null data. Until then it is null,
     * and every handler that reads it depends on that response having arrived.
     */
    private ProductDetail.Data productDetail;

    /**
     * Mirrors the filled or empty wishlist icon. It is changed only through setWishlisted or next
     * to it, so the flag and the icon stay in step.
     */
    private boolean isWishlist = false;

    String productUrl;
    /**
     * Message from a successful express-delivery check (success code 1).
     */
    String expresssMessage;

    String expressDeliveryData;


    /**
     * Store id returned by a successful express-delivery check and written into the record built
     * by expressCall.
     */
    String storeId;
    /**
     * Postcode read in btn_check and reused later by expressCall when it builds the stored record.
     */
    String postcode;


    /**
     * SKU of the child product matched in bindConfigProductData. It is sent as the cart SKU for
     * configurable products and stays empty until a selection matches a child.
     */
    private String chosen_sku = "";

    /**
     * Prices and ids of the two add-on plans. They come from the parent product on load, and a
     * selected child overrides them only where it supplies a non-null value. ShowAlertDialog
     * prints the prices, and its proceed button copies the ids.
     */
    private String protectionPrice = "";
    private String warrantyPrice = "";
    private String protectionId = "";
    private String warantyId = "";
    /**
     * Add-on ids actually sent with the cart request. The proceed button of ShowAlertDialog resets
     * both and fills only the boxes that are checked, so unchecked plans go out as empty strings.
     */
    private String warranty = "";
    private String protection = "";
    /**
     * Id of the matched child product. getWishlistParams sends it instead of prID when the product
     * has children.
     */
    private String child_product_id = "";

    /**
     * Quantity shown in tv_item_count and sent as the cart quantity. It starts at 1, and the
     * decrease handler never takes it below 1.
     */
    int  count = 1;
    /**
     * Page opened by the "read more" text in the add-on dialog.
     */
    String url = "http://www.shop.example/home/policy";

    /**
     * setContentView runs before findViewById so that rootView resolves. The badges are drawn from
     * stored counts before any request finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        rootView = findViewById(R.id.layout_activity_detail);
        setCartBadgeCount();
        setWishBadgeCount();
        showBackButton(true);
        showViewMoreButton(false);

        setupTabs();

        Log.e("yyy","lll"+new PreferencesManager(DetailActivity.this).getString("key_express_delivery"));

    }

    /**
     * Adds three tabs in a fixed order: index 0 details, 1 specifications, 2 reviews. bindView
     * relies on these indexes when it hides the details tab and switches to index 1.
     */
    public void setupTabs() {
        // A TabHost found in a layout needs setup() before addTab can be called.
        tab_host.setup();
        TabHost.TabSpec spec1 = tab_host.newTabSpec("Tab Details");
        spec1.setContent(R.id.details);
        spec1.setIndicator("Details");
        tab_host.addTab(spec1);

        TabHost.TabSpec spec2 = tab_host.newTabSpec("Tab Specs");
        spec2.setContent(R.id.specifications);
        spec2.setIndicator("Spec");
        tab_host.addTab(spec2);

        TabHost.TabSpec spec3 = tab_host.newTabSpec("Tab Reviews");
        spec3.setContent(R.id.reviews);
        spec3.setIndicator("Review");
        tab_host.addTab(spec3);

    }

    @Override
    public void initUi() {
        super.initUi();
    }

    /**
     * Resolves prID first and then starts the detail and review requests. They run independently,
     * so either one may finish first.
     */
    @Override
    public void callWebservice() {
        super.callWebservice(true);
        try{
            // Takes the "id" query parameter of a deep link; for example, a link whose query is
            // id=42 gives "42". When the intent carries no data URI, getData() returns null and
            // the call throws, which sends control to the extra below.
            prID = getIntent().getData().getQueryParameter("id");
        }catch (Exception e){
            // Fallback used when the activity was started with an explicit intent carrying
            // "prod_id", as the reviews and registration screens in this class are also given.
            prID = getIntent().getStringExtra("prod_id");
        }
        callProductDetails();
        callReviewRatings();
    }

    /**
     * Moves the image pager to the given page with a smooth scroll.
     */
    public void setBannerImage(int position){
        vp_product_images.setCurrentItem(position, true);
    }

    /**
     * Shows the loading dialog, and each response path hides it. On success it stores the data,
     * caches the parent's add-on ids and prices before bindView so the add-on dialog has values,
     * and then binds. An unsuccessful response or a network failure hides the dialog with the
     * error flag and the "detailPage" tag.
     */
    private void callProductDetails() {
        showLoadingDialog();

        new WebClient().getService().productDetails( prID,new PreferencesManager(this).getString("cus_id")).enqueue(new Callback<ProductDetail>() {

            @Override
            public void onResponse(Call<ProductDetail> call, Response<ProductDetail> response) {

                hideLoadingDialog();
                if (ProductDetail.isSuccess(getApplicationContext(), response.body())) {
                    productDetail = response.body().getData();
                    // A successful response without data hides the buy buttons and returns early,
                    // so productDetail stays null and nothing is bound.
                    if(productDetail==null)
                    {
                        buttons_layout.setVisibility(View.GONE);
                        return;
                    }
                    else
                    {
                        buttons_layout.setVisibility(View.VISIBLE);
                    }

                    protectionId=   response.body().getData().getProtection_proid();
                    Log.e("protection","prot"+protectionId);
                    warantyId= response.body().getData().getWarr_proid();
                    Log.e("  waranty","warr"+warantyId);
                    protectionPrice= productDetail.getProtection_price();
                    warrantyPrice= productDetail.getWarr_price();
                    bindView(productDetail);
                } else {
                    hideLoadingDialog(true,"detailPage");
                }
            }

            @Override
            public void onFailure(Call<ProductDetail> call, Throwable t) {

                hideLoadingDialog(true,"detailPage");
                Log.d("responce","prd_dtl_error: "+t.getMessage());
            }
        });


    }



    /**
     * Shows no loading dialog of its own. The review token from preferences and prID select the
     * reviews. A failure or an unsuccessful response shows the empty message and hides "view all".
     */
    private void callReviewRatings() {
        new WebClient().getService().loadReviewRating(new PreferencesManager(this).getString("login_token"),prID).enqueue(new Callback<ViewReview>() {
            @Override
            public void onResponse(Call<ViewReview> call, Response<ViewReview> response) {
                if (ViewReview.isSuccess(DetailActivity.this, response.body())) {

                    // Nested scrolling is turned off so the list scrolls with the outer
                    // NestedScrollView instead of scrolling inside it.
                    rv_reviews.setLayoutManager(new LinearLayoutManager(DetailActivity.this));
                    ViewCompat.setNestedScrollingEnabled(rv_reviews,false);

                    rv_reviews.setAdapter(new ReviewsAdapter(DetailActivity.this, response.body(),SHOWN_REVIEW_COUNT));

                    // The button is hidden only when fewer reviews exist than are shown. For
                    // example, 2 reviews hide it, while 3 or more show it, even when exactly 3 are
                    // already visible.
                    if (response.body().getData().size() < SHOWN_REVIEW_COUNT){
                        btn_viewall_reviews.setVisibility(View.GONE);
                    }else {
                        btn_viewall_reviews.setVisibility(View.VISIBLE);
                    }
                    // Decides from the adapter's item count rather than the raw list size, so an
                    // adapter that filters rows still gets the empty message right.
                    no_reviews_message.setVisibility(rv_reviews.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    no_reviews_message.setVisibility(View.VISIBLE);
                    btn_viewall_reviews.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ViewReview> call, Throwable t) {

                no_reviews_message.setVisibility(View.VISIBLE);
                btn_viewall_reviews.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Binds the specification rows into rv_specs and turns off its nested scrolling so the page
     * scrolls as one.
     */
    public void displaySpecSheet(List<ProductDetail.Data.Specification> specification) {
        rv_specs.setLayoutManager(new LinearLayoutManager(this));
        rv_specs.setAdapter(new SpecificationsAdapter(this,specification));
        ViewCompat.setNestedScrollingEnabled(rv_specs,false);
    }

    /**
     * Fills every section from the parent product. Later choosenProduct calls overwrite the name,
     * images, prices, stock, offer and preorder views with a child's values. The price text set on
     * the next lines is set again in the special-price branch below.
     */
    public void bindView(ProductDetail.Data productDetail){
        tv_product_name.setText(productDetail.getProductName());
        tv_product_price.setText(productDetail.getProductPrice());
        tv_item_count.setText(String.valueOf(count));

        // Preorder "1" shows the preorder block. Any other value hides it.
        if (productDetail.getPreorder().equals("1")) {
            o_layout.setVisibility(View.VISIBLE);
            if (productDetail.getPreorder_availability()!=null) {
                preorder_date_txt.setVisibility(View.VISIBLE);
                // Keeps only the first ten characters of the availability value, which is the
                // date-only prefix of a longer timestamp string.
                preorder_date_txt.setText("Avaliable Date :"+productDetail.getPreorder_availability().substring(0, 10));

            } else{
                preorder_date_txt.setVisibility(View.GONE);
            }
            preorder_percentage_txt.setText("Pre Order percentage : "+productDetail.getPreorder_percentage());
        } else {
            o_layout.setVisibility(View.GONE);
        }


        // When a special price exists, it becomes the main price, and the regular price moves to
        // tv_product_sp_price with a strike-through paint flag added to its existing flags.
        if(productDetail.getProductSpPrice()!=null){
            tv_product_price.setText(productDetail.getProductSpPrice());
            tv_product_sp_price.setPaintFlags(tv_product_sp_price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
            tv_product_sp_price.setText(productDetail.getProductPrice());

            tv_product_sp_price.setVisibility(View.VISIBLE);
        }
        else{
            tv_product_price.setText(productDetail.getProductPrice());

        }
        if(productDetail.getSavings()!=null){
            tv_savings.setVisibility(View.VISIBLE);
            tv_savings.setText("Save "+productDetail.getSavings());
        }
        else {
            tv_savings.setVisibility(View.GONE);
        }

        if (productDetail.getProductOffer()!=null){
            tv_offer.setText(productDetail.getProductOffer()+" OFF");
            tv_offer.setVisibility(View.VISIBLE);
        }
        else {
            tv_offer.setVisibility(View.GONE);
        }
        // The icon starts from the server's wishlist state for this customer, because the detail
        // request sends cus_id.
        if(productDetail.getProductWishlisted()){
            setWishlisted(true);
        }else{
            setWishlisted(false);
        }

        // A null specification list shows the empty-spec message instead of the list.
        if(this.productDetail.getSpecifications() != null){
            displaySpecSheet(this.productDetail.getSpecifications());
        }
        else{
            tv_empty_spec.setVisibility(View.VISIBLE);
        }

        // A present description is loaded into the WebView as HTML with UTF-8 encoding.
        if(productDetail.getProductDescription()!=null){

            Log.e("description","gggg"+ productDetail.getProductDescription());

            tv_product_description.loadData(productDetail.getProductDescription(), "text/html", "utf-8");

        }else if(productDetail.getProductDescription() == null){
            // no description: hide the details tab and show the specification tab instead
            tab_host.getTabWidget().getChildAt(0).setVisibility(View.GONE);
            // Both the tab button and its content at index 0 are hidden, so the details tab cannot
            // be reached at all.
            tab_host.getTabContentView().getChildAt(0).setVisibility(View.GONE);

            // Switches to the spec tab, because the hidden tab would otherwise stay selected.
            tab_host.setCurrentTab(1);

            scroll_view.fullScroll(View.FOCUS_UP);

            tv_product_description.loadData(getString(R.string.message_empty_description), "text/html", "utf-8");
        }

        // A horizontal GridLayoutManager with span 1 lays the thumbnails out as a single scrolling
        // row. Pager and thumbnails are built from the same image list.
        if(productDetail.getProductImage()!=null){

            vp_product_images.setAdapter(new ProductImagesAdapter(DetailActivity.this, productDetail.getProductImage()));
            rv_image_thumbs.setLayoutManager(new GridLayoutManager(rv_image_thumbs.getContext(),1, GridLayoutManager.HORIZONTAL,false));
            rv_image_thumbs.setAdapter(new ThumbImagesAdapter(DetailActivity.this, productDetail.getProductImage()));
            ViewCompat.setNestedScrollingEnabled(rv_image_thumbs,false);

        }

        // Passes this activity as the selection listener, so option picks come back through
        // choosenProduct.
        if (productDetail.getProductOptions()!=null){
            rv_configurations.setLayoutManager(new GridLayoutManager(rv_configurations.getContext(), 1, GridLayoutManager.VERTICAL, false));
            rv_configurations.setAdapter(new ProductConfigsAdapter(this,productDetail.getProductOptions(),this));
            ViewCompat.setNestedScrollingEnabled(rv_configurations,false);
        }

        // A stock of exactly 0 hides the buy buttons and the quantity counter and shows the notify
        // form. Any other value shows the buy controls in green.
        if(productDetail.getStockQty()==0){
            tv_out_of_stock.setText(R.string.message_out_of_stock);

            buttons_layout.setVisibility(View.GONE);
            cart_counter.setVisibility(View.GONE);
            layout_notify.setVisibility(View.VISIBLE);
            tv_out_of_stock.setTextColor(getResources().getColor(R.color.colorNegative));

        }else{
            tv_out_of_stock.setText(R.string.message_in_stock);

            buttons_layout.setVisibility(View.VISIBLE);
            cart_counter.setVisibility(View.VISIBLE);
            layout_notify.setVisibility(View.GONE);
            tv_out_of_stock.setTextColor(getResources().getColor(R.color.colorGreen));
        }

        // The short description is rendered from HTML into the weight view, and the view is hidden
        // when the value is absent.
        if(productDetail.getProductShortDescription()!= null){
            tv_product_weight.setText(Html.fromHtml(productDetail.getProductShortDescription()));
            tv_product_weight.setVisibility(View.VISIBLE);
        }else{
            tv_product_weight.setVisibility(View.GONE);
        }

    }


    /**
     * Checks the postcode before the express-delivery request. An empty field shows a toast. Only
     * a length of exactly 6 passes: "123456" starts the request, while "12345" or "1234567" get
     * the invalid toast.
     */
    @OnClick(R.id.btn_check)

    public void btn_check(){

        postcode=editText_postcode.getText().toString();
        if(postcode.isEmpty()){
            Toast.makeText(DetailActivity.this, "Please enter your postcode", Toast.LENGTH_SHORT).show();
        }
        else if(editText_postcode.length()<=6 && editText_postcode.length()>=6) {
            showLoadingDialog();
            callCheckPostcode(postcode);

        }
        else{
            Toast.makeText(DetailActivity.this, "Sorry invalid postcode!!", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * The loading dialog shown in btn_check is hidden first on every response. A null body uses
     * the error-flag variant. Success code 0 only shows the server message, and code 1 also saves
     * the message and store id and records the check.
     */
    private void callCheckPostcode(String postcode) {
        new WebClient().getService().expressdelivery(productDetail.getProductSku(),postcode).enqueue(new Callback<ExpressDelivery>() {
            @Override
            public void onResponse(Call<ExpressDelivery> call, Response<ExpressDelivery> response) {
                hideLoadingDialog();

                if(response.body() == null){
                    hideLoadingDialog(true,"detailPage");
                }
                else if(response.body().getSuccess().equals(0)){
                    // Code 0 means the postcode was checked but no express option applies. Only
                    // the message is shown, and nothing is recorded.
                    Log.e("aqaqaq", ""+response.body().getData().getMessage().getMessage_());

                    showAlertRequest(response.body().getData().getMessage().getMessage_());


                }
                else if(response.body().getSuccess().equals(1)) {
                    // The message and storeId are stored before expressCall runs, because
                    // expressCall reads storeId from the field.
                    expresssMessage=response.body().getData().getMessage().getMessage_();
                    showAlertRequest(response.body().getData().getMessage().getMessage_());
                    storeId=   response.body().getData().getStoreId();

                    expressCall();

                }

            }

            @Override
            public void onFailure(Call<ExpressDelivery> call, Throwable t) {
                hideLoadingDialog(true,"detailPage");
                Log.d("responce","prd_dtl_error: "+t.getMessage());

            }
        });

    }

    /**
     * Appends one record {sku, postcode, store_id, current_date} to the JSON array kept under
     * "key_express_delivery". For example, a stored array of one record becomes two records after
     * another successful check. The current date is formatted as "yyyy/MM/dd HH:mm:ss".
     */
    private void expressCall() {
        current_date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

        JSONObject expressobj = new JSONObject();
        try {
            expressobj.put("sku", productDetail.getProductSku());
            expressobj.put("postcode", postcode);
            expressobj.put("store_id", storeId);
            expressobj.put("current_date",current_date);
            Log.e("kkk","expressobj"+expressobj);


        } catch (Exception e) {
        }
        // An empty stored string means no record was kept yet, so a new array is started.
        // Otherwise the stored text is parsed as an array and extended.
        expressDeliveryData = new PreferencesManager(this).getString("key_express_delivery");
        boolean empty = expressDeliveryData.isEmpty();
        try {
            if(empty){
                JSONArray newExpressDelivery=new JSONArray();
                newExpressDelivery.put(expressobj);
                Log.e("kkk","  newExpressDelivery"+newExpressDelivery);
                new PreferencesManager(DetailActivity.this).setString("key_express_delivery",newExpressDelivery.toString());
            }
            else
            {
                //add to the old express delivery string
                JSONArray oldExpDeliveryArray = new JSONArray(expressDeliveryData);
                // If the stored text does not parse as a JSON array, the exception is swallowed
                // and the stored value stays unchanged.
                oldExpDeliveryArray.put(expressobj);
                Log.e("qqq","oldExpDeliveryArray"+oldExpDeliveryArray);
                new PreferencesManager(DetailActivity.this).setString("key_express_delivery",oldExpDeliveryArray.toString());
            }
        } catch (Exception e) {

        }

    }


    /**
     * Shows the server's delivery message in a custom layout. Its close icon is the only dismiss
     * control the code wires up.
     */
    private void showAlertRequest(String expresss_msg) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(DetailActivity.this);
        final View dialogView = LayoutInflater.from(DetailActivity.this).inflate(R.layout.postcode_delivery, null);
        ImageView img_cancel = (ImageView) dialogView.findViewById(R.id.btn_cancel);
        TextView txt_exp_msg = (TextView) dialogView.findViewById(R.id.txt_exp_msg);
        builder.setView(dialogView);

        // The dialog is created before the listener is set, so the click handler can capture the
        // final alertDialog reference.
        final AlertDialog alertDialog = builder.create();
       txt_exp_msg.setText(expresss_msg);

        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Passes prID under "prod_id", the same extra that callWebservice falls back to.
     */
    @OnClick(R.id.btn_viewall_reviews)
    public void onClickReviews(){
        Intent viewReviewsIntent = new Intent(DetailActivity.this,ProductReviewActivity.class);
        viewReviewsIntent.putExtra("prod_id",prID);
        startActivity(viewReviewsIntent);
    }

    /**
     * Logged-in users must enter an email before the request is sent. Guests go to registration
     * with the product id. An empty field and a bad format each set an error on the field instead
     * of calling the service.
     */
    @OnClick(R.id.ll_notify)
    public void onClickNotify(){
        if (isLoggedIn(this)){
            if(!et_email.getText().toString().equals("")){
                // Accepts letters, digits, dot, underscore or hyphen before the @, then one or more
                // dot-separated parts of letters, digits or hyphens.
                if (!et_email.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    et_email.setError("Email is not valid");
                    et_email.requestFocus();
                }else{
                    callNotifyOutOfStock();
                }
            }else {
                et_email.requestFocus();
                et_email.setError("Email-id is required");
            }

        } else {
            // Sends prID along so the registration screen receives the product id.
            Intent intentRegistration = new Intent(this,RegistrationActivity.class);
            intentRegistration.putExtra("prod_id", prID);
            startActivity(intentRegistration);
        }
    }

    /**
     * Posts the email and product id. On success it shows the server message when data is present,
     * hides the keyboard and clears the field. On failure it shows the server error, or a generic
     * message when there is no body.
     */
    private void callNotifyOutOfStock() {
        new WebClient().getService().notifyOutofStock(getNotifyParams()).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                hideLoadingDialog();
                if (Generic.isSuccess(DetailActivity.this, response.body())) {
                    if (response.body().getData()!=null){
                        Snackbar.make(findViewById(R.id.layout_activity_detail), response.body().getData().getMessage(), Snackbar.LENGTH_LONG).show();
                    }
                    hideSoftKeyboard();
                    et_email.setText("");
                }else{
                    // A null body falls back to the string resource so the Snackbar always has
                    // text.
                    Snackbar.make(findViewById(R.id.layout_activity_detail), response.body() != null ? response.body().getError() : getString(R.string.error_message_something_wrong), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                Log.e("ddddddddddddddddd","gg"+t.getMessage());

                hideLoadingDialog(true);
            }
        });
    }

    /**
     * Builds the notify request body from the current email text and prID.
     */
    private JsonObject getNotifyParams() {
        JsonObject params = new JsonObject();
        params.addProperty("email",et_email.getText().toString());
        params.addProperty("product_id",prID);
        return params;
    }


    /**
     * Removes every character that is not an ASCII digit. For example, "12-34 a" gives "1234", and
     * input with no digits gives "".
     */
    public static String getOnlyDigits(String text) {
        return Pattern.compile("[^0-9]").matcher(text).replaceAll("");
    }

    /**
     * Shares plain text made of the product URL plus "?id=" and prID. The chooser is started with
     * request code 100.
     */
    @OnClick(R.id.img_share)
    public void onClickshare(){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "MyG");
        // Appending "?id=" matches the query parameter that callWebservice reads, so opening the
        // shared link leads back to this product.
        sendIntent.putExtra(Intent.EXTRA_TEXT, productDetail.getProductUrl()+"?id="+prID);
        startActivityForResult(Intent.createChooser(sendIntent, "Share text to..."), 100);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Guests go to registration. Logged-in users see the icon flip at once, before the request;
     * the request callbacks then keep or revert that state.
     */
    @OnClick(R.id.img_add_wishlist)
    public void onClickWishlist(){
        if (isLoggedIn(this)){

            if(isWishlist){
                Log.v("responce","removed from wishlist");
                //when removing from wishlist immediately show image as not wishlisted and call removeWishlist webservice method
                setWishlisted(false);
                callRemoveWishlist();
            }else {
                //when adding to wishlist immediately show image as wishlisted and call addWishlist webservice method
                setWishlisted(true);
                callAddWishlist();
            }
        } else {
            startActivity(new Intent(this,RegistrationActivity.class));
        }
    }

    /**
     * Sets the flag and the drawable together, so the icon always matches isWishlist.
     */
    private void setWishlisted(boolean isWishlisted) {
        isWishlist = isWishlisted;
        if (isWishlisted){
            img_add_wishlist.setImageResource(R.drawable.wishlist_fill);
        }else{
            img_add_wishlist.setImageResource(R.drawable.wishlist);
        }
    }

    /**
     * On success it sets the state to wishlisted, stores the server's item count as
     * "wish_quantity" and redraws the badge. An unsuccessful response reverts the icon to not
     * wishlisted. onFailure only hides the loader with the "addWishlist" tag.
     */
    private void callAddWishlist() {
        new WebClient().getService().addWishlist(new PreferencesManager(this).getString("login_token"),
                getWishlistParams()).enqueue(new Callback<WishList>() {
            @Override
            public void onResponse(Call<WishList> call, Response<WishList> response) {
                hideLoadingDialog();
                setWishBadgeCount();
                if (WishList.isSuccess(getApplicationContext(), response.body())) {

                    isWishlist = true;
                    setWishlisted(true);
                    new PreferencesManager(DetailActivity.this).setString("wish_quantity", response.body().getData().getItemsCount());
                    setWishBadgeCount();
                }else{
                    isWishlist = false;
                    setWishlisted(false);
                }
            }

            @Override
            public void onFailure(Call<WishList> call, Throwable t) {
                hideLoadingDialog(true,"addWishlist");
            }
        });
    }


    /**
     * The mirror of callAddWishlist. Success keeps the item removed and stores the new count,
     * while an unsuccessful response restores the wishlisted icon.
     */
    private void callRemoveWishlist() {
        new WebClient().getService().removeWishlist(new PreferencesManager(this).getString("login_token"), getWishlistParams()).enqueue(new Callback<WishList>() {
            @Override
            public void onResponse(Call<WishList> call, Response<WishList> response) {
                hideLoadingDialog();
                setWishBadgeCount();
                if (WishList.isSuccess(getApplicationContext(), response.body())) {
                    isWishlist = false;
                    setWishlisted(false);
                    Log.e("fm", "responce "+response.body().getData().getItemsCount());

                    new PreferencesManager(DetailActivity.this).setString("wish_quantity", response.body().getData().getItemsCount());
                    setWishBadgeCount();
                }else {
                    isWishlist = true;
                    setWishlisted(true);
                }
            }

            @Override
            public void onFailure(Call<WishList> call, Throwable t) {
                hideLoadingDialog(true,"removeWishlist");
            }
        });
    }


    /**
     * A product without children sends prID. A configurable product sends child_product_id, which
     * stays empty until bindConfigProductData matches a child.
     */
    private JsonObject getWishlistParams() {
        if(productDetail.getChildProduct()==null){
            JsonObject params = new JsonObject();
            params.addProperty("customer_id", new PreferencesManager(this).getString("cus_id"));
            params.addProperty("product_id", prID);
            return params;
        }
        else
        {
            JsonObject params = new JsonObject();
            params.addProperty("customer_id", new PreferencesManager(this).getString("cus_id"));
            params.addProperty("product_id", child_product_id);
            return params;
        }

    }

    /**
     * Add-to-cart entry point with action type 1, which means stay on this screen with a toast.
     * Guests go to registration. Nothing happens when pre_owned is null. A pre_owned value of "1"
     * asks for confirmation first. Otherwise category 1 opens the add-on dialog, and any other
     * category adds at once.
     */
    @OnClick(R.id.ll_addtocart)
    public void onClickAdd(){
        if (isLoggedIn(this)) {

            if(productDetail.getPre_owned()!=null)
            {
                if(productDetail.getPre_owned().equals("1"))
                {
                    new CustomDialogClass(this,"addcart").show();
                }
                else
                {
                    if(productDetail.getChildProduct() == null){
                        Log.e("alert","add");

                        // Both branches pass the product kind to callAddCart, "simple" without
                        // children and "configurable" with them, so getParams picks the right SKU.
                        if (productDetail.getCategory() == 1) {
                            ShowAlertDialog(1);
                        } else {
                            callAddCart(1, "simple");
                        }
                    }
                    else{
                        if (productDetail.getCategory() == 1) {
                            ShowAlertDialog(1);
                        } else {
                            callAddCart(1, "configurable");
                        }
                    }
                }
            }

        } else {
            Intent intentRegistration = new Intent(this,RegistrationActivity.class);
            intentRegistration.putExtra("prod_id", prID);
            startActivity(intentRegistration);
        }
    }

    /**
     * btn_type is forwarded to callAddCart unchanged: 1 adds to the cart, and 2 buys now and opens
     * the cart. The offer lines insert the stored prices into bold HTML with a currency sign.
     */
    private void ShowAlertDialog(int btn_type) {

    final AlertDialog.Builder builder = new AlertDialog.Builder(DetailActivity.this);
    final View dialogView = LayoutInflater.from(DetailActivity.this).inflate(R.layout.alert_image_chooser, null);
    ImageView img_cancel = (ImageView) dialogView.findViewById(R.id.btn_cancel);
    CheckBox checkbox_gdew = (CheckBox) dialogView.findViewById(R.id.checkGDEW);
    TextView txt_gdp = (TextView) dialogView.findViewById(R.id.tv_gdp);
    TextView txt_gdew = (TextView) dialogView.findViewById(R.id.tv_gdew);

    Button btn_proceed = (Button) dialogView.findViewById(R.id.btn_proceed);
    CheckBox checkbox_gdp = (CheckBox) dialogView.findViewById(R.id.checkBoxGDP);
    TextView txt_readmore = (TextView) dialogView.findViewById(R.id.readmore);

    builder.setView(dialogView);
    final AlertDialog alertDialog = builder.create();

    String protectionOffer = "Add <b>GDOT PROTECTION PLUS</b> , plan to your device for 365 days protection (12 MONTHS)  -: <b> \u20b9 "+protectionPrice+"</b> ";
    String warrantyOffer = "Add <b>GDOT EXTENDED WARRANTY</b> , plan to your device after 365 days protection(12 MONTHS)  -: <b> \u20b9 "+warrantyPrice+"</b>";


    txt_gdp.setText(Html.fromHtml(protectionOffer));
    Log.e("protprice","rs"+productDetail.getProtection_price());

    txt_gdew.setText(Html.fromHtml(warrantyOffer));
    btn_proceed.setText("SKIP TO CONTINUE");

    // Both checkbox listeners read both boxes, so the button label says "add" while at least one
    // plan is checked and "skip" when neither is.
    checkbox_gdew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            if ((checkbox_gdew.isChecked())||(checkbox_gdp.isChecked())) {
                btn_proceed.setText("ADD ITEMS TO CART");
            } else
                btn_proceed.setText("SKIP TO CONTINUE");

        }


    });


    checkbox_gdp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            if ((checkbox_gdew.isChecked())||(checkbox_gdp.isChecked())) {
                btn_proceed.setText("ADD ITEMS TO CART");
            } else
                btn_proceed.setText("SKIP TO CONTINUE");

        }
    });

    btn_proceed.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The add-on ids are reset on every press, so a plan chosen in an earlier dialog is
            // not sent again when its box is now unchecked.
            protection=new String();
            warranty=new String();
            if (checkbox_gdp.isChecked()) {

                protection = protectionId;
                Log.e("prot","protection"+protection);
            }
            if (checkbox_gdew.isChecked()) {

                warranty=warantyId;
                Log.e("war",""+warranty);
                 Log.e("warr","warrantyId"+warantyId);

            }
           // The product kind is chosen the same way as in onClickAdd. The dialog is dismissed
           // after the request is started.
           if(productDetail.getChildProduct() == null){
                callAddCart(btn_type, "simple");
            } else {
                callAddCart(btn_type, "configurable");
            }
            alertDialog.dismiss();
        }
    });

    //if button is clicked, close the custom dialog
    img_cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            alertDialog.dismiss();
        }
    });

    // Opens the url field in an ACTION_VIEW intent.
    txt_readmore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        }
    });

    alertDialog.show();

    }


    /**
     * Buy-now entry point with type 2, which opens the cart screen after a successful add. It
     * branches like onClickAdd. Because "1".equals is used here, a null pre_owned takes the normal
     * path, whereas onClickAdd does nothing in that case.
     */
    @OnClick(R.id.btn_buynow)
    public void onClickBuyNow(){
        if (isLoggedIn(this)) {
            if("1".equals(productDetail.getPre_owned()))
            {
                new CustomDialogClass(this,"buynow").show();
            }
            else
            {
                if(productDetail.getChildProduct() == null){
                    Log.e("alert","add");

                    if (productDetail.getCategory() == 1) {
                        ShowAlertDialog(2);
                    } else {
                        callAddCart(2, "simple");
                    }
                }
                else{


                    if (productDetail.getCategory() == 1) {
                        ShowAlertDialog(2);
                    } else {
                        callAddCart(2, "configurable");
                    }


                }
            }

        } else {
            Intent intentRegistration = new Intent(this,RegistrationActivity.class);
            intentRegistration.putExtra("prod_id", prID);
            startActivity(intentRegistration);
        }
    }

    /**
     * A guest goes to registration. A title or description that is empty after trimming, such as "
     * ", shows a prompt instead of submitting.
     */
    @OnClick(R.id.btn_submitreview)
    public void onClickSubmitReview(){
        if (isLoggedIn(this)) {

            if(et_title.getText().toString().trim().length()==0 || et_desc.getText().toString().trim().length()==0){
                Snackbar.make(rootView, "please enter your review", Snackbar.LENGTH_LONG).show();
            }else{
                showLoadingDialog();
                callAddReview();
            }
        } else {
            startActivity(new Intent(this,RegistrationActivity.class));
        }
    }

    /**
     * et_desc is used only for its window token. The keyboard is hidden for that window.
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_desc.getApplicationWindowToken(), 0);
    }

    /**
     * Increments with no upper bound and shows the new count.
     */
    @OnClick(R.id.img_increase)
    public void onClickAddCart(){
        tv_item_count.setText(String.valueOf(++count));
    }

    /**
     * Never goes below 1. At count 1 a press changes nothing.
     */
    @OnClick(R.id.img_decrease)
    public void onClickRemoveCart(){
        if (count > 1){
            tv_item_count.setText(String.valueOf(--count));
        }

    }

    /**
     * Sends the customer id, a "Bearer " plus login-token header and the body from getParams. On
     * success it stores the new cart count and redraws the badge. Type 2 then opens the cart, and
     * any other type shows a toast.
     */
    private void callAddCart(final int type, String product_type) {
        showLoadingDialog();
        new WebClient().getService().addToCart(new PreferencesManager(this).getString("cus_id"),
                "Bearer " + new PreferencesManager(this).getString("login_token"), getParams(product_type)
        ).enqueue(new Callback<AddCart>() {
            @Override
            public void onResponse(Call<AddCart> call, Response<AddCart> response) {
                hideLoadingDialog();
                Log.w("eeeeeeeeeeee",new Gson().toJson(response.body()));
                if (AddCart.isSuccess(getApplicationContext(), response.body())) {

                    new PreferencesManager(DetailActivity.this).setString("cart_quantity", response.body().getData().getItemsCount());
                    setCartBadgeCount();
                    if (type == 2) {
                        startActivity(new Intent(DetailActivity.this,CartActivity.class));
                    }else {
                        Toast.makeText(DetailActivity.this, "added to cart", Toast.LENGTH_SHORT).show();
                    }
                }else {

                    // A body with an error message is shown as is. A null body makes getError()
                    // throw, which moves control to the forced re-login below.
                    try {
                        Snackbar.make(rootView, response.body().getError(), Snackbar.LENGTH_LONG).show();

                    }
                    catch (Exception e)
                    {
                        // no error body: treat as an expired session and force a new login
                        Log.e("exception","rr"+e);
                        // The order matters: preferences are cleared before registration starts
                        // with a cleared task and "isForced", and finish() then removes this
                        // screen.
                        Snackbar.make(rootView, R.string.error_message_our_bad, Snackbar.LENGTH_LONG).show();
                        cleanUpPreferences();
                        Intent cleanUpIntent = new Intent(DetailActivity.this, RegistrationActivity.class);
                        cleanUpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        cleanUpIntent.putExtra("isForced", true);
                        startActivity(cleanUpIntent);
                        finish();

                    }


                }
            }

            @Override
            public void onFailure(Call<AddCart> call, Throwable t) {
                hideLoadingDialog();
                Snackbar.make(rootView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The loading dialog shown by onClickSubmitReview is hidden on every response. Success shows
     * the pending-moderation note and clears both fields. Failure shows the server error or a
     * generic message.
     */
    private void callAddReview() {
        new WebClient().getService().addReviewRating(new PreferencesManager(this).getString("login_token"),getReviewParams()).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                hideLoadingDialog();
                if (Generic.isSuccess(DetailActivity.this, response.body())) {
                    Snackbar.make(findViewById(R.id.layout_activity_detail), "Your review is submitted.\nAwaiting moderator confirmation", Snackbar.LENGTH_LONG).show();

                    hideSoftKeyboard();
                    et_desc.setText("");
                    et_title.setText("");
                }else {
                    Snackbar.make(findViewById(R.id.layout_activity_detail), response.body() != null ? response.body().getError() : getString(R.string.error_message_something_wrong), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Both kinds send the same four keys and differ only in the SKU. Simple products use the
     * parent SKU, and configurable ones use chosen_sku.
     */
    private JsonObject getParams(String product_type) {
        if(product_type.equals("simple")) {
            JsonObject params = new JsonObject();
            params.addProperty("sku",productDetail.getProductSku());
            // The quantity is read back from the counter text, so it always equals count. For
            // example, three presses of the increase button send "4".
            params.addProperty("qty",tv_item_count.getText().toString());
            params.addProperty("warranty",warranty);
            params.addProperty("protection",protection);
            return params;
        }
        else{
            JsonObject params = new JsonObject();
            params.addProperty("sku",chosen_sku);
            params.addProperty("qty",tv_item_count.getText().toString());
            params.addProperty("warranty",warranty);
            params.addProperty("protection",protection);
            return params;
        }


    }

    /**
     * Builds the review body from the stored customer id and name, prID and the form fields.
     */
    private JsonObject getReviewParams() {
        JsonObject params = new JsonObject();
        params.addProperty("customer_id",new PreferencesManager(this).getString("cus_id"));
        params.addProperty("productId",prID);
        // The star rating is truncated to a whole number, for example 3.5 becomes 3.
        params.addProperty("rating",(int)ratingBar_review.getRating());
        params.addProperty("detail",et_desc.getText().toString());
        params.addProperty("nickname",new PreferencesManager(this).getString("cus_name"));
        params.addProperty("title",et_title.getText().toString());
        return params;
    }

    /**
     * Each time the screen comes back, it hides any leftover loader and redraws both badges from
     * the stored counts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideLoadingDialog();
        setCartBadgeCount();
        setWishBadgeCount();
    }

    /**
     * Called by ProductConfigsAdapter with the chosen option values and the SKU they resolve to.
     * The log pairs each option label with the value at the same index, and rebinding depends only
     * on the SKU.
     */
    @Override
    public void choosenProduct(List<String> choosenOptionsList, String choosenSku) {
        if (choosenOptionsList!=null){
            for (int i = 0; i < productDetail.getProductOptions().size(); i++){
                Log.v("responce","lab --"+productDetail.getProductOptions().get(i).getLabel() + "----"+choosenOptionsList.get(i));
            }
            Log.v("response","selected_list : "+ Arrays.toString(choosenOptionsList.toArray())+" sel_sku : "+choosenSku);
        }
        bindConfigProductData(choosenSku);
    }

    /**
     * Scans the child products for a SKU equal to the one chosen. A match updates the fields and
     * views from that child. With no match, nothing changes and chosen_sku keeps its earlier
     * value.
     */
    private void bindConfigProductData(String choosenSku) {
        for (int i = 0; i < productDetail.getChildProduct().size(); i++) {
            if(productDetail.getChildProduct().get(i).getProductSku().equals(choosenSku)){
                chosen_sku = choosenSku;
                child_product_id=productDetail.getChildProduct().get(i).getProductId();
                tv_product_name.setText(productDetail.getChildProduct().get(i).getProductName());
                vp_product_images.setAdapter(new ProductImagesAdapter(this, productDetail.getChildProduct().get(i).getProductImage()));
                rv_image_thumbs.setAdapter(new ThumbImagesAdapter(this, productDetail.getChildProduct().get(i).getProductImage()));
                // The wishlist icon and the add-on ids and prices are replaced only when the child
                // supplies a value, so missing child values keep the parent's or a previous
                // child's.
                if(productDetail.getChildProduct().get(i).getProductWishlisted()!=null){
                    setWishlisted(productDetail.getChildProduct().get(i).getProductWishlisted());

                }

                if(productDetail.getChildProduct().get(i).getProtection_proid()!=null){
                    protectionId = (productDetail.getChildProduct().get(i).getProtection_proid());

                }
                if(productDetail.getChildProduct().get(i).getWarr_proid()!=null){
                    warantyId= (productDetail.getChildProduct().get(i).getWarr_proid());

                }
                if(productDetail.getChildProduct().get(i).getProtection_price()!=null){
                    protectionPrice=(productDetail.getChildProduct().get(i).getProtection_price());

                }
                if(productDetail.getChildProduct().get(i).getWarr_price()!=null){
                    warrantyPrice=(productDetail.getChildProduct().get(i).getWarr_price());

                }
                // Unlike bindView, the else branch hides the struck-through price, so switching
                // from a discounted child to an undiscounted one clears it.
                if(productDetail.getChildProduct().get(i).getProductSpPrice()!=null){
                    tv_product_price.setText(productDetail.getChildProduct().get(i).getProductSpPrice());
                    tv_product_sp_price.setPaintFlags(tv_product_sp_price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_product_sp_price.setText(productDetail.getChildProduct().get(i).getProductPrice());

                    tv_product_sp_price.setVisibility(View.VISIBLE);

                }
                else {

                    tv_product_sp_price.setVisibility(View.GONE);
                    tv_product_price.setText(productDetail.getChildProduct().get(i).getProductPrice());

                }
                // Uses the same stock-0 rule as bindView, applied to the child's quantity.
                if(productDetail.getChildProduct().get(i).getStockQty()==0){
                    tv_out_of_stock.setText(R.string.message_out_of_stock);

                    buttons_layout.setVisibility(View.GONE);
                    cart_counter.setVisibility(View.GONE);
                    layout_notify.setVisibility(View.VISIBLE);
                    tv_out_of_stock.setTextColor(getResources().getColor(R.color.colorNegative));

                }else{
                    tv_out_of_stock.setText(R.string.message_in_stock);

                    buttons_layout.setVisibility(View.VISIBLE);
                    cart_counter.setVisibility(View.VISIBLE);
                    layout_notify.setVisibility(View.GONE);
                    tv_out_of_stock.setTextColor(getResources().getColor(R.color.colorGreen));
                }
                if(productDetail.getChildProduct().get(i).getSavings()!=null){
                    tv_savings.setVisibility(View.VISIBLE);
                    tv_savings.setText("Save "+productDetail.getChildProduct().get(i).getSavings());
                }
                else {
                    tv_savings.setVisibility(View.GONE);
                }
                if (productDetail.getChildProduct().get(i).getProductOffer()!=null){
                    tv_offer.setText(productDetail.getChildProduct().get(i).getProductOffer()+" OFF");
                    tv_offer.setVisibility(View.VISIBLE);
                }
                else {
                    tv_offer.setVisibility(View.GONE);
                }

                // Preorder "0" hides the block and "1" shows it. Any other value, including null,
                // leaves the block as it was.
                if (productDetail.getChildProduct().get(i).getPreorder()!=null){
                    if(productDetail.getChildProduct().get(i).getPreorder().equals("0")){
                        o_layout.setVisibility(View.GONE);


                    }else if(productDetail.getChildProduct().get(i).getPreorder().equals("1")) {
                        Log.e("bbbbb","1"+productDetail.getChildProduct().get(i).getPreorder_availability());


                        o_layout.setVisibility(View.VISIBLE);
                        if (productDetail.getChildProduct().get(i).getPreorder_availability()!=null) {
                            preorder_date_txt.setVisibility(View.VISIBLE);
                            preorder_date_txt.setText("Avaliable Date :"+productDetail.getChildProduct().get(i).getPreorder_availability().substring(0, 10));

                        }
                        else{
                            preorder_date_txt.setVisibility(View.GONE);

                        }

                        // The percentage is always taken from the parent product, even for a
                        // child.
                        preorder_percentage_txt.setText("Pre Order percentage : "+productDetail.getPreorder_percentage());


                    }

                }
            }

        }

    }

    /**
     * Ends the stored session: it clears the token and the customer fields, resets the cart count,
     * login flags and selected fragment, and shows an expiry toast.
     */
    public void cleanUpPreferences(){
        Toast.makeText(this, "Your session has expired !", Toast.LENGTH_SHORT).show();
        new PreferencesManager(this).setString("login_stat", "0");
        new PreferencesManager(this).setString("login_token", null);
        new PreferencesManager(this).setString("cus_id", null);
        new PreferencesManager(this).setString("cus_name", null);
        new PreferencesManager(this).setString("cus_email", null);
        new PreferencesManager(this).setString("cart_quantity", "0");
        new PreferencesManager(this).setString("login_skip", "0");
        new PreferencesManager(this).setString("cart_id", null);
        new PreferencesManager(this).setString("sel_fragment",String.valueOf(0));
    }

    /**
     * Runs both initial requests again under a fresh loading dialog.
     */
    @Override
    public void onRetryWebservice(String tag) {
        super.onRetryWebservice(tag);
        showLoadingDialog();
        callProductDetails();
        callReviewRatings();
    }

    /**
     * Confirmation dialog for pre-owned products. type is "buynow" or "addcart", and "yes" starts
     * the matching cart request.
     */
    public class CustomDialogClass extends Dialog implements
            View.OnClickListener {

        public Activity activity;
        public Dialog dialog;
        public Button yes, no;
        String type;

        /**
         * Keeps the activity and the action kind for use in onClick.
         */
        public CustomDialogClass(Activity activity,String type) {
            super(activity);
            this.activity = activity;
            this.type = type;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A window feature must be requested before setContentView, so this order is required.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.preowned_dialoug);
            yes = (Button) findViewById(R.id.btn_yes);
            no = (Button) findViewById(R.id.btn_no);
            yes.setOnClickListener(this);
            no.setOnClickListener(this);

        }

        /**
         * "Yes" repeats the simple or configurable choice made elsewhere, with type 2 for "buynow"
         * and 1 for "addcart". Every click ends with the dismiss call at the end, whatever the
         * button.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_yes:

                    if (type.equals("buynow")) {

                        if (productDetail.getChildProduct() == null) { // simple
                            callAddCart(2, "simple");

                        } else { // configurable
                            callAddCart(2, "configurable");
                        }
                    } else if (type.equals("addcart")) {

                        if (productDetail.getChildProduct() == null) { // simple

                            callAddCart(1, "simple");
                        } else { // configurable
                            callAddCart(1, "configurable");
                        }

                    }

                    break;
                case R.id.btn_no:
                    dismiss();
                    break;
                default:
                    break;
            }
            dismiss();
        }

    }
}
