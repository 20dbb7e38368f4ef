/*
 * Looks up each view that BigSaleAdapter.ViewHolder needs in an inflated row, stores it in the
 * holder's fields, and wires three row views to holder click methods through debounced listeners.
 * The constructor does all of the binding in one pass. It keeps the clicked views in its own
 * fields so that unbind can detach their listeners later. unbind must run at most once, because it
 * clears the target first and a second call throws IllegalStateException.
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

public class BigSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private BigSaleAdapter.ViewHolder target;

  /**
   * The three View fields hold the views that get click listeners, so unbind can remove those
   * listeners without looking the views up again.
   */
  private View imgCartView;

  private View imgAddWishlistView;

  private View layoutRootView;

  @UiThread
  public BigSaleAdapter$ViewHolder_ViewBinding(BigSaleAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the field if the layout
    // lacks the id or the view has a different type.
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_sp_price = Utils.findRequiredViewAsType(source, R.id.tv_product_sp_price, "field 'tv_product_sp_price'", TextView.class);
    target.tv_product_short_decription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_decription, "field 'tv_product_short_decription'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    // A view that is both a field and a click target is found once, cast for the field,
    // remembered, then given its listener. The description string names both uses for error
    // messages.
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'img_cart' and method 'onClickAdd'");
    target.img_cart = Utils.castView(view, R.id.img_cart, "field 'img_cart'", ImageView.class);
    imgCartView = view;
    // DebouncingOnClickListener ignores repeat clicks delivered before the main thread resets it,
    // so a quick double tap reaches onClickAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAdd();
      }
    });
    target.tv_offer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tv_offer'", TextView.class);
    target.tv_out_of_stock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", TextView.class);
    target.tv_product_sku = Utils.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'tv_product_sku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add_wishlist, "field 'img_add_wishlist' and method 'onClickWishlist'");
    target.img_add_wishlist = Utils.castView(view, R.id.img_add_wishlist, "field 'img_add_wishlist'", ImageView.class);
    imgAddWishlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWishlist();
      }
    });
    target.layout_tools = Utils.findRequiredViewAsType(source, R.id.layout_tools, "field 'layout_tools'", RelativeLayout.class);
    // layout_root is only a click target with no holder field, so it is found but never cast or
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onClick'");
    layoutRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigSaleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes any later unbind throw instead of
    // clearing twice.
    this.target = null;

    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_product_sp_price = null;
    target.tv_product_short_decription = null;
    target.img_product = null;
    target.img_cart = null;
    target.tv_offer = null;
    target.tv_out_of_stock = null;
    target.tv_product_sku = null;
    target.img_add_wishlist = null;
    target.layout_tools = null;

    // Removing the listeners drops their references to the holder, since each anonymous listener
    // captures target.
    imgCartView.setOnClickListener(null);
    imgCartView = null;
    imgAddWishlistView.setOnClickListener(null);
    imgAddWishlistView = null;
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
