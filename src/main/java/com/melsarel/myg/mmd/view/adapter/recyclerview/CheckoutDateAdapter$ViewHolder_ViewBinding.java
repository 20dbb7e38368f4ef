/*
 * Binds one date row to its CheckoutDateAdapter.ViewHolder. It fills the holder's tv_day and
 * tv_date fields from the row view and sends clicks on tv_timing to onClickTime. unbind clears
 * those fields and the listener, and a second call throws.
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

public class CheckoutDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckoutDateAdapter.ViewHolder target;

  private View tvTimingView;

  @UiThread
  public CheckoutDateAdapter$ViewHolder_ViewBinding(final CheckoutDateAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or isn't a TextView.
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_timing, "method 'onClickTime'");
    tvTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutDateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day = null;
    target.tv_date = null;

    // tv_timing is not a holder field, so only its listener and this reference need clearing.
    tvTimingView.setOnClickListener(null);
    tvTimingView = null;
  }
}
