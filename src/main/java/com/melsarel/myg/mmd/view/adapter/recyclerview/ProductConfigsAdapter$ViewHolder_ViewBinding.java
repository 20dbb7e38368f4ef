/*
 * Connects a ProductConfigsAdapter.ViewHolder to its row views: the constructor finds the label
 * TextView and the config Spinner inside source and stores them on the holder, and unbind clears
 * those fields again.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class ProductConfigsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductConfigsAdapter.ViewHolder target;

  @UiThread
  public ProductConfigsAdapter$ViewHolder_ViewBinding(ProductConfigsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.spinner_config = Utils.findRequiredViewAsType(source, R.id.spinner_config, "field 'spinner_config'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductConfigsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_label = null;
    target.spinner_config = null;
  }
}
