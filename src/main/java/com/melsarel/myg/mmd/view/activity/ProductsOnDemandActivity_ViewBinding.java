/*
 * Binds the on-demand screen's product list and empty-state layout into ProductsOnDemandActivity,
 * after the base class has bound its own views through super, and releases them on unbind.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class ProductsOnDemandActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductsOnDemandActivity target;

  @UiThread
  public ProductsOnDemandActivity_ViewBinding(ProductsOnDemandActivity target) {
    // Without an explicit root the decor view is searched, so both ids must be in the window's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductsOnDemandActivity_ViewBinding(ProductsOnDemandActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_products = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rv_products'", RecyclerView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductsOnDemandActivity target = this.target;
    // Clearing target right after this check makes any repeat unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_products = null;
    target.ll_no_products = null;

    super.unbind();
  }
}
