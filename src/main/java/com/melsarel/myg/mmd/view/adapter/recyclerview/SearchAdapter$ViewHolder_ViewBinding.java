/*
 * Links SearchAdapter.ViewHolder to its search-result row. The constructor fills six view fields
 * by id and sends clicks on the layout_root view to the holder's onClick(). unbind() clears those
 * fields and detaches the listener. A second unbind() throws IllegalStateException because target
 * is already null.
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

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapter.ViewHolder target;

  /**
   * Kept only so unbind() can remove the listener from the same view it was set on.
   */
  private View layoutRootView;

  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(final SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_price = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tv_product_price'", TextView.class);
    target.tv_product_sp_price = Utils.findRequiredViewAsType(source, R.id.tv_product_sp_price, "field 'tv_product_sp_price'", TextView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.tv_out_of_stock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tv_out_of_stock'", TextView.class);
    target.tv_product_sku = Utils.findRequiredViewAsType(source, R.id.tv_product_sku, "field 'tv_product_sku'", TextView.class);
    // The row root is looked up for the click handler alone. Its message names the method, so a
    // missing id reports what required the view.
    layoutRootView = Utils.findRequiredView(source, R.id.layout_root, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled. A quick double tap therefore starts DetailActivity once, not twice.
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
    SearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_product_name = null;
    target.tv_product_price = null;
    target.tv_product_sp_price = null;
    target.img_product = null;
    target.tv_out_of_stock = null;
    target.tv_product_sku = null;

    // Clearing the listener drops the anonymous listener, which still holds the old target.
    layoutRootView.setOnClickListener(null);
    layoutRootView = null;
  }
}
