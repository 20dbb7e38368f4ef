/*
 * Fills the four review-row TextView fields of ReviewsAdapter.ViewHolder by id from the row view,
 * and unbind() sets them back to null. unbind() can run once per binding: a second call finds
 * target already null and throws IllegalStateException.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class ReviewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReviewsAdapter.ViewHolder target;

  @UiThread
  public ReviewsAdapter$ViewHolder_ViewBinding(ReviewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if the
    // layout has no view with this id or the view there is not a TextView. A row layout that does
    // not match therefore fails when the holder is created, not later in bind().
    target.tv_reviewer_name = Utils.findRequiredViewAsType(source, R.id.tv_reviewer_name, "field 'tv_reviewer_name'", TextView.class);
    target.tv_review_date = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'tv_review_date'", TextView.class);
    target.tv_product_review = Utils.findRequiredViewAsType(source, R.id.tv_product_review, "field 'tv_product_review'", TextView.class);
    target.tv_product_review_title = Utils.findRequiredViewAsType(source, R.id.tv_product_review_title, "field 'tv_product_review_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reviewer_name = null;
    target.tv_review_date = null;
    target.tv_product_review = null;
    target.tv_product_review_title = null;
  }
}
