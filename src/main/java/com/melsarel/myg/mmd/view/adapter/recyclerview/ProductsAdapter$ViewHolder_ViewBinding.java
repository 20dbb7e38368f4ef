/*
 * Connects a ProductsAdapter.ViewHolder to the views of its item layout. The constructor looks up
 * six required views by id, casts each one to its declared widget type and stores it on the
 * holder. It then attaches a debounced click listener to rl_root that calls the holder's onClick.
 * unbind reverses all of this and may run only once per binding.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class ProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private ProductsAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can remove the listener from the same view.
   */
  private View rlRootView;

  @UiThread
  public ProductsAdapter$ViewHolder_ViewBinding(final ProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_offer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tv_offer'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.img_add_cart = Utils.findRequiredViewAsType(source, R.id.img_add_cart, "field 'img_add_cart'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    // rl_root has no field on the holder, so it is looked up as a plain View just to receive the
    // listener; a missing id throws with a message naming onClick.
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    rlRootView = view;
    // The debouncing listener drops taps that come in quick succession, so one burst of taps calls
    // onClick once.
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
    ProductsAdapter.ViewHolder target = this.target;
    // Because the first call nulls target, a repeated unbind fails loudly instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_offer = null;
    target.img_product = null;
    target.img_add_cart = null;
    target.ratingBar = null;

    // The listener captures target, so it is detached before the view reference is dropped, which
    // keeps the view from holding the holder.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
