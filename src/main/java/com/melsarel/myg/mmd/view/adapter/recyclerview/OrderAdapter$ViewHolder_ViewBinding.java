/*
 * Binds an order product row's holder to its layout. Six views are looked up and stored in the
 * holder's fields, and clicks on the root layout are forwarded to the holder's onClick. unbind
 * nulls those fields, detaches the click listener and drops the root view reference. It throws if
 * called a second time.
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

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the listener it set; otherwise the root view would keep the
   * listener, and through it the holder, reachable.
   */
  private View layoutRootView;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(final OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_sl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tv_sl'", TextView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_total_product_price = Utils.findRequiredViewAsType(source, R.id.tv_total_product_price, "field 'tv_total_product_price'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_quantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity, "field 'tv_product_quantity'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_root, "method 'onClick'");
    layoutRootView = view;
    // Debouncing drops repeat taps until the main thread has handled the first, so a quick double
    // tap opens one detail screen.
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
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sl = null;
    target.tv_product_name = null;
    target.tv_total_product_price = null;
    target.tv_product_price = null;
    target.tv_product_quantity = null;
    target.img_product = null;

    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
