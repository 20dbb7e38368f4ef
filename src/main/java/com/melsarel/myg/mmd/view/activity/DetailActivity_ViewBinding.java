/*
 * Connects a DetailActivity to the views in its layout. The constructor looks up each view by id
 * inside a source view, casts it to the field's widget type and stores it in the activity's field.
 * It also attaches click listeners that forward to the activity's handler methods, and keeps each
 * clickable view in a private field so that unbind can detach its listener later. The constructor
 * that takes only the activity uses the window's decor view as the source, so the layout must
 * already be set. unbind clears the fields and the listeners, then hands over to the base binding,
 * and it may run only once.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

/**
 * Generated class from Butter Knife. Do not modify; changes
 * will be undone on the next generation.
 */
public class DetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound. It is set in the constructor and nulled by unbind, which treats null
     * as the sign that the bindings were already cleared.
     */
    private DetailActivity target;

    /**
     * Views that were given a click listener, held only so unbind can remove that listener. The
     * first four are also stored in activity fields; the other six are bound only for their click
     * handler.
     */
    private View imgAddWishlistClickView;
    private View imgShareClickView;
    private View btnViewallReviewsClickView;
    private View btnCheckClickView;
    private View notifyClickView;
    private View addClickView;
    private View buyNowClickView;
    private View submitReviewsClickView;
    private View addCartClickView;
    private View removeCartClickView;

    /**
     * Binds against the whole window, so setContentView must have run before this, or every
     * required lookup fails.
     */
    @UiThread
    public DetailActivity_ViewBinding(DetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any view hierarchy. The super call binds the base class's views from the same
     * source first, then this class's fields and listeners follow.
     */
    @UiThread
    public DetailActivity_ViewBinding(final DetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. A missing
        // view or a view of another type throws IllegalStateException, and the quoted description
        // names the field in the message.
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
        target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
        target.tv_product_sp_price = Utils.findRequiredViewAsType(source, R.id.tv_product_sp_price, "field 'tv_product_sp_price'", TextView.class);
        target.tv_savings = Utils.findRequiredViewAsType(source, R.id.tv_savings, "field 'tv_savings'", TextView.class);
        target.tv_offer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tv_offer'", TextView.class);
        // Bound as a WebView, so the layout element with this id must be a WebView or the cast
        // fails.
        target.tv_product_description = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tv_product_description'", WebView.class);
        target.tv_empty_spec = Utils.findRequiredViewAsType(source, R.id.tv_empty_spec, "field 'tv_empty_spec'", TextView.class);
        target.rv_image_thumbs = Utils.findRequiredViewAsType(source, R.id.rv_image_thumbs, "field 'rv_image_thumbs'", RecyclerView.class);
        target.rv_configurations = Utils.findRequiredViewAsType(source, R.id.rv_configurations, "field 'rv_configurations'", RecyclerView.class);
        target.vp_product_images = Utils.findRequiredViewAsType(source, R.id.vp_product_images, "field 'vp_product_images'", ViewPager.class);
        target.cart_counter = Utils.findRequiredViewAsType(source, R.id.cart_counter, "field 'cart_counter'", LinearLayout.class);
        target.buttons_layout = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'buttons_layout'", LinearLayout.class);
        target.tv_item_count = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tv_item_count'", TextView.class);
        target.ratingBar_review = Utils.findRequiredViewAsType(source, R.id.ratingBar_review, "field 'ratingBar_review'", RatingBar.class);
        target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        // Reused holder for each view that gets a listener: it is found untyped, cast into the
        // field when the view has one, and remembered for unbind.
        View view;
        // The description names both the field and the handler, so an error for a missing view
        // points at both.
        view = Utils.findRequiredView(source, R.id.img_add_wishlist, "field 'img_add_wishlist' and method 'onClickWishlist'");
        target.img_add_wishlist = Utils.castView(view, R.id.img_add_wishlist, "field 'img_add_wishlist'", ImageView.class);
        imgAddWishlistClickView = view;
        // The debouncing listener drops a click that arrives before clicks are re-enabled on the
        // main thread after the previous one, so a quick double tap calls onClickWishlist only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWishlist();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onClickshare'");
        target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
        imgShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickshare();
            }
        });
        target.no_reviews_message = Utils.findRequiredViewAsType(source, R.id.no_reviews_message, "field 'no_reviews_message'", TextView.class);
        target.tab_host = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'tab_host'", TabHost.class);
        // rv_reviews and rv_specs are optional lookups: if the id is absent from source, the field
        // is set to null instead of throwing, so the activity must check them for null before use.
        target.rv_reviews = Utils.findOptionalViewAsType(source, R.id.rv_reviews, "field 'rv_reviews'", RecyclerView.class);
        target.rv_specs = Utils.findOptionalViewAsType(source, R.id.rv_specs, "field 'rv_specs'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_viewall_reviews, "field 'btn_viewall_reviews' and method 'onClickReviews'");
        target.btn_viewall_reviews = Utils.castView(view, R.id.btn_viewall_reviews, "field 'btn_viewall_reviews'", Button.class);
        btnViewallReviewsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReviews();
            }
        });
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
        target.tv_out_of_stock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", TextView.class);
        target.tv_product_weight = Utils.findRequiredViewAsType(source, R.id.tv_product_weight, "field 'tv_product_weight'", TextView.class);
        target.layout_notify = Utils.findRequiredViewAsType(source, R.id.layout_notify, "field 'layout_notify'", LinearLayout.class);
        target.o_layout = Utils.findRequiredViewAsType(source, R.id.o_layout, "field 'o_layout'", LinearLayout.class);
        target.preorder_status_txt = Utils.findRequiredViewAsType(source, R.id.preorder_status_txt, "field 'preorder_status_txt'", TextView.class);
        target.preorder_percentage_txt = Utils.findRequiredViewAsType(source, R.id.preorder_percentage_txt, "field 'preorder_percentage_txt'", TextView.class);
        target.preorder_date_txt = Utils.findRequiredViewAsType(source, R.id.preorder_date_txt, "field 'preorder_date_txt'", TextView.class);
        target.editText_postcode = Utils.findRequiredViewAsType(source, R.id.editText_postcode, "field 'editText_postcode'", EditText.class);
        // The field and the click handler share the name btn_check on the activity; the view is
        // cast for the field and also wired to the method.
        view = Utils.findRequiredView(source, R.id.btn_check, "field 'btn_check' and method 'btn_check'");
        target.btn_check = Utils.castView(view, R.id.btn_check, "field 'btn_check'", Button.class);
        btnCheckClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_check();
            }
        });
        target.tv_msg_product = Utils.findRequiredViewAsType(source, R.id.tv_msg_product, "field 'tv_msg_product'", TextView.class);
        // btn_notify has no activity field, so only its listener is attached and its view is kept
        // for unbind; the same holds for the five buttons after it.
        view = Utils.findRequiredView(source, R.id.btn_notify, "method 'onClickNotify'");
        notifyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotify();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickAdd'");
        addClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_now, "method 'onClickBuyNow'");
        buyNowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBuyNow();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_reviews, "method 'onClickSubmitReview'");
        submitReviewsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmitReview();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add_cart, "method 'onClickAddCart'");
        addCartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_remove_cart, "method 'onClickRemoveCart'");
        removeCartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRemoveCart();
            }
        });
    }

    /**
     * Undoes the constructor. The target is captured and nulled first, so a second call throws
     * IllegalStateException. Then every bound field is nulled, the listeners are detached, and the
     * base class clears its own bindings last.
     */
    @Override
    public void unbind() {
        DetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer keeps the views of its layout reachable
        // through this binding.
        target.tv_product_name = null;
        target.tv_product_price = null;
        target.tv_product_sp_price = null;
        target.tv_savings = null;
        target.tv_offer = null;
        target.tv_product_description = null;
        target.tv_empty_spec = null;
        target.rv_image_thumbs = null;
        target.rv_configurations = null;
        target.vp_product_images = null;
        target.cart_counter = null;
        target.buttons_layout = null;
        target.tv_item_count = null;
        target.ratingBar_review = null;
        target.et_desc = null;
        target.et_email = null;
        target.et_title = null;
        target.img_add_wishlist = null;
        target.img_share = null;
        target.no_reviews_message = null;
        target.tab_host = null;
        target.rv_reviews = null;
        target.rv_specs = null;
        target.btn_viewall_reviews = null;
        target.scroll_view = null;
        target.tv_out_of_stock = null;
        target.tv_product_weight = null;
        target.layout_notify = null;
        target.o_layout = null;
        target.preorder_status_txt = null;
        target.preorder_percentage_txt = null;
        target.preorder_date_txt = null;
        target.editText_postcode = null;
        target.btn_check = null;
        target.tv_msg_product = null;

        // Detaching the listeners releases the anonymous classes, which hold the target, so the
        // views stop referring to the activity.
        imgAddWishlistClickView.setOnClickListener(null);
        imgAddWishlistClickView = null;
        imgShareClickView.setOnClickListener(null);
        imgShareClickView = null;
        btnViewallReviewsClickView.setOnClickListener(null);
        btnViewallReviewsClickView = null;
        btnCheckClickView.setOnClickListener(null);
        btnCheckClickView = null;
        notifyClickView.setOnClickListener(null);
        notifyClickView = null;
        addClickView.setOnClickListener(null);
        addClickView = null;
        buyNowClickView.setOnClickListener(null);
        buyNowClickView = null;
        submitReviewsClickView.setOnClickListener(null);
        submitReviewsClickView = null;
        addCartClickView.setOnClickListener(null);
        addCartClickView = null;
        removeCartClickView.setOnClickListener(null);
        removeCartClickView = null;

        // Base bindings are released last, in reverse of the constructor, where super bound first.
        super.unbind();
    }
}
