/*
 * Connects a UserGuideActivity to its inflated layout. It finds the view pager and tab dots by id
 * and stores them in the activity's fields. It also hangs debounced click listeners on the next,
 * back and skip buttons, and each listener calls the matching handler on the activity. The binding
 * keeps the three button views so that unbind can detach their listeners later. Unbind clears
 * everything once, and a second call throws.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity_ViewBinding;

public class UserGuideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserGuideActivity target;

  private View btnNextView;

  private View btnBackView;

  private View btnSkipView;

  @UiThread
  public UserGuideActivity_ViewBinding(UserGuideActivity target) {
    // The window's decor view is the search root, so every id bound below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGuideActivity_ViewBinding(final UserGuideActivity target, View source) {
    // The base binding runs first, so the shared views of the base activity are bound before this
    // screen's own views.
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabDots'", TabLayout.class);
    // findRequiredView throws if the id is absent, and the message names the handler that could
    // not be wired.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickNext'");
    btnNextView = view;
    // Butter Knife's debouncing listener ignores a repeat tap that arrives before the first one is
    // handled, so a quick double tap fires onClickNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onClickSkip'");
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
  }

  @Override
  public void unbind() {
    UserGuideActivity target = this.target;
    // A null target means unbind has already run, so the second call fails here instead of
    // clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabDots = null;

    // Each listener is detached before its reference is dropped, so a button that outlives the
    // binding no longer calls into the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;

    // The base class is unbound last, which mirrors the constructor's order.
    super.unbind();
  }
}
