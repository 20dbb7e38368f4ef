/*
 * The constructors store the activity's two views into its fields from the given root. unbind
 * nulls those fields and then lets the parent class release its own bindings.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

/**
 * Binds StoreLocatorTestActivity's city spinner and store list. Unbinding works only once.
 */
public class StoreLocatorTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreLocatorTestActivity target;

  @UiThread
  public StoreLocatorTestActivity_ViewBinding(StoreLocatorTestActivity target) {
    // With no root given, the search covers the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreLocatorTestActivity_ViewBinding(StoreLocatorTestActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type throws here, naming the field in the message.
    target.spinner_city = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinner_city'", Spinner.class);
    target.rv_stores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rv_stores'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreLocatorTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_city = null;
    target.rv_stores = null;

    super.unbind();
  }
}
