/*
 * Binds MygCareActivity's form: eight EditText fields, a type Spinner, and a send button whose
 * debounced click calls onClickSend. The one-argument constructor uses the activity's window decor
 * view as the source, and the base binding runs before any lookup. unbind nulls the fields,
 * detaches the button listener and calls the base unbind, and it throws if it is called again.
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

public class MygCareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MygCareActivity target;

  /**
   * Kept only so unbind can remove the send button's listener. The activity's btn_send field
   * points to the same view.
   */
  private View btnSendView;

  @UiThread
  public MygCareActivity_ViewBinding(MygCareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MygCareActivity_ViewBinding(final MygCareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.editText_firstName = Utils.findRequiredViewAsType(source, R.id.editText_firstName, "field 'editText_firstName'", EditText.class);
    target.editText_lastName = Utils.findRequiredViewAsType(source, R.id.editText_lastName, "field 'editText_lastName'", EditText.class);
    target.editText_email = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editText_email'", EditText.class);
    target.editText_mobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editText_mobile'", EditText.class);
    target.editText_brand = Utils.findRequiredViewAsType(source, R.id.editText_brand, "field 'editText_brand'", EditText.class);
    target.editText_address = Utils.findRequiredViewAsType(source, R.id.editText_address, "field 'editText_address'", EditText.class);
    target.editText_model = Utils.findRequiredViewAsType(source, R.id.editText_model, "field 'editText_model'", EditText.class);
    target.editText_complaint = Utils.findRequiredViewAsType(source, R.id.editText_complaint, "field 'editText_complaint'", EditText.class);
    // The button is looked up once and used both for the btn_send field and for the click
    // listener. The description names both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'onClickSend'");
    target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    // The field name spr_type differs from the layout id spinner_type. As with the other lookups,
    // a missing or non-Spinner view fails at construction.
    target.spr_type = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spr_type'", Spinner.class);
  }

  @Override
  public void unbind() {
    MygCareActivity target = this.target;
    // Once the first unbind has set target to null, a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_firstName = null;
    target.editText_lastName = null;
    target.editText_email = null;
    target.editText_mobile = null;
    target.editText_brand = null;
    target.editText_address = null;
    target.editText_model = null;
    target.editText_complaint = null;
    target.btn_send = null;
    target.spr_type = null;

    // Removing the listener drops the anonymous class that captures the activity, so the view no
    // longer keeps the activity reachable.
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    super.unbind();
  }
}
