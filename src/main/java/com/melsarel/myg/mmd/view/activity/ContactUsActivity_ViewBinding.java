/*
 * Fills ContactUsActivity's view fields from a root view, routes clicks on btn_send to
 * onClickSend, and undoes both in unbind. The send button is looked up once and stored both as the
 * activity's field and in btnSendView, so its listener can be removed later. unbind may run only
 * once.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

/**
 * Binds ContactUsActivity's form fields and result text, and wires btn_send to onClickSend().
 */
public class ContactUsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactUsActivity target;

  private View btnSendView;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editText_name = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editText_name'", EditText.class);
    target.editText_email = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editText_email'", EditText.class);
    target.editText_mobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editText_mobile'", EditText.class);
    target.editText_message = Utils.findRequiredViewAsType(source, R.id.editText_message, "field 'editText_message'", EditText.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // A missing view or a wrong type throws, and the message holds the quoted field and method
    // names.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClickSend'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    // Debounced: a second click in the same main-thread frame is dropped, so a double tap sends
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_name = null;
    target.editText_email = null;
    target.editText_mobile = null;
    target.editText_message = null;
    target.btn_send = null;
    target.tv_result = null;

    // Detaching the listener removes its hold on the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    super.unbind();
  }
}
