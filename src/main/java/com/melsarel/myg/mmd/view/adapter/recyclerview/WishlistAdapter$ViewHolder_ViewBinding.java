/*
 * Binds the views of one wishlist row to the fields of WishlistAdapter.ViewHolder and wires two
 * click handlers, one on the heart icon and one on the row root. The constructor looks up each
 * view by id in the row's view and throws if one is missing or has the wrong type. It keeps the
 * two clickable views so that unbind can detach their listeners. unbind clears every field it set
 * and may be called only once per binding.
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

public class WishlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set for the lifetime of the binding and nulled in unbind; a null value marks the binding as
   * already cleared.
   */
  private WishlistAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the heart icon's click listener; the field on the target is
   * cleared separately.
   */
  private View imgAddWishlistView;

  /**
   * The row root has no field on the target, so this reference is the only way unbind can reach
   * its listener.
   */
  private View layoutRootView;

  @UiThread
  public WishlistAdapter$ViewHolder_ViewBinding(final WishlistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is absent or the view is
    // not a TextView.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_sp_price = Utils.findRequiredViewAsType(source, R.id.tv_product_sp_price, "field 'tv_product_sp_price'", TextView.class);
    target.tv_out_of_stock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.tv_offer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tv_offer'", TextView.class);
    target.tv_product_sku = Utils.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'tv_product_sku'", TextView.class);
    target.tv_product_short_decription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_decription, "field 'tv_product_short_decription'", TextView.class);
    // The heart icon is both a field and a click target, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.img_add_wishlist, "field 'img_add_wishlist' and method 'onClickWishlist'");
    target.img_add_wishlist = Utils.castView(view, R.id.img_add_wishlist, "field 'img_add_wishlist'", ImageView.class);
    imgAddWishlistView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps calls
    // onClickWishlist once instead of firing several removal requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWishlist();
      }
    });
    target.layout_tools = Utils.findRequiredViewAsType(source, R.id.layout_tools, "field 'layout_tools'", RelativeLayout.class);
    target.img_cart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'img_cart'", ImageView.class);
    // The whole row opens the product detail screen through target.onClick.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onClick'");
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WishlistAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_product_sp_price = null;
    target.tv_out_of_stock = null;
    target.img_product = null;
    target.tv_offer = null;
    target.tv_product_sku = null;
    target.tv_product_short_decription = null;
    target.img_add_wishlist = null;
    target.layout_tools = null;
    target.img_cart = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which refer to the
    // old target.
    imgAddWishlistView.setOnClickListener(null);
    imgAddWishlistView = null;
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
