/*
 * Binds the review screen's list and empty-state layout into ProductReviewActivity's fields and
 * clears them on unbind. Both lookups are required, so a layout missing either id fails while the
 * binding is built, not later as a null field.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class ProductReviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductReviewActivity target;

  @UiThread
  public ProductReviewActivity_ViewBinding(ProductReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductReviewActivity_ViewBinding(ProductReviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_reviews = Utils.findRequiredViewAsType(source, R.id.rv_reviews, "field 'rv_reviews'", RecyclerView.class);
    target.ll_no_products = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'll_no_products'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductReviewActivity target = this.target;
    // A second unbind throws here, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_reviews = null;
    target.ll_no_products = null;

    super.unbind();
  }
}
