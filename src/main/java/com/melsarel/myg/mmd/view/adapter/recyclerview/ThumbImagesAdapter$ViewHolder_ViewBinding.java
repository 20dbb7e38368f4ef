/*
 * Ties ThumbImagesAdapter.ViewHolder to its thumbnail row. The single view img_banner_thumb is
 * both the holder's ImageView field and the click target that calls onClick(). unbind() nulls the
 * field and removes the listener, and it can run only once.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class ThumbImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThumbImagesAdapter.ViewHolder target;

  private View viewImgBannerThumb;

  @UiThread
  public ThumbImagesAdapter$ViewHolder_ViewBinding(final ThumbImagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View and then cast, because the same lookup supplies
    // both the field and the click listener. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_banner_thumb, "field 'img_banner_thumb' and method 'onClick'");
    target.img_banner_thumb = Utils.castView(view, R.id.img_banner_thumb, "field 'img_banner_thumb'", ImageView.class);
    // Kept so unbind() can detach the listener from the same view.
    viewImgBannerThumb = view;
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
    ThumbImagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_banner_thumb = null;

    viewImgBannerThumb.setOnClickListener(null);
    viewImgBannerThumb = null;
  }
}
