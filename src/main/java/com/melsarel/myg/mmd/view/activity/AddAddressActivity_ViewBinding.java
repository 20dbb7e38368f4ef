/*
 * Connects an AddAddressActivity to its views: the constructor looks up each form field by id and
 * stores it in the target, then hooks the save button to onClickSave, and unbind clears those
 * fields and the listener again. The base binding is set up first in the constructor and torn down
 * last in unbind.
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

/**
 * Binds AddAddressActivity's form fields and state spinner, and wires btn_save to onClickSave().
 */
public class AddAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AddAddressActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View btnSaveView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The decor view is the window's root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here rather than later.
    target.editText_fname = Utils.findRequiredViewAsType(source, R.id.editText_fname, "field 'editText_fname'", EditText.class);
    target.editText_lname = Utils.findRequiredViewAsType(source, R.id.editText_lname, "field 'editText_lname'", EditText.class);
    target.editText_company = Utils.findRequiredViewAsType(source, R.id.editText_company, "field 'editText_company'", EditText.class);
    target.editText_street = Utils.findRequiredViewAsType(source, R.id.editText_street, "field 'editText_street'", EditText.class);
    target.editText_city = Utils.findRequiredViewAsType(source, R.id.editText_city, "field 'editText_city'", EditText.class);
    target.spinner_state = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinner_state'", Spinner.class);
    target.editText_postcode = Utils.findRequiredViewAsType(source, R.id.editText_postcode, "field 'editText_postcode'", EditText.class);
    target.editText_country = Utils.findRequiredViewAsType(source, R.id.editText_country, "field 'editText_country'", EditText.class);
    target.editText_telephone = Utils.findRequiredViewAsType(source, R.id.editText_telephone, "field 'editText_telephone'", EditText.class);
    // Fetched as a plain View first because the same view serves both as the btn_save field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClickSave'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    // The debouncing listener ignores a second click that comes before it re-enables, so a quick
    // double tap calls onClickSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_fname = null;
    target.editText_lname = null;
    target.editText_company = null;
    target.editText_street = null;
    target.editText_city = null;
    target.spinner_state = null;
    target.editText_postcode = null;
    target.editText_country = null;
    target.editText_telephone = null;
    target.btn_save = null;

    // Removing the listener drops the view's reference to the target.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    super.unbind();
  }
}
