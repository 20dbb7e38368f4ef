/*
 * Finds the views of one category cell inside its root view, stores them in the fields of the
 * CategoriesAdapter.ViewHolder, and wires two click targets to the holder's handlers. unbind nulls
 * those fields and detaches both listeners. A second call to unbind throws.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as cleared.
   */
  private CategoriesAdapter.ViewHolder target;

  private View layoutViewAllView;

  private View rlRootView;

  @UiThread
  public CategoriesAdapter$ViewHolder_ViewBinding(final CategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.img_category = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", ImageView.class);
    // The "view all" layout is both a field and a click target, so it is looked up once, cast, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_view_all, "field 'layout_view_all' and method 'onClickViewAll'");
    target.layout_view_all = Utils.castView(view, R.id.layout_view_all, "field 'layout_view_all'", RelativeLayout.class);
    layoutViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewAll();
      }
    });
    // The regular cell root is found, cast and kept the same way, with its click sent to onClick.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_category_name = null;
    target.img_category = null;
    target.layout_view_all = null;
    target.rl_root = null;

    // Detaching the listeners drops their captured reference to the holder.
    layoutViewAllView.setOnClickListener(null);
    layoutViewAllView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
