/*
 * Connects a ViewPlanAdapter.ViewHolder's four TextViews to views found by id in the source view.
 * unbind clears them once and throws if it is called again.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class ViewPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewPlanAdapter.ViewHolder target;

  @UiThread
  public ViewPlanAdapter$ViewHolder_ViewBinding(ViewPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view is not a TextView; the
    // quoted name appears in that error.
    target.amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amount'", TextView.class);
    target.rechargetype = Utils.findRequiredViewAsType(source, R.id.tv_rechargetype, "field 'rechargetype'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'description'", TextView.class);
    target.validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'validity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPlanAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.rechargetype = null;
    target.description = null;
    target.validity = null;
  }
}
