/*
 * Wires a ProductOffersAdapter.ViewHolder to its row layout. The constructor looks up the text and
 * image views and stores them on the holder. It attaches click listeners that forward the wishlist
 * icon, the row root and the cart icon to onClickWishlist, onClick and onClickAdd. It keeps those
 * three views so that unbind can detach their listeners and drop every reference.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class ProductOffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductOffersAdapter.ViewHolder target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View wishlistButton;

  private View layoutRootView;

  private View cartButton;

  @UiThread
  public ProductOffersAdapter$ViewHolder_ViewBinding(final ProductOffersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_sp_price = Utils.findRequiredViewAsType(source, R.id.tv_product_sp_price, "field 'tv_product_sp_price'", TextView.class);
    // The SKU view is looked up as optional, so a layout without it leaves the field null instead
    // of failing.
    target.tv_product_sku = Utils.findOptionalViewAsType(source, R.id.tv_product_sku, "field 'tv_product_sku'", TextView.class);
    target.tv_offer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tv_offer'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    // One lookup serves both the img_add_wishlist field and its click handler.
    view = Utils.findRequiredView(source, R.id.img_add_wishlist, "field 'img_add_wishlist' and method 'onClickWishlist'");
    target.img_add_wishlist = Utils.castView(view, R.id.img_add_wishlist, "field 'img_add_wishlist'", ImageView.class);
    wishlistButton = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // been reset, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWishlist();
      }
    });
    // The row root has no field on the holder and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onClick'");
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cart, "method 'onClickAdd'");
    cartButton = view;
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
    ProductOffersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_product_sp_price = null;
    target.tv_product_sku = null;
    target.tv_offer = null;
    target.img_product = null;
    target.img_add_wishlist = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the released holder.
    wishlistButton.setOnClickListener(null);
    wishlistButton = null;
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
    cartButton.setOnClickListener(null);
    cartButton = null;
  }
}
