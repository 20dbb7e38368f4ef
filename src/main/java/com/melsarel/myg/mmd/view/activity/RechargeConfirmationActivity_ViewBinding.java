/*
 * Connects the activity's annotated fields and click handler to the views of its layout, and
 * undoes that on unbind. The constructor first lets BaseActivity_ViewBinding bind its own part,
 * then looks up each view by id under the given root and stores it in the matching field of
 * target. It also sets a debounced listener on the proceed button that calls btn_proceedtopay.
 * unbind nulls each field it set, removes that listener and only then lets the parent binding
 * clear its part.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class RechargeConfirmationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private RechargeConfirmationActivity target;

  /**
   * Kept separately because unbind nulls the button field on target but still has to remove the
   * listener from the view.
   */
  private View btnProceedtopayView;

  @UiThread
  public RechargeConfirmationActivity_ViewBinding(RechargeConfirmationActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's hierarchy can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeConfirmationActivity_ViewBinding(final RechargeConfirmationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException when the id is missing or the view has
    // another type, so the layout must contain every one of these ids; the description string
    // names the field in that message.
    target.view_mobilerecharge = Utils.findRequiredViewAsType(source, R.id.view_mobilerecharge, "field 'view_mobilerecharge'", LinearLayout.class);
    target.no_mobile_rchconf = Utils.findRequiredViewAsType(source, R.id.no_mobile_rchconf, "field 'no_mobile_rchconf'", TextView.class);
    target.operator_mobile_rchconf = Utils.findRequiredViewAsType(source, R.id.operator_mobile_rchconf, "field 'operator_mobile_rchconf'", TextView.class);
    target.plan_mobile_rchconf = Utils.findRequiredViewAsType(source, R.id.plan_mobile_rchconf, "field 'plan_mobile_rchconf'", TextView.class);
    target.view_electric_rechconf = Utils.findRequiredViewAsType(source, R.id.view_electric_rechconf, "field 'view_electric_rechconf'", LinearLayout.class);
    target.name_electricity_rchconf = Utils.findRequiredViewAsType(source, R.id.name_electricity_rchconf, "field 'name_electricity_rchconf'", TextView.class);
    target.number_electricity_rchconf = Utils.findRequiredViewAsType(source, R.id.number_electricity_rchconf, "field 'number_electricity_rchconf'", TextView.class);
    target.billno_electricity_rchconf = Utils.findRequiredViewAsType(source, R.id.billno_electricity_rchconf, "field 'billno_electricity_rchconf'", TextView.class);
    target.secname_electricity_rchconf = Utils.findRequiredViewAsType(source, R.id.secname_electricity_rchconf, "field 'secname_electricity_rchconf'", TextView.class);
    target.duedate_electricity_rchconf = Utils.findRequiredViewAsType(source, R.id.duedate_electricity_rchconf, "field 'duedate_electricity_rchconf'", TextView.class);
    target.discdate_electricity_rchconf = Utils.findRequiredViewAsType(source, R.id.discdate_electricity_rchconf, "field 'discdate_electricity_rchconf'", TextView.class);
    target.view_landlinerecharge = Utils.findRequiredViewAsType(source, R.id.view_landlinerecharge, "field 'view_landlinerecharge'", LinearLayout.class);
    target.view_dthrecharge = Utils.findRequiredViewAsType(source, R.id.view_dthrecharge, "field 'view_dthrecharge'", LinearLayout.class);
    target.name_dth_rchconf = Utils.findRequiredViewAsType(source, R.id.name_dth_rchconf, "field 'name_dth_rchconf'", TextView.class);
    target.no_dth_rchconf = Utils.findRequiredViewAsType(source, R.id.no_dth_rchconf, "field 'no_dth_rchconf'", TextView.class);
    target.plan_dth_rchconf = Utils.findRequiredViewAsType(source, R.id.plan_dth_rchconf, "field 'plan_dth_rchconf'", TextView.class);
    target.view_broadbandrecharge = Utils.findRequiredViewAsType(source, R.id.view_broadbandrecharge, "field 'view_broadbandrecharge'", LinearLayout.class);
    target.name_broadband_rchconf = Utils.findRequiredViewAsType(source, R.id.name_broadband_rchconf, "field 'name_broadband_rchconf'", TextView.class);
    target.no_broadband_rchconf = Utils.findRequiredViewAsType(source, R.id.no_broadband_rchconf, "field 'no_broadband_rchconf'", TextView.class);
    target.plan_broadband_rchconf = Utils.findRequiredViewAsType(source, R.id.plan_broadband_rchconf, "field 'plan_broadband_rchconf'", TextView.class);
    target.tv_payamount = Utils.findRequiredViewAsType(source, R.id.tv_payamount, "field 'tv_payamount'", TextView.class);
    View view;
    // The button is looked up once for both the field and the click method, and the description
    // names both so a lookup error says which needs it.
    view = Utils.findRequiredView(source, R.id.btn_proceedtopay, "field 'btn_proceedtopay' and method 'btn_proceedtopay'");
    target.btn_proceedtopay = Utils.castView(view, R.id.btn_proceedtopay, "field 'btn_proceedtopay'", Button.class);
    btnProceedtopayView = view;
    // A second click that arrives before the main thread has re-enabled clicks is ignored, so a
    // fast double tap calls btn_proceedtopay once and starts the payment chain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btn_proceedtopay();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeConfirmationActivity target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_mobilerecharge = null;
    target.no_mobile_rchconf = null;
    target.operator_mobile_rchconf = null;
    target.plan_mobile_rchconf = null;
    target.view_electric_rechconf = null;
    target.name_electricity_rchconf = null;
    target.number_electricity_rchconf = null;
    target.billno_electricity_rchconf = null;
    target.secname_electricity_rchconf = null;
    target.duedate_electricity_rchconf = null;
    target.discdate_electricity_rchconf = null;
    target.view_landlinerecharge = null;
    target.view_dthrecharge = null;
    target.name_dth_rchconf = null;
    target.no_dth_rchconf = null;
    target.plan_dth_rchconf = null;
    target.view_broadbandrecharge = null;
    target.name_broadband_rchconf = null;
    target.no_broadband_rchconf = null;
    target.plan_broadband_rchconf = null;
    target.tv_payamount = null;
    target.btn_proceedtopay = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    btnProceedtopayView.setOnClickListener(null);
    btnProceedtopayView = null;

    // The parent binding is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
