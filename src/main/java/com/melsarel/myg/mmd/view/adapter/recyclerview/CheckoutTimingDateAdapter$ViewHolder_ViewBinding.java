/*
 * Binds the timing row's text view for a CheckoutTimingDateAdapter.ViewHolder from the row's view
 * and clears it again on unbind. Each binding object can be unbound only once.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class CheckoutTimingDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckoutTimingDateAdapter.ViewHolder target;

  @UiThread
  public CheckoutTimingDateAdapter$ViewHolder_ViewBinding(CheckoutTimingDateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_timing = Utils.findRequiredViewAsType(source, R.id.tv_timing, "field 'tv_timing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutTimingDateAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_timing = null;
  }
}
