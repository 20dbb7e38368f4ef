/*
 * Connects a CheckoutActivity's view fields to views found under a root view, sends three button
 * clicks to its handler methods, and undoes all of it in unbind. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the activity. The three
 * clickable views are also kept in this object so unbind can remove their listeners. unbind may
 * run only once; a second call throws.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

/**
 * Binds CheckoutActivity's address, delivery slot, summary, coupon and payment views, and wires
 * the change-address, apply-coupon and place-order buttons.
 */
public class CheckoutActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that is already cleared.
   */
  private CheckoutActivity target;

  /**
   * Click targets, kept only so unbind can detach their listeners.
   */
  private View viewChangeAddress;

  private View viewApplyCoupon;

  private View viewPlaceOrder;

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    // The window's decor view is the search root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
    // The base binding runs first and binds the shared base activity's views before the checkout
    // fields are bound.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_no_address = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tv_no_address'", TextView.class);
    target.rb_today = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rb_today'", RadioButton.class);
    target.rg_delivery_day = Utils.findRequiredViewAsType(source, R.id.rg_delivery_day, "field 'rg_delivery_day'", RadioGroup.class);
    target.rv_today_slots = Utils.findRequiredViewAsType(source, R.id.rv_today_slots, "field 'rv_today_slots'", RecyclerView.class);
    // ll_other_day is bound as a plain View, so no cast is made.
    target.ll_other_day = Utils.findRequiredView(source, R.id.ll_other_day, "field 'll_other_day'");
    target.rv_dates = Utils.findRequiredViewAsType(source, R.id.rv_dates, "field 'rv_dates'", RecyclerView.class);
    target.rv_date_slots = Utils.findRequiredViewAsType(source, R.id.rv_date_slots, "field 'rv_date_slots'", RecyclerView.class);
    target.tv_item_count = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tv_item_count'", TextView.class);
    target.tv_sub_total = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'tv_sub_total'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_free_shipping = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping, "field 'tv_free_shipping'", TextView.class);
    target.et_coupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'et_coupon'", EditText.class);
    target.rb_pinepg = Utils.findRequiredViewAsType(source, R.id.rb_pinepg, "field 'rb_pinepg'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_change_address, "method 'onClickChangeAddress'");
    viewChangeAddress = view;
    // DebouncingOnClickListener drops a second click that arrives in the same main-thread frame,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_coupon, "method 'onClickApplyCoupon'");
    viewApplyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyCoupon();
      }
    });
    // btn_place_order is both a field and a click target, so one lookup serves both and castView
    // checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btn_place_order' and method 'onClickPlaceOrder'");
    target.btn_place_order = Utils.castView(view, R.id.btn_place_order, "field 'btn_place_order'", Button.class);
    viewPlaceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlaceOrder();
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    // Reading target and then clearing it makes a second unbind fail fast instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_no_address = null;
    target.rb_today = null;
    target.rg_delivery_day = null;
    target.rv_today_slots = null;
    target.ll_other_day = null;
    target.rv_dates = null;
    target.rv_date_slots = null;
    target.tv_item_count = null;
    target.tv_sub_total = null;
    target.tv_discount = null;
    target.tv_total_price = null;
    target.tv_free_shipping = null;
    target.et_coupon = null;
    target.rb_pinepg = null;
    target.btn_place_order = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity.
    viewChangeAddress.setOnClickListener(null);
    viewChangeAddress = null;
    viewApplyCoupon.setOnClickListener(null);
    viewApplyCoupon = null;
    viewPlaceOrder.setOnClickListener(null);
    viewPlaceOrder = null;

    // The base unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
