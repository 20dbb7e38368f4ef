/*
 * Attaches the label text and option spinner of a configuration row to its holder's fields, and
 * clears them in unbind. A second unbind throws IllegalStateException. Each lookup throws if the
 * row layout lacks the id or holds a view of another type, so the layout must provide both a
 * TextView and a Spinner.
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

public class Product2ConfigsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Product2ConfigsAdapter.ViewHolder target;

  @UiThread
  public Product2ConfigsAdapter$ViewHolder_ViewBinding(Product2ConfigsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.spinner_config = Utils.findRequiredViewAsType(source, R.id.spinner_config, "field 'spinner_config'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Product2ConfigsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_label = null;
    target.spinner_config = null;
  }
}
