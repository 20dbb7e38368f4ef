/*
 * Connects a RegistrationActivity to its layout: the constructor looks up the pager and two
 * indicator images by id and stores them in the activity's fields, then wires three views to the
 * activity's skip, sign-in and sign-up methods. unbind reverses all of this and may run only once
 * after construction.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class RegistrationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegistrationActivity target;

  private View tvSkipView;
  private View btnSignInView;
  private View btnSignUpView;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Lookups search the whole window's decor view, so the activity's content must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout mismatch fails here rather than as a later null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator_sign_in = Utils.findRequiredViewAsType(source, R.id.indicator_sign_in, "field 'indicator_sign_in'", ImageView.class);
    target.indicator_sign_up = Utils.findRequiredViewAsType(source, R.id.indicator_sign_up, "field 'indicator_sign_up'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'skipLogin'");
    // The view is kept so unbind can detach its listener; the debouncing listener drops repeat
    // clicks until the main thread resets it.
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onClickSignIn'");
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'onClickSignUp'");
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator_sign_in = null;
    target.indicator_sign_up = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;

    super.unbind();
  }
}
