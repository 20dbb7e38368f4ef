/*
 * Binds the continue-shopping button of an OrderSuccessActivity. The constructor finds the button
 * in the source view, stores it in the activity's btn_continue_shopping field and sends its clicks
 * to the activity's btn_continue_shopping method. unbind undoes both of these and then hands off
 * to BaseActivity_ViewBinding.unbind.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class OrderSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderSuccessActivity target;

  private View btnContinueShoppingView;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    // Uses the window's decor view as the root, so the button is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and the description names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_continue_shopping, "field 'btn_continue_shopping' and method 'btn_continue_shopping'");
    target.btn_continue_shopping = Utils.castView(view, R.id.btn_continue_shopping, "field 'btn_continue_shopping'", Button.class);
    btnContinueShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_continue_shopping();
      }
    });
  }

  @Override
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_continue_shopping = null;

    btnContinueShoppingView.setOnClickListener(null);
    btnContinueShoppingView = null;

    super.unbind();
  }
}
