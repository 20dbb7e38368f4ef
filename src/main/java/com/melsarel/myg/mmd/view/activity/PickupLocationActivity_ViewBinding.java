/*
 * Wires the GPS and manual-location buttons of a PickupLocationActivity to its onClickGPS and
 * onClickManual methods through debounced click listeners. It keeps both views so that unbind can
 * detach their listeners before BaseActivity_ViewBinding.unbind runs.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class PickupLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PickupLocationActivity target;

  private View btnGpsView;

  private View btnManualLocationView;

  @UiThread
  public PickupLocationActivity_ViewBinding(PickupLocationActivity target) {
    // Both buttons are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupLocationActivity_ViewBinding(final PickupLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // No activity field receives this button; only its click is bound, and a missing id throws
    // with this description.
    view = Utils.findRequiredView(source, R.id.btn_gps, "method 'onClickGPS'");
    btnGpsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGPS();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manual_location, "method 'onClickManual'");
    btnManualLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManual();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice fails here, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnGpsView.setOnClickListener(null);
    btnGpsView = null;
    btnManualLocationView.setOnClickListener(null);
    btnManualLocationView = null;

    super.unbind();
  }
}
