/*
 * Connects a MyOrdersAdapter.ViewHolder to its row. The constructor fills the five order text
 * fields from the row's views and forwards debounced taps on layout_root to onClick. unbind clears
 * those fields, detaches the listener and throws if called a second time.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class MyOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private MyOrdersAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the row root.
   */
  private View layoutRootView;

  @UiThread
  public MyOrdersAdapter$ViewHolder_ViewBinding(final MyOrdersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if row_myorders_list_item lacks the id or holds the wrong view type.
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_order_quantity = Utils.findRequiredViewAsType(source, R.id.tv_order_quantity, "field 'tv_order_quantity'", TextView.class);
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
    MyOrdersAdapter.ViewHolder target = this.target;
    // Stops a repeated unbind from running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_name = null;
    target.tv_order_id = null;
    target.tv_order_amount = null;
    target.tv_order_date = null;
    target.tv_order_quantity = null;

    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
