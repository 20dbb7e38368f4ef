/*
 * Butter Knife binding for CartFragment: the constructor finds each bound view by id in the source
 * view, assigns it to the matching fragment field, and routes clicks on the checkout image to
 * onClickCheckout. unbind reverses all of this and may run only once.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null value afterwards is how a second unbind is detected.
   */
  private CartFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View imgCheckoutCartView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.rv_cart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rv_cart'", RecyclerView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
    target.rl_checkout = Utils.findRequiredViewAsType(source, R.id.rl_checkout, "field 'rl_checkout'", LinearLayout.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_sub_total = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'tv_sub_total'", TextView.class);
    target.layout_price_details = Utils.findRequiredViewAsType(source, R.id.layout_price_details, "field 'layout_price_details'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_checkout_cart, "method 'onClickCheckout'");
    imgCheckoutCartView = view;
    // The debouncing listener ignores rapid repeated taps after the first, so one burst of taps
    // calls onClickCheckout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckout();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.rv_cart = null;
    target.ll_no_products = null;
    target.rl_checkout = null;
    target.tv_total_price = null;
    target.tv_discount = null;
    target.tv_sub_total = null;
    target.layout_price_details = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    imgCheckoutCartView.setOnClickListener(null);
    imgCheckoutCartView = null;
  }
}
