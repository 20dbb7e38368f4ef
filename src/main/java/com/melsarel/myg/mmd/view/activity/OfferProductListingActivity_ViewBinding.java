/*
 * Connects OfferProductListingActivity's view fields to views found by id in a source view,
 * normally the window's decor view, on top of the base binding. The list, both empty-state
 * layouts, the empty image and the refresh layout are required, and a missing one throws during
 * lookup. The sort and filter icons are optional and stay null when the layout lacks them. unbind
 * nulls the same fields once and then calls the base class; calling it again throws.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class OfferProductListingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfferProductListingActivity target;

  @UiThread
  public OfferProductListingActivity_ViewBinding(OfferProductListingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferProductListingActivity_ViewBinding(OfferProductListingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_products = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rv_products'", RecyclerView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
    target.ll_no_products_smart_choice = Utils.findRequiredViewAsType(source, R.id.ll_no_products_smart_choice, "field 'll_no_products_smart_choice'", LinearLayout.class);
    target.img_empty_smartchoice = Utils.findRequiredViewAsType(source, R.id.img_empty_smartchoice, "field 'img_empty_smartchoice'", ImageView.class);
    // The optional lookup matches the @Nullable on img_filter, so a layout without this id still
    // binds.
    target.img_filter = Utils.findOptionalViewAsType(source, R.id.img_filter, "field 'img_filter'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.img_sort = Utils.findOptionalViewAsType(source, R.id.img_sort, "field 'img_sort'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfferProductListingActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_products = null;
    target.ll_no_products = null;
    target.ll_no_products_smart_choice = null;
    target.img_empty_smartchoice = null;
    target.img_filter = null;
    target.swipeRefreshLayout = null;
    target.img_sort = null;

    super.unbind();
  }
}
