/*
 * Binds the product grid and the empty-state panel of ViewAllTopActivity by id after the base
 * binding has done its part. Unbind clears both fields and then the base views, and it throws if
 * called twice.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class ViewAllTopActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ViewAllTopActivity target;

  @UiThread
  public ViewAllTopActivity_ViewBinding(ViewAllTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllTopActivity_ViewBinding(ViewAllTopActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required, so a layout without either id fails here. The error message names
    // the field that could not be bound.
    target.rv_products = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rv_products'", RecyclerView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewAllTopActivity target = this.target;
    // A cleared target means unbind already ran, and a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_products = null;
    target.ll_no_products = null;

    super.unbind();
  }
}
