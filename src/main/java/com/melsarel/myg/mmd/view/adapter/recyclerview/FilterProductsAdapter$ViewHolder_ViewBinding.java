/*
 * Connects a FilterProductsAdapter row holder to its row layout. The constructor finds the product
 * texts, image, tools layout and wishlist icon by id and stores them in the holder. It also
 * attaches click listeners that pass taps on the wishlist icon, the row root and the cart icon to
 * the holder's onClickWishlist, onClick and onClickAdd. The three clickable views are kept here so
 * unbind can detach their listeners before nulling the holder's fields and these references.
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

import com.melsarel.myg.R;

public class FilterProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind clears this first; a null target marks the binding as already released.
   */
  private FilterProductsAdapter.ViewHolder target;

  private View imgAddWishlistView;

  /**
   * layout_root and img_cart have no field in the holder, so these references are the only way
   * unbind can reach them to remove their listeners.
   */
  private View layoutRootView;

  private View imgCartView;

  @UiThread
  public FilterProductsAdapter$ViewHolder_ViewBinding(final FilterProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_sp_price = Utils.findRequiredViewAsType(source, R.id.tv_product_sp_price, "field 'tv_product_sp_price'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.tv_out_of_stock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", TextView.class);
    target.tv_product_sku = Utils.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'tv_product_sku'", TextView.class);
    // One lookup serves both the img_add_wishlist field and its click listener; castView checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_add_wishlist, "field 'img_add_wishlist' and method 'onClickWishlist'");
    target.img_add_wishlist = Utils.castView(view, R.id.img_add_wishlist, "field 'img_add_wishlist'", ImageView.class);
    imgAddWishlistView = view;
    // DebouncingOnClickListener ignores clicks that follow a handled click too closely, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWishlist();
      }
    });
    target.layout_tools = Utils.findRequiredViewAsType(source, R.id.layout_tools, "field 'layout_tools'", RelativeLayout.class);
    target.tv_product_short_decription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_decription, "field 'tv_product_short_decription'", TextView.class);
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
    FilterProductsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_product_sp_price = null;
    target.img_product = null;
    target.tv_out_of_stock = null;
    target.tv_product_sku = null;
    target.img_add_wishlist = null;
    target.layout_tools = null;
    target.tv_product_short_decription = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released holder.
    imgAddWishlistView.setOnClickListener(null);
    imgAddWishlistView = null;
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
    imgCartView.setOnClickListener(null);
    imgCartView = null;
  }
}
