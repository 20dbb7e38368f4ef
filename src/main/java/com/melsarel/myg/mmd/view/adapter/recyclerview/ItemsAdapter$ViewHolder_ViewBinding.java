/*
 * Connects an ItemsAdapter.ViewHolder to its inflated row. The constructor finds each required
 * child view by id, casts it and stores it in the holder's fields. It also attaches debounced
 * click listeners that forward taps on the wishlist icon, the row root and the cart icon to
 * onClickWishlist, onClick and onClickAdd. unbind reverses all of this and can succeed only once
 * per binding, because the first call sets target to null and a second call then throws.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.melsarel.myg.R;

public class ItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the holder's fields; unbind sets it to null to mark the binding as
   * cleared.
   */
  private ItemsAdapter.ViewHolder target;

  /**
   * Each of these three views is kept only so unbind can detach the click listener set on it; the
   * row root and cart views have no field on the holder, so these are the only references to them.
   */
  private View imgAddWishlistView;

  private View layoutRootView;

  private View imgCartView;

  @UiThread
  public ItemsAdapter$ViewHolder_ViewBinding(final ItemsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when an id is missing from the inflated row or has the wrong view type,
    // so row_product_list_item must contain every id looked up here.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.img_preused=Utils.findRequiredViewAsType(source,R.id.img_preused,"field 'img_preused'", ImageView.class);
    target.timecounter=Utils.findRequiredViewAsType(source,R.id.timecounter,"field 'timecounter'", CountdownView.class);
    target.tv_product_sp_price = Utils.findRequiredViewAsType(source, R.id.tv_product_sp_price, "field 'tv_product_sp_price'", TextView.class);
    target.tv_product_short_decription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_decription, "field 'tv_product_short_decription'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.tv_offer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tv_offer'", TextView.class);
    target.tv_out_of_stock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", TextView.class);
    target.tv_product_sku = Utils.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'tv_product_sku'", TextView.class);
    // The wishlist icon is both a field and a click target, so it is looked up once, cast into the
    // field, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.img_add_wishlist, "field 'img_add_wishlist' and method 'onClickWishlist'");
    target.img_add_wishlist = Utils.castView(view, R.id.img_add_wishlist, "field 'img_add_wishlist'", ImageView.class);
    imgAddWishlistView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks fires the wishlist
    // request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWishlist();
      }
    });
    target.layout_tools = Utils.findRequiredViewAsType(source, R.id.layout_tools, "field 'layout_tools'", RelativeLayout.class);
    // layout_root is bound only for its click method, so the found view goes into layoutRootView
    // and not into the holder.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onClick'");
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cart, "method 'onClickAdd'");
    imgCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsAdapter.ViewHolder target = this.target;
    // A second unbind, or one after the binding is cleared, fails here instead of hitting null
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_product_price = null;
    target.img_preused=null;
    target.timecounter=null;
    target.tv_product_sp_price = null;
    target.tv_product_short_decription = null;
    target.img_product = null;
    target.tv_offer = null;
    target.tv_out_of_stock = null;
    target.tv_product_sku = null;
    target.img_add_wishlist = null;
    target.layout_tools = null;

    // Detaching listeners stops these views from calling back into a holder whose fields are now
    // null.
    imgAddWishlistView.setOnClickListener(null);
    imgAddWishlistView = null;
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
    imgCartView.setOnClickListener(null);
    imgCartView = null;
  }
}
