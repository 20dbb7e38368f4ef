/*
 * Wires LoginFragment to its email, password and message views and routes four buttons to its
 * handler methods. The constructor finds each required view by id, keeps each button view in its
 * own field, and sets a debouncing listener that calls the matching fragment method. unbind nulls
 * the fragment's fields, detaches each listener and drops the stored button views; a second call
 * throws.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View btnForgotPasswordView;

  private View btnSubmitView;

  private View googleBtnView;

  private View fbBtnView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // One local is reused for every button lookup, while the per-button fields keep the views so
    // unbind can detach their listeners later.
    View view;
    target.editText_email = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editText_email'", EditText.class);
    target.editText_pass = Utils.findRequiredViewAsType(source, R.id.editText_pass, "field 'editText_pass'", EditText.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'btn_forgot_password'");
    btnForgotPasswordView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a rapid
    // double tap does not call the fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_forgot_password();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'btn_submit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_btn, "method 'google_btn'");
    googleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.google_btn();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_btn, "method 'fb_btn'");
    fbBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fb_btn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_email = null;
    target.editText_pass = null;
    target.tv_message = null;

    // Each anonymous listener captured the fragment, so it is detached here to stop later clicks
    // from reaching a fragment whose views were unbound.
    btnForgotPasswordView.setOnClickListener(null);
    btnForgotPasswordView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    googleBtnView.setOnClickListener(null);
    googleBtnView = null;
    fbBtnView.setOnClickListener(null);
    fbBtnView = null;
  }
}
