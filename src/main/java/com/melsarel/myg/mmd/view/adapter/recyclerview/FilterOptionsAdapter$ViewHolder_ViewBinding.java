/*
 * Connects a FilterOptionsAdapter row holder to its row layout. The constructor finds the label
 * TextView and the Spinner in the row view by id and stores them in the holder's fields, and
 * unbind sets those fields back to null. Each binding object can be unbound only once, and only
 * after its constructor has run.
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

public class FilterOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterOptionsAdapter.ViewHolder target;

  @UiThread
  public FilterOptionsAdapter$ViewHolder_ViewBinding(FilterOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.spinner_config = Utils.findRequiredViewAsType(source, R.id.spinner_config, "field 'spinner_config'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterOptionsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing, so
    // a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_label = null;
    target.spinner_config = null;
  }
}
