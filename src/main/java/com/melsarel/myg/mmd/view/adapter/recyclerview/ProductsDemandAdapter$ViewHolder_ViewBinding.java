/*
 * Connects a ProductsDemandAdapter.ViewHolder to its item views. Six views are required and three
 * (tv_out_of_stock, layout_tools, tv_product_sku) are optional, so the same holder can be built
 * from either the grid or the list layout; an optional view missing from the layout leaves its
 * field null. Three debounced listeners route taps: img_add_wishlist to onClickWishlist,
 * layout_root to onClick and img_cart to onClickAdd. unbind nulls all nine holder fields, detaches
 * the three listeners and may run only once.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class ProductsDemandAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ProductsDemandAdapter.ViewHolder target;

  /**
   * These three references exist only so that unbind can detach the listeners it attached.
   */
  private View imgAddWishlistView;

  private View layoutRootView;

  private View imgCartView;

  @UiThread
  public ProductsDemandAdapter$ViewHolder_ViewBinding(final ProductsDemandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.tv_offer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tv_offer'", TextView.class);
    // The optional lookup returns null instead of throwing when the id is not in the inflated
    // layout.
    target.tv_out_of_stock = Utils.findOptionalViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", TextView.class);
    target.layout_tools = Utils.findOptionalViewAsType(source, R.id.layout_tools, "field 'layout_tools'", ViewGroup.class);
    target.tv_product_sku = Utils.findOptionalViewAsType(source, R.id.tv_product_sku, "field 'tv_product_sku'", TextView.class);
    // img_add_wishlist is both a field and a click target, so a single lookup serves both uses: it
    // is found as a View and then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.img_add_wishlist, "field 'img_add_wishlist' and method 'onClickWishlist'");
    target.img_add_wishlist = Utils.castView(view, R.id.img_add_wishlist, "field 'img_add_wishlist'", ImageView.class);
    imgAddWishlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWishlist();
      }
    });
    target.tv_product_sp_price = Utils.findRequiredViewAsType(source, R.id.tv_product_sp_price, "field 'tv_product_sp_price'", TextView.class);
    // layout_root and img_cart have no holder fields; they are looked up only to receive
    // listeners.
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
    ProductsDemandAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_product_price = null;
    target.img_product = null;
    target.tv_offer = null;
    target.tv_out_of_stock = null;
    target.layout_tools = null;
    target.tv_product_sku = null;
    target.img_add_wishlist = null;
    target.tv_product_sp_price = null;

    // Each listener captures target, so it is detached before its view reference is dropped.
    imgAddWishlistView.setOnClickListener(null);
    imgAddWishlistView = null;
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
    imgCartView.setOnClickListener(null);
    imgCartView = null;
  }
}
