/*
 * Binds the signup fragment's form views and click handlers to a given root view, then undoes that
 * binding. The constructor looks up each required view in `source` and stores it in a field on
 * `target`. It attaches debouncing click listeners to the register, Google and Facebook buttons,
 * each of which calls a method on `target`. `unbind` clears those fields, removes the listeners
 * and drops `target`, so it can succeed only once per instance.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class SignupFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the end of `unbind`, which is how a second `unbind` call is detected and
   * rejected.
   */
  private SignupFragment target;

  /**
   * The three button views are kept only so `unbind` can detach their listeners; the Google and
   * Facebook buttons have no field on the fragment.
   */
  private View btnRegisterView;

  private View googleBtnView;

  private View fbBtnView;

  @UiThread
  public SignupFragment_ViewBinding(final SignupFragment target, View source) {
    this.target = target;

    View view;
    target.FirstName = Utils.findRequiredViewAsType(source, R.id.editText_firstname, "field 'FirstName'", EditText.class);
    target.LastName = Utils.findRequiredViewAsType(source, R.id.editText_lastname, "field 'LastName'", EditText.class);
    target.Email = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'Email'", EditText.class);
    target.Password = Utils.findRequiredViewAsType(source, R.id.editText_pass, "field 'Password'", EditText.class);
    target.ConfirmPassword = Utils.findRequiredViewAsType(source, R.id.editText_confirm_pass, "field 'ConfirmPassword'", EditText.class);
    target.cb_newsletter = Utils.findRequiredViewAsType(source, R.id.cb_newsletter, "field 'cb_newsletter'", CheckBox.class);
    // Looked up as a plain `View` first so the same reference can be cast into the `Register`
    // field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'Register' and method 'btn_submit'");
    target.Register = Utils.castView(view, R.id.btn_register, "field 'Register'", Button.class);
    btnRegisterView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched, so a double tap calls `btn_submit` only once.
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
    SignupFragment target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.FirstName = null;
    target.LastName = null;
    target.Email = null;
    target.Password = null;
    target.ConfirmPassword = null;
    target.cb_newsletter = null;
    target.Register = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment through the captured `target`.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    googleBtnView.setOnClickListener(null);
    googleBtnView = null;
    fbBtnView.setOnClickListener(null);
    fbBtnView = null;

    this.target = null;
  }
}
