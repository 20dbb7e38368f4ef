/*
 * Connects BaseActivity's toolbar fields and click handlers to the views found under a root view.
 * Each clickable view is looked up with findViewById and gets a debouncing listener only when
 * found. Display-only views use optional lookups, so a missing id leaves its field null. unbind
 * clears every field and the target, and calling it a second time throws.
 */
package com.melsarel.myg.base.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

/**
 * Binds the shared toolbar's views and clicks to BaseActivity. Every toolbar view is optional,
 * so layouts without the toolbar bind too.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        // With no root given, the window's whole decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;

        // Each click calls back into the target's onClick method, so a subclass that overrides
        // that method changes what the toolbar button does.
        target.toolbar_back = bindClick(source, R.id.toolbar_back, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        target.toolbar_logo = Utils.findOptionalViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
        target.toolbar_title = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_search = bindClick(source, R.id.toolbar_search, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearch();
            }
        });
        target.toolbar_notification = bindClick(source, R.id.toolbar_notification, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotification();
            }
        });
        target.toolbar_wish = bindClick(source, R.id.toolbar_wish, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWish();
            }
        });
        target.toolbar_wish_badge = Utils.findOptionalViewAsType(source, R.id.toolbar_wish_badge, "field 'toolbar_wish_badge'", TextView.class);
        target.toolbar_cart = bindClick(source, R.id.toolbar_cart, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCart();
            }
        });
        target.toolbar_cart_badge = Utils.findOptionalViewAsType(source, R.id.toolbar_cart_badge, "field 'toolbar_cart_badge'", TextView.class);
        // One listener object serves both view-more buttons, so both open the same popup through
        // onClickViewMore.
        DebouncingOnClickListener viewMore = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewMore();
            }
        };
        target.toolbar_more = bindClick(source, R.id.toolbar_more, viewMore);
        // A screen may hold its own view-more button in place of the toolbar's.
        target.img_view_more = bindClick(source, R.id.img_view_more, viewMore);
    }

    private static View bindClick(View source, int id, DebouncingOnClickListener listener) {
        // A missing id gives null here instead of throwing, which keeps layouts without the
        // toolbar working.
        View view = source.findViewById(id);
        if (view != null)
            view.setOnClickListener(listener);
        return view;
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind hits the check above instead of
        // nulling the fields again.
        this.target = null;

        target.toolbar_back = null;
        target.toolbar_logo = null;
        target.toolbar_title = null;
        target.toolbar_search = null;
        target.toolbar_notification = null;
        target.toolbar_wish = null;
        target.toolbar_wish_badge = null;
        target.toolbar_cart = null;
        target.toolbar_cart_badge = null;
        target.toolbar_more = null;
        target.img_view_more = null;
    }
}
