/*
 * Wires the product listing screen's views into ProductListingActivity's fields and sends taps on
 * the filter and sort icons to its methods. The constructor lets the base class bind its own views
 * first. It then looks up each required view under the source root and keeps the two clickable
 * views so their listeners can be removed later. unbind may run only once, and after it the
 * activity holds none of these views.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class ProductListingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductListingActivity target;

  private View imgFilterClickView;

  private View imgSortClickView;

  @UiThread
  public ProductListingActivity_ViewBinding(ProductListingActivity target) {
    // With no explicit root, lookups search the window's decor view, so every id must be in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListingActivity_ViewBinding(final ProductListingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_products = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rv_products'", RecyclerView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
    target.ll_no_products_smart_choice = Utils.findRequiredViewAsType(source, R.id.ll_no_products_smart_choice, "field 'll_no_products_smart_choice'", LinearLayout.class);
    target.img_empty_smartchoice = Utils.findRequiredViewAsType(source, R.id.img_empty_smartchoice, "field 'img_empty_smartchoice'", ImageView.class);
    View view;
    // One lookup fills img_filter and also receives the listener. The separate reference lets
    // unbind detach the listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.img_filter, "method 'showFilterScreen'");
    target.img_filter = Utils.castView(view, R.id.img_filter, "field 'img_filter'", ImageView.class);
    imgFilterClickView = view;
    // The debouncing listener ignores a second tap in quick succession, so a double tap calls
    // showFilterScreen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilterScreen();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_sort, "method 'showSortOptions'");
    target.img_sort = Utils.castView(view, R.id.img_sort, "field 'img_sort'", ImageView.class);
    imgSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortOptions();
      }
    });
  }

  @Override
  public void unbind() {
    ProductListingActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_products = null;
    target.ll_no_products = null;
    target.ll_no_products_smart_choice = null;
    target.img_empty_smartchoice = null;
    target.img_filter = null;
    target.swipeRefreshLayout = null;
    target.img_sort = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, from the
    // views.
    imgFilterClickView.setOnClickListener(null);
    imgFilterClickView = null;
    imgSortClickView.setOnClickListener(null);
    imgSortClickView = null;

    super.unbind();
  }
}
