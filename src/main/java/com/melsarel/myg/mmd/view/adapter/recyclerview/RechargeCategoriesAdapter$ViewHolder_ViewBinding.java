/*
 * Connects a RechargeCategoriesAdapter.ViewHolder to its item view for ButterKnife. The
 * constructor looks up four views by id and stores them in the holder's fields. It also sets
 * debounced click listeners on layout_view_all and rl_root, which call the holder's onClickViewAll
 * and onClick. unbind undoes this: it clears the holder fields and both listeners and drops its
 * own references, so it can run only once per binding.
 */
package com.melsarel.myg.mmd.view.adapter.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class RechargeCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private RechargeCategoriesAdapter.ViewHolder target;

    /**
     * Kept apart from the holder's fields so unbind can still reach these views to remove their
     * listeners after those fields are nulled.
     */
    private View layoutViewAllView;
    private View rlRootView;

    @UiThread
    public RechargeCategoriesAdapter$ViewHolder_ViewBinding(final RechargeCategoriesAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
        target.img_category = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'", ImageView.class);
        // findRequiredView throws if source has no view with this id; the message names both the
        // field and the click method that depend on it.
        view = Utils.findRequiredView(source, R.id.layout_view_all, "field 'layout_view_all' and method 'onClickViewAll'");
        target.layout_view_all = Utils.castView(view, R.id.layout_view_all, "field 'layout_view_all'", RelativeLayout.class);
        layoutViewAllView = view;
        // Debounced, so a quick double tap runs onClickViewAll once rather than opening the screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
        target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        rlRootView = view;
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
        RechargeCategoriesAdapter.ViewHolder target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_category_name = null;
        target.img_category = null;
        target.layout_view_all = null;
        target.rl_root = null;

        layoutViewAllView.setOnClickListener(null);
        layoutViewAllView = null;
        rlRootView.setOnClickListener(null);
        rlRootView = null;
    }
}
