/*
 * Connects RechargeLandlineActivity's mobile, amount and account-number fields, its provider
 * spinner and its recharge button to views found by id under a root view. Button clicks go to the
 * activity's btn_recharge method. The one-argument constructor uses the window's decor view as the
 * root. unbind reverses all of this once, and a second call throws IllegalStateException.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class RechargeLandlineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeLandlineActivity target;

  /**
   * Held so unbind can detach the listener from the exact view it was set on.
   */
  private View btnRechargeView;

  @UiThread
  public RechargeLandlineActivity_ViewBinding(RechargeLandlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeLandlineActivity_ViewBinding(final RechargeLandlineActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_amount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edt_amount'", EditText.class);
    target.edt_account_number = Utils.findRequiredViewAsType(source, R.id.edt_account_number, "field 'edt_account_number'", EditText.class);
    target.choose_provider = Utils.findRequiredViewAsType(source, R.id.choose_provider, "field 'choose_provider'", Spinner.class);
    // The required lookup fails with the quoted description when the id is absent. The view is
    // then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'btn_recharge'");
    target.btn_recharge = Utils.castView(view, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    btnRechargeView = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of clicks triggers a
    // single btn_recharge call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_recharge();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeLandlineActivity target = this.target;
    // A null target signals a completed unbind, so the bindings are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_mobile = null;
    target.edt_amount = null;
    target.edt_account_number = null;
    target.choose_provider = null;
    target.btn_recharge = null;

    // Removing the listener stops a later click from calling into an activity whose fields are now
    // null.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;

    super.unbind();
  }
}
