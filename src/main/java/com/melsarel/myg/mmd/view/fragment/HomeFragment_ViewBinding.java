/*
 * Binds the home fragment's layout views to HomeFragment's fields and later clears them. The
 * constructor looks up each view by id in the inflated source view and assigns it with its
 * declared type. unbind nulls the same fields so the fragment stops holding the views once they
 * are gone.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.mmd.view.custom.AutoScrollViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // The target is kept so unbind can reach the same fragment, and it also records whether the
    // binding is still live.
    this.target = target;

    // Each required lookup throws if source lacks the id or the view has another type, so a layout
    // that drops one of these views fails at bind time.
    target.rv_categories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rv_categories'", RecyclerView.class);
    target.rv_featured = Utils.findRequiredViewAsType(source, R.id.rv_featured, "field 'rv_featured'", RecyclerView.class);
    target.rv_latest = Utils.findRequiredViewAsType(source, R.id.rv_latest, "field 'rv_latest'", RecyclerView.class);
    target.vp_bannerImage = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vp_bannerImage'", AutoScrollViewPager.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
    // This is the only optional lookup here: if the layout lacks this id the field is left null
    // instead of throwing, so code reading rl_root_empty must handle null.
    target.rl_root_empty = Utils.findOptionalViewAsType(source, R.id.rl_root_empty, "field 'rl_root_empty'", LinearLayout.class);
    target.textView_offers = Utils.findRequiredViewAsType(source, R.id.textView_offers, "field 'textView_offers'", TextView.class);
    target.textView_prod_on_demand = Utils.findRequiredViewAsType(source, R.id.textView_prod_on_demand, "field 'textView_prod_on_demand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_categories = null;
    target.rv_featured = null;
    target.rv_latest = null;
    target.vp_bannerImage = null;
    target.ll_no_products = null;
    target.rl_root_empty = null;
    target.textView_offers = null;
    target.textView_prod_on_demand = null;
  }
}
