/*
 * Wires a category row's holder to its layout. The constructor looks up the name text, the image
 * and the root layout in the row view, stores them in the holder's fields, and sends root clicks
 * to the holder's onClick. unbind undoes all of this and may run only once per binding, since a
 * second call throws.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class NavCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavCategoriesAdapter.ViewHolder target;

  private View rlRootView;

  @UiThread
  public NavCategoriesAdapter$ViewHolder_ViewBinding(final NavCategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.img_category = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    rlRootView = view;
    // The debouncing listener drops taps that arrive before the main thread has handled the
    // previous one, so a quick double tap starts the product listing screen once.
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
    NavCategoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_category_name = null;
    target.img_category = null;

    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
