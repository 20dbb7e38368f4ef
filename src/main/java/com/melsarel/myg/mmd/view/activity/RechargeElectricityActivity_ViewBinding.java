/*
 * Connects RechargeElectricityActivity's email, mobile and consumer-number fields and its pay-bill
 * button to views found by id under a root view. Clicks on btn_pay_bill call the activity's
 * btn_recharge method. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls every field, removes the listener and allows only one call.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class RechargeElectricityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeElectricityActivity target;

  /**
   * Reference to the pay-bill button, held so unbind can clear its click listener.
   */
  private View btnPayBillView;

  @UiThread
  public RechargeElectricityActivity_ViewBinding(RechargeElectricityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeElectricityActivity_ViewBinding(final RechargeElectricityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edit_email_id = Utils.findRequiredViewAsType(source, R.id.edit_email_id, "field 'edit_email_id'", EditText.class);
    target.edit_mobile_number = Utils.findRequiredViewAsType(source, R.id.edit_mobile_number, "field 'edit_mobile_number'", EditText.class);
    target.edit_consumer_number = Utils.findRequiredViewAsType(source, R.id.edit_consumer_number, "field 'edit_consumer_number'", EditText.class);
    // The button's id is btn_pay_bill, but its click handler is the method named btn_recharge, as
    // the description string records.
    view = Utils.findRequiredView(source, R.id.btn_pay_bill, "field 'btn_pay_bill' and method 'btn_recharge'");
    target.btn_pay_bill = Utils.castView(view, R.id.btn_pay_bill, "field 'btn_pay_bill'", Button.class);
    btnPayBillView = view;
    // Debounced, so repeated taps in quick succession produce a single btn_recharge call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_recharge();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeElectricityActivity target = this.target;
    // A null target means unbind already ran, so calling it again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_email_id = null;
    target.edit_mobile_number = null;
    target.edit_consumer_number = null;
    target.btn_pay_bill = null;

    btnPayBillView.setOnClickListener(null);
    btnPayBillView = null;

    super.unbind();
  }
}
