/*
 * Attaches a SearchActivity to its layout by looking up six views by id into the activity's fields
 * and sending clicks on the search and back images to search and onBack. unbind, allowed only
 * once, detaches both listeners, nulls every field it filled and then releases the base binding.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  private View imgSearchView;
  private View imgBackView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binding against the decor view means the content view must be set before this runs, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.rv_search_history = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rv_search_history'", RecyclerView.class);
    target.layout_search_history = Utils.findRequiredViewAsType(source, R.id.layout_search_history, "field 'layout_search_history'", CardView.class);
    // lyt_progressBar is filled from the progressBar3 id and checked as a LinearLayout, so that
    // layout element must be a LinearLayout or a subclass of it.
    target.lyt_progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'lyt_progressBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'search'");
    imgSearchView = view;
    // Clicks go through a debouncing listener, so repeat taps on the search icon that arrive
    // before the main thread resets it are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_search = null;
    target.edt_search = null;
    target.tv_msg = null;
    target.rv_search_history = null;
    target.layout_search_history = null;
    target.lyt_progressBar = null;

    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    super.unbind();
  }
}
