/*
 * Connects OTPActivity's fields to views found by id in a source view. It also hooks the resend
 * and verify views so their clicks call onClickResend and onClickVerify through ButterKnife's
 * DebouncingOnClickListener. The constructor needs the layout to already be set, because each
 * required lookup throws if its id is missing or the view has another type. unbind reverses the
 * work: it nulls the fields, removes both listeners and then lets the base class clear its own
 * bindings, and a second call throws.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class OTPActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OTPActivity target;

  /**
   * Kept so that unbind can detach the verify button's listener, since the activity has no field
   * for that button.
   */
  private View btnVerifyView;

  private View tvResendOtpView;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mobile_verify_form = Utils.findRequiredViewAsType(source, R.id.mobile_verify_form, "field 'mobile_verify_form'", LinearLayout.class);
    target.otp_verify_form = Utils.findRequiredViewAsType(source, R.id.otp_verify_form, "field 'otp_verify_form'", LinearLayout.class);
    target.et_digit_1 = Utils.findRequiredViewAsType(source, R.id.et_digit_1, "field 'et_digit_1'", EditText.class);
    target.et_digit_2 = Utils.findRequiredViewAsType(source, R.id.et_digit_2, "field 'et_digit_2'", EditText.class);
    target.et_digit_3 = Utils.findRequiredViewAsType(source, R.id.et_digit_3, "field 'et_digit_3'", EditText.class);
    target.et_digit_4 = Utils.findRequiredViewAsType(source, R.id.et_digit_4, "field 'et_digit_4'", EditText.class);
    target.tv_mob = Utils.findRequiredViewAsType(source, R.id.tv_mob, "field 'tv_mob'", TextView.class);
    // One lookup serves both the field and the click handler, and the message names both so that a
    // missing view reports each use.
    view = Utils.findRequiredView(source, R.id.tv_resend_otp, "field 'tv_resend_otp' and method 'onClickResend'");
    target.tv_resend_otp = Utils.castView(view, R.id.tv_resend_otp, "field 'tv_resend_otp'", TextView.class);
    tvResendOtpView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap calls onClickResend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend();
      }
    });
    target.tv_otp_timer = Utils.findRequiredViewAsType(source, R.id.tv_otp_timer, "field 'tv_otp_timer'", TextView.class);
    target.editText_mobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editText_mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onClickVerify'");
    btnVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
  }

  @Override
  public void unbind() {
    OTPActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mobile_verify_form = null;
    target.otp_verify_form = null;
    target.et_digit_1 = null;
    target.et_digit_2 = null;
    target.et_digit_3 = null;
    target.et_digit_4 = null;
    target.tv_mob = null;
    target.tv_resend_otp = null;
    target.tv_otp_timer = null;
    target.editText_mobile = null;

    tvResendOtpView.setOnClickListener(null);
    tvResendOtpView = null;
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;

    // The base class's bindings are cleared last, after this class has released its own fields and
    // listeners.
    super.unbind();
  }
}
