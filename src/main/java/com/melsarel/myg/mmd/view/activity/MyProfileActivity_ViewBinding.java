/*
 * Binds MyProfileActivity's views and click handlers from a source view, and releases them again
 * in unbind. The one-argument constructor uses the activity's window decor view as the source. The
 * two-argument constructor first lets the base binding run. It then looks up each required view by
 * id, stores it in the matching activity field, and for clickable views attaches a
 * DebouncingOnClickListener that forwards to a method on the activity. Each clickable view is also
 * kept in a private field so unbind can detach its listener. unbind works once, and a second call
 * throws IllegalStateException.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class MyProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is non-null from construction until unbind, which sets it to null
   * and treats null as the marker that the bindings are already cleared.
   */
  private MyProfileActivity target;

  /**
   * The private View fields exist only so unbind can remove their click listeners. Six of them
   * (first name, last name, mobile, password, add address, back) have no matching field on the
   * activity.
   */
  private View imgEditItemPasswordView;

  private View imgEditItemAddressView;

  private View imgEditItemSAddressView;

  private View btnLogoutView;

  private View btnVerifyPhoneView;

  private View btnUpdateView;

  private View imgEditItemMobileView;

  private View imgEditItemFnameView;

  private View imgEditItemLnameView;

  private View btnBackView;

  private View btnAddAddressView;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // The decor view is the root of the whole window, so any id from the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    // The base binding runs first, so the views shared through BaseActivity are bound before this
    // screen's own views.
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType fails with an exception that quotes the description
    // string when the id is absent or the view has another type. A layout that lacks any of these
    // ids therefore fails here, at construction, not later at first use.
    target.editText_fname = Utils.findRequiredViewAsType(source, R.id.editText_fname, "field 'editText_fname'", EditText.class);
    target.editText_lname = Utils.findRequiredViewAsType(source, R.id.editText_lname, "field 'editText_lname'", EditText.class);
    target.editText_email = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editText_email'", EditText.class);
    target.editText_mob = Utils.findRequiredViewAsType(source, R.id.editText_mob, "field 'editText_mob'", EditText.class);
    target.editText_address = Utils.findRequiredViewAsType(source, R.id.editText_address, "field 'editText_address'", EditText.class);
    target.editText_s_address = Utils.findRequiredViewAsType(source, R.id.editText_s_address, "field 'editText_s_address'", EditText.class);
    // This view serves both as a field and as a click target, so it is found once, cast for the
    // field, and reused to host the listener. The description names both uses so a lookup error
    // shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.img_edit_item_s_address, "field 'img_edit_item_s_address' and method 'onClickEditSAddress'");
    target.img_edit_item_s_address = Utils.castView(view, R.id.img_edit_item_s_address, "field 'img_edit_item_s_address'", ImageView.class);
    imgEditItemSAddressView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // run the activity handler twice in a row.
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
    target.tv_previlagepoint = Utils.findRequiredViewAsType(source, R.id.tv_previlagepoint, "field 'tv_previlagepoint'", TextView.class);
    target.lnr_check_prevpoint = Utils.findRequiredViewAsType(source, R.id.lnr_check_prevpoint, "field 'lnr_check_prevpoint'", LinearLayout.class);
    // The field is named btnUpdatePhone but is bound to the id btn_verify_phone, and its handler
    // is btnActionUpdatePhone. Searching the layout by the field name will not find this view.
    view = Utils.findRequiredView(source, R.id.btn_verify_phone, "field 'btnUpdatePhone' and method 'btnActionUpdatePhone'");
    target.btnUpdatePhone = Utils.castView(view, R.id.btn_verify_phone, "field 'btnUpdatePhone'", Button.class);
    btnVerifyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnActionUpdatePhone();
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
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // This view is bound only to a click method and has no activity field. The reference survives
    // only in imgEditItemFnameView, which unbind uses.
    view = Utils.findRequiredView(source, R.id.img_edit_item_fname, "method 'onClickEditFName'");
    imgEditItemFnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditFName();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_edit_item_mobile, "method 'onClickEditPhoneNum'");
    imgEditItemMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditPhoneNum();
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddNewAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackBtn();
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // A second unbind reaches this check with target already null and throws, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else is released, so the binding counts as unbound
    // even if a later step throws.
    this.target = null;

    // Nulling the activity fields stops the activity from holding views of a layout it no longer
    // uses.
    target.editText_fname = null;
    target.editText_lname = null;
    target.editText_email = null;
    target.editText_mob = null;
    target.editText_address = null;
    target.editText_s_address = null;
    target.img_edit_item_s_address = null;
    target.img_edit_item_address = null;
    target.tv_previlagepoint = null;
    target.lnr_check_prevpoint = null;
    target.btnUpdatePhone = null;
    target.tv_no_s_address = null;
    target.tv_no_address = null;
    target.btn_logout = null;
    target.btn_update = null;
    target.tv_name = null;

    // Each anonymous listener captures the final target parameter. Removing it breaks the path
    // from a view back to the activity; clearing the field alone would leave the listener
    // attached.
    imgEditItemSAddressView.setOnClickListener(null);
    imgEditItemSAddressView = null;
    imgEditItemAddressView.setOnClickListener(null);
    imgEditItemAddressView = null;
    btnVerifyPhoneView.setOnClickListener(null);
    btnVerifyPhoneView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    imgEditItemFnameView.setOnClickListener(null);
    imgEditItemFnameView = null;
    imgEditItemMobileView.setOnClickListener(null);
    imgEditItemMobileView = null;
    imgEditItemLnameView.setOnClickListener(null);
    imgEditItemLnameView = null;
    imgEditItemPasswordView.setOnClickListener(null);
    imgEditItemPasswordView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;

    // The base unbind runs last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}
