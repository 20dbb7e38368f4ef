/*
 * Connects ProfileFragment to its inflated layout. The constructor looks up every view by id,
 * stores the ones the fragment keeps in its fields, and attaches click listeners that call the
 * fragment's handler methods. unbind reverses all of this: it clears the fragment's fields,
 * removes each listener and drops every held view. A binding is meant to be unbound once, and a
 * second unbind throws.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a repeated unbind is detected.
   */
  private ProfileFragment target;

  /**
   * Each view that has a click listener is held here so unbind can remove it, including the four
   * views that have no field on the fragment.
   */
  private View imgEditItemSAddressView;

  private View imgEditItemAddressView;

  private View btnLogoutView;

  private View btnUpdateView;

  private View imgEditItemFnameView;

  private View imgEditItemLnameView;

  private View imgEditItemPasswordView;

  private View btnAddAddressView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error that findRequiredViewAsType throws when the
    // id is missing from the layout or the view has the wrong type.
    target.tv_myLocation = Utils.findRequiredViewAsType(source, R.id.tv_myLocation, "field 'tv_myLocation'", EditText.class);
    target.editText_fname = Utils.findRequiredViewAsType(source, R.id.editText_fname, "field 'editText_fname'", EditText.class);
    target.editText_lname = Utils.findRequiredViewAsType(source, R.id.editText_lname, "field 'editText_lname'", EditText.class);
    target.editText_email = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editText_email'", EditText.class);
    target.editText_address = Utils.findRequiredViewAsType(source, R.id.editText_address, "field 'editText_address'", EditText.class);
    target.editText_s_address = Utils.findRequiredViewAsType(source, R.id.editText_s_address, "field 'editText_s_address'", EditText.class);
    // A single lookup provides both the fragment's field and the view that gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.img_edit_item_s_address, "field 'img_edit_item_s_address' and method 'onClickEditSAddress'");
    target.img_edit_item_s_address = Utils.castView(view, R.id.img_edit_item_s_address, "field 'img_edit_item_s_address'", ImageView.class);
    imgEditItemSAddressView = view;
    // The debouncing listener ignores quick repeat clicks, so a double tap opens the address
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditSAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_item_address, "field 'img_edit_item_address' and method 'onClickEditAddress'");
    target.img_edit_item_address = Utils.castView(view, R.id.img_edit_item_address, "field 'img_edit_item_address'", ImageView.class);
    imgEditItemAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditAddress();
      }
    });
    target.tv_no_s_address = Utils.findRequiredViewAsType(source, R.id.tv_no_s_address, "field 'tv_no_s_address'", TextView.class);
    target.tv_no_address = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tv_no_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onClickLogout'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onClickUpdate'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    // The first-name edit icon gets only a click handler, and the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.img_edit_item_fname, "method 'onClickEditFName'");
    imgEditItemFnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditFName();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_item_lname, "method 'onClickEditLName'");
    imgEditItemLnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditLName();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_item_password, "method 'onClickEditPassword'");
    imgEditItemPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onClickAddNewAddress'");
    btnAddAddressView = view;
    // The add-address button forwards to onClickAddNewAddress; like the other handlers, it is
    // reached only through these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddNewAddress();
      }
    });
  }

  /**
   * Throws if called a second time, because target is cleared the first time.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields keeps it from holding views after unbind.
    target.tv_myLocation = null;
    target.editText_fname = null;
    target.editText_lname = null;
    target.editText_email = null;
    target.editText_address = null;
    target.editText_s_address = null;
    target.img_edit_item_s_address = null;
    target.img_edit_item_address = null;
    target.tv_no_s_address = null;
    target.tv_no_address = null;
    target.btn_logout = null;
    target.btn_update = null;

    // Removing each listener stops the views from keeping this binding and the fragment reachable
    // through their click handlers.
    imgEditItemSAddressView.setOnClickListener(null);
    imgEditItemSAddressView = null;
    imgEditItemAddressView.setOnClickListener(null);
    imgEditItemAddressView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    imgEditItemFnameView.setOnClickListener(null);
    imgEditItemFnameView = null;
    imgEditItemLnameView.setOnClickListener(null);
    imgEditItemLnameView = null;
    imgEditItemPasswordView.setOnClickListener(null);
    imgEditItemPasswordView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
  }
}
