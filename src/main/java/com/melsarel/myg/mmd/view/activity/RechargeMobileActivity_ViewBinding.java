/*
 * Each constructor finds every view the activity binds under the given root and stores it into the
 * activity's fields. unbind reverses that once: it nulls those fields and removes the button
 * listener before the parent class clears its own bindings.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

/**
 * Binds RechargeMobileActivity's views by id and wires the recharge button to btn_recharge().
 */
public class RechargeMobileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeMobileActivity target;

  private View btnRechargeView;

  @UiThread
  public RechargeMobileActivity_ViewBinding(RechargeMobileActivity target) {
    // With no root given, the activity window's decor view is searched, which covers all of its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeMobileActivity_ViewBinding(final RechargeMobileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in the message, so a layout change fails at binding time.
    target.rb_postpaid = Utils.findRequiredViewAsType(source, R.id.rb_postpaid, "field 'rb_postpaid'", RadioButton.class);
    target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'", EditText.class);
    target.choose_provider = Utils.findRequiredViewAsType(source, R.id.choose_provider, "field 'choose_provider'", Spinner.class);
    target.choose_circle = Utils.findRequiredViewAsType(source, R.id.choose_circle, "field 'choose_circle'", Spinner.class);
    target.edt_amount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edt_amount'", EditText.class);
    target.rv_recharge_type = Utils.findRequiredViewAsType(source, R.id.rv_recharge_type, "field 'rv_recharge_type'", RecyclerView.class);
    target.rv_plans = Utils.findRequiredViewAsType(source, R.id.rv_plans, "field 'rv_plans'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'btn_recharge'");
    target.btn_recharge = Utils.castView(view, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    // The button view is kept here so unbind can detach its listener after the activity's field
    // has been nulled.
    btnRechargeView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a quick double tap runs btn_recharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_recharge();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeMobileActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_postpaid = null;
    target.edt_mobile = null;
    target.choose_provider = null;
    target.choose_circle = null;
    target.edt_amount = null;
    target.rv_recharge_type = null;
    target.rv_plans = null;
    target.btn_recharge = null;

    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;

    super.unbind();
  }
}
