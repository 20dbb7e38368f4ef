/*
 * Binds WishlistActivity's product grid, empty-state panel and swipe-refresh container by id,
 * after the base binding has bound the shared views. Unbind nulls those three fields and then lets
 * the base class clear its own views. A second unbind throws because the stored target is already
 * gone.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class WishlistActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WishlistActivity target;

  @UiThread
  public WishlistActivity_ViewBinding(WishlistActivity target) {
    // The decor view is the search root, so the three ids must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishlistActivity_ViewBinding(WishlistActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_products = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rv_products'", RecyclerView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
    // The refresh container is required like the other two views, and WishlistActivity relies on
    // it being present in setData and in every response.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WishlistActivity target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_products = null;
    target.ll_no_products = null;
    target.swipeRefreshLayout = null;

    // The base class is unbound after this class's fields are cleared, which mirrors the
    // constructor's order.
    super.unbind();
  }
}
