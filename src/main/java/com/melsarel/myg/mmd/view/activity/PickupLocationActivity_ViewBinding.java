package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class PickupLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PickupLocationActivity target;

  /**
   * One field per clicked view so unbind can detach each listener.
   */
  private View view2131296357;

  private View view2131296360;

  @UiThread
  public PickupLocationActivity_ViewBinding(PickupLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupLocationActivity_ViewBinding(final PickupLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if btn_gps is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_gps, "method 'onClickGPS'");
    view2131296357 = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGPS();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manual_location, "method 'onClickManual'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManual();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;

    super.unbind();
  }
}
