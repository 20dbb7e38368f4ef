/*
 * Binds the label and value TextViews of SpecificationsAdapter.ViewHolder by id from a
 * specification row. unbind() nulls them and throws if the binding was already cleared.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class SpecificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecificationsAdapter.ViewHolder target;

  @UiThread
  public SpecificationsAdapter$ViewHolder_ViewBinding(SpecificationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when the holder is created if the row has no view with this id
    // or holds a view there that is not a TextView.
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_label = null;
    target.tv_value = null;
  }
}
