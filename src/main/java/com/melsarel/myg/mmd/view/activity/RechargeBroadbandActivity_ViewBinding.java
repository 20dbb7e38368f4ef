/*
 * Binds the broadband recharge form's two text fields, provider spinner and button into
 * RechargeBroadbandActivity, sends button taps to its btn_recharge method, and undoes all of this
 * on unbind. Every lookup is required, so a missing id fails at construction.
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

public class RechargeBroadbandActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeBroadbandActivity target;

  private View btnRechargeClickView;

  @UiThread
  public RechargeBroadbandActivity_ViewBinding(RechargeBroadbandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeBroadbandActivity_ViewBinding(final RechargeBroadbandActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.edt_amount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edt_amount'", EditText.class);
    target.choose_provider = Utils.findRequiredViewAsType(source, R.id.choose_provider_recharge, "field 'choose_provider'", Spinner.class);
    View view;
    // One lookup feeds both the btn_recharge field and the click handler. The view is also kept
    // here so unbind can detach its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'btn_recharge'");
    target.btn_recharge = Utils.castView(view, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    btnRechargeClickView = view;
    // Taps in quick succession are debounced, so a burst reaches btn_recharge once and opens at
    // most one confirmation screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_recharge();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeBroadbandActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_mobile = null;
    target.edt_amount = null;
    target.choose_provider = null;
    target.btn_recharge = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btnRechargeClickView.setOnClickListener(null);
    btnRechargeClickView = null;

    super.unbind();
  }
}
