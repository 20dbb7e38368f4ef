/*
 * Connects a navigation drawer's views to a NavFragment. The constructor searches the given view
 * tree, stores four views in the fragment's fields and gives fourteen views debounced click
 * listeners that call the fragment's handler methods. Each view with a listener is also kept in a
 * private field so unbind can detach it later. unbind clears the fragment's fields and every
 * listener, and may run only once. The two image views are optional: they are bound only when the
 * layout contains them and unbound only if they were bound.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarel.myg.R;

public class NavFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the binding as
     * cleared.
     */
    private NavFragment target;

    /**
     * Each of these view fields exists only so unbind can find the view again and remove its
     * listener.
     */
    private View tvUsernameView;

    private View tvCatAccountView;

    private View tvMychoiceView;

    private View tvMygCareView;

    private View tvCatWishlistView;

    private View tvCatStorelocatorView;

    private View tvPrivacyPolicyView;

    private View tvCatCartView;

    private View tvCatMyOrderView;

    private View tvAboutView;

    private View tvContactView;

    private View tvTermsandconditionView;

    /**
     * This field and the next stay null when the layout has no such view, so unbind checks them
     * before use.
     */
    private View imgUserProfileView;

    private View imgUserHomeView;

    @UiThread
    public NavFragment_ViewBinding(final NavFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is missing from source.
        target.rv_categories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rv_categories'", RecyclerView.class);
        // tv_username is both a field and a click target, so one lookup serves both: the raw view
        // is cast into the field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
        target.tv_username = Utils.castView(view, R.id.tv_username, "field 'tv_username'", TextView.class);
        tvUsernameView = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // first, so a fast double tap calls onClickUsername once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUsername();
            }
        });
        target.tv_reward_point = Utils.findRequiredViewAsType(source, R.id.tv_reward_point, "field 'tv_reward_point'", TextView.class);
        target.progressBar_navigation_drawer = Utils.findRequiredViewAsType(source, R.id.progressBar_navigation_drawer, "field 'progressBar_navigation_drawer'", ProgressBar.class);
        // Views used only for clicks are fetched as plain View with no cast, and the text names
        // the handler method instead of a field.
        view = Utils.findRequiredView(source, R.id.tv_cat_account, "method 'onClickAccount'");
        tvCatAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mychoice, "method 'onClickMychoice'");
        tvMychoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMychoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_myg_care, "method 'onClickMyGcare'");
        tvMygCareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMyGcare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cat_wishlist, "method 'onClickWishlist'");
        tvCatWishlistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWishlist();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cat_storelocator, "method 'onClickStoreLocator'");
        tvCatStorelocatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStoreLocator();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onPrivacy'");
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cat_cart, "method 'onClickCart'");
        tvCatCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cat_my_order, "method 'onClickOrders'");
        tvCatMyOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrders();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClickAbout'");
        tvAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAbout();
            }
        });
        // The handler is called by its name on NavFragment, onClickConatct, so renaming it there
        // means changing this call too.
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClickConatct'");
        tvContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConatct();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_termsandcondition, "method 'onClickTerms'");
        tvTermsandconditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTerms();
            }
        });
        // Unlike the required lookups above, findViewById returns null for an absent id, so a
        // layout without this image still binds and simply gets no profile click.
        view = source.findViewById(R.id.img_user_profile);
        if (view != null) {
            imgUserProfileView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickProfileImage();
                }
            });
        }
        view = source.findViewById(R.id.img_user_home);
        if (view != null) {
            imgUserHomeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickHome();
                }
            });
        }
    }

    /**
     * Subclasses that override unbind must call this version so the fields and listeners here are
     * still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local first, because this.target is cleared at once while the fragment's
        // fields below still need clearing.
        NavFragment target = this.target;
        // A second call, or a call after the state is cleared, fails here instead of touching null
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields means it no longer holds views from this tree.
        target.rv_categories = null;
        target.tv_username = null;
        target.tv_reward_point = null;
        target.progressBar_navigation_drawer = null;

        // Each anonymous listener holds target, so removing it breaks the link from these views
        // back to the fragment.
        tvUsernameView.setOnClickListener(null);
        tvUsernameView = null;
        tvCatAccountView.setOnClickListener(null);
        tvCatAccountView = null;
        tvMychoiceView.setOnClickListener(null);
        tvMychoiceView = null;
        tvMygCareView.setOnClickListener(null);
        tvMygCareView = null;
        tvCatWishlistView.setOnClickListener(null);
        tvCatWishlistView = null;
        tvCatStorelocatorView.setOnClickListener(null);
        tvCatStorelocatorView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
        tvCatCartView.setOnClickListener(null);
        tvCatCartView = null;
        tvCatMyOrderView.setOnClickListener(null);
        tvCatMyOrderView = null;
        tvAboutView.setOnClickListener(null);
        tvAboutView = null;
        tvContactView.setOnClickListener(null);
        tvContactView = null;
        tvTermsandconditionView.setOnClickListener(null);
        tvTermsandconditionView = null;
        // Mirrors the optional lookup in the constructor: there is nothing to detach if the view
        // was never found.
        if (imgUserProfileView != null) {
            imgUserProfileView.setOnClickListener(null);
            imgUserProfileView = null;
        }
        if (imgUserHomeView != null) {
            imgUserHomeView.setOnClickListener(null);
            imgUserHomeView = null;
        }

    }
}
