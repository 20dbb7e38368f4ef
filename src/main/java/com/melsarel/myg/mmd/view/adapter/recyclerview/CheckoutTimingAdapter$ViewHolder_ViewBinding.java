package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

/**
 * Only fills tv_timing. CheckoutTimingAdapter sets its click listeners during binding, so unbind
 * clears just the field.
 */
public class CheckoutTimingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckoutTimingAdapter.ViewHolder target;

  @UiThread
  public CheckoutTimingAdapter$ViewHolder_ViewBinding(CheckoutTimingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_timing = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tv_timing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutTimingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_timing = null;
  }
}
