/*
 * Wires the retry dialog's cancel and retry buttons to its onClickCancel and onClickRetry methods
 * through debouncing listeners, so rapid repeated taps collapse into one call. The one-argument
 * constructor finds the buttons in the dialog window's decor view. unbind removes both listeners,
 * clears the references and can succeed only once.
 */
package com.melsarel.myg.base.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class RetryDialog_ViewBinding implements Unbinder {
  private RetryDialog target;

  private View btnCancel;
  private View btnRetry;

  @UiThread
  public RetryDialog_ViewBinding(RetryDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetryDialog_ViewBinding(final RetryDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClickRetry'");
    btnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is set to null here, a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnRetry.setOnClickListener(null);
    btnRetry = null;
  }
}
