/*
 * Links SearchHistoryAdapter.ViewHolder to its history row. It fills tv_search_name by id and puts
 * a debounced click listener on layout_root that calls the holder's onClick(). unbind() undoes
 * both, and it throws IllegalStateException if the target was already cleared.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class SearchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.ViewHolder target;

  private View layoutRootView;

  @UiThread
  public SearchHistoryAdapter$ViewHolder_ViewBinding(
      final SearchHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_search_name = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'tv_search_name'", TextView.class);
    // The root view is kept in a field only so unbind() can detach its listener later.
    layoutRootView = Utils.findRequiredView(source, R.id.layout_root, "method 'onClick'");
    layoutRootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_name = null;

    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
