/*
 * Binds MyOrdersFragment's order list and its empty-orders panel by id, throwing at bind time if
 * either view is missing, and nulls both on unbind.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class MyOrdersFragment_ViewBinding implements Unbinder {
  private MyOrdersFragment target;

  @UiThread
  public MyOrdersFragment_ViewBinding(MyOrdersFragment target, View source) {
    this.target = target;

    target.rv_myorders = Utils.findRequiredViewAsType(source, R.id.rv_myorders, "field 'rv_myorders'", RecyclerView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersFragment target = this.target;
    // A binding can be cleared only once: target is null after the first unbind, so any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_myorders = null;
    target.ll_no_products = null;
  }
}
