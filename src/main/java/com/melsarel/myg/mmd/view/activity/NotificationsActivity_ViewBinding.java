/*
 * Binds NotificationsActivity's two views, the notifications RecyclerView and the empty-state
 * LinearLayout, from a source view, and nulls them again in unbind. There are no click handlers,
 * so unbind has no listeners to detach. The base binding runs first on construction and last on
 * unbind, and a second unbind throws.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class NotificationsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationsActivity target;

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target) {
    // With no explicit source, the window decor view is used, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
    super(target, source);

    this.target = target;

    // If either id is missing from the layout or has the wrong type, construction fails with an
    // exception that quotes the description string.
    target.rv_notifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rv_notifications'", RecyclerView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_notifications = null;
    target.ll_no_products = null;

    super.unbind();
  }
}
