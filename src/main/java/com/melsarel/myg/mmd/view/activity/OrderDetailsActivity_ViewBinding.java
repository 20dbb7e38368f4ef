/*
 * Connects OrderDetailsActivity's fields to the views of its layout, wires the cancel button, and
 * undoes both in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one runs the base binding first, then looks up each view by id, failing when a view
 * is missing or has the wrong type. unbind clears each field and the click listener, then ends
 * with the base unbind.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

/**
 * Binds OrderDetailsActivity's order header, product list and cancel button, which calls
 * onClickCancelOrder.
 */
public class OrderDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailsActivity target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View viewCancelOrder;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.rv_order_items = Utils.findRequiredViewAsType(source, R.id.rv_order_items, "field 'rv_order_items'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btn_cancel_order' and method 'onClickCancelOrder'");
    target.btn_cancel_order = Utils.castView(view, R.id.btn_cancel_order, "field 'btn_cancel_order'", Button.class);
    viewCancelOrder = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // debounced, which limits repeated rapid taps on cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelOrder();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind stops here instead of working on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_id = null;
    target.tv_order_status = null;
    target.rv_order_items = null;
    target.btn_cancel_order = null;

    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;

    super.unbind();
  }
}
