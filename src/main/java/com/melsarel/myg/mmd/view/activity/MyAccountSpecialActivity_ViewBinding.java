/*
 * Connects a MyAccountSpecialActivity to its account preference layout. The constructor finds each
 * view by id, stores it in the activity's fields, and sends clicks on four views to methods of the
 * same name on the activity. Those four views are also kept here so that unbind can detach their
 * listeners. Unbind may run only once, and it clears the activity fields before the listeners and
 * the base binding.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;
import com.yahoo.mobile.client.android.util.rangeseekbar.RangeSeekBar;

/**
 * A null target marks the bindings as cleared, and a second unbind call then throws.
 */
public class MyAccountSpecialActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAccountSpecialActivity target;

  /**
   * Kept only so unbind can remove the listeners; each is set as its listener is attached. All
   * four are required views, so all four are non-null after construction.
   */
  private View tvBirthdayView;
  private View tvAnniversaryView;
  private View btnSaveView;
  private View imgShareView;

  /**
   * Searches the whole window's decor view, so it must run after the activity has set its content
   * view.
   */
  @UiThread
  public MyAccountSpecialActivity_ViewBinding(MyAccountSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountSpecialActivity_ViewBinding(final MyAccountSpecialActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The birthday and anniversary text views are clickable. A tap calls the activity method with
    // the same name as the field.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'tv_birthday'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_birthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anniversary, "field 'tv_anniversary' and method 'tv_anniversary'");
    target.tv_anniversary = Utils.castView(view, R.id.tv_anniversary, "field 'tv_anniversary'", TextView.class);
    tvAnniversaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_anniversary();
      }
    });
    target.checkbox_about_offers = Utils.findRequiredViewAsType(source, R.id.checkbox_about_offers, "field 'checkbox_about_offers'", CheckBox.class);
    // The field switch_dreamphone is bound to the id switch_account. Failure messages name the
    // field, not the id.
    target.switch_dreamphone = Utils.findRequiredViewAsType(source, R.id.switch_account, "field 'switch_dreamphone'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_save'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_save();
      }
    });
    target.list_categories = Utils.findRequiredViewAsType(source, R.id.list_categories, "field 'list_categories'", RecyclerView.class);
    // The field list is bound to the id list_brand.
    target.list = Utils.findRequiredViewAsType(source, R.id.list_brand, "field 'list'", RecyclerView.class);
    target.minValprice = Utils.findRequiredViewAsType(source, R.id.minValprice, "field 'minValprice'", TextView.class);
    target.maxValprice = Utils.findRequiredViewAsType(source, R.id.maxValprice, "field 'maxValprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'img_share'");
    target.img_share = Utils.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_share();
      }
    });
    // RangeSeekBar comes from an external library, and it is still a required view, so the layout
    // must declare it by this id and class.
    target.rangeSeekbar = Utils.findRequiredViewAsType(source, R.id.rangeSeekbar, "field 'rangeSeekbar'", RangeSeekBar.class);
    target.myRadioGroup = Utils.findRequiredViewAsType(source, R.id.myRadioGroup, "field 'myRadioGroup'", RadioGroup.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.radioButtonMale, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.radioButtonFemale, "field 'radioButtonFemale'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MyAccountSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_birthday = null;
    target.tv_anniversary = null;
    target.checkbox_about_offers = null;
    target.switch_dreamphone = null;
    target.btn_save = null;
    target.list_categories = null;
    target.list = null;
    target.minValprice = null;
    target.maxValprice = null;
    target.img_share = null;
    target.rangeSeekbar = null;
    target.myRadioGroup = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;

    // Removing the listeners lets these views drop their references back to the activity.
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvAnniversaryView.setOnClickListener(null);
    tvAnniversaryView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;

    super.unbind();
  }
}
