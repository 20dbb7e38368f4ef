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

/**
 * Connects NavFragment's view fields and click handlers to the views under a root view, and
 * detaches them again in unbind().
 */
public class NavFragment_ViewBinding implements Unbinder {
    private NavFragment target;

    private View viewTvUsername;

    private View viewTvCatAccount;

    private View viewTvMychoice;

    private View viewTvMygCare;

    private View viewTvCatWishlist;

    private View viewTvCatStorelocator;

    private View viewTvPrivacyPolicy;

    private View viewTvCatCart;

    private View viewTvCatMyOrder;

    private View viewTvAbout;

    private View viewTvContact;

    private View viewTvTermsandcondition;

    private View viewImgUserProfile;

    private View viewImgUserHome;

    /**
     * Call on the UI thread. source is the root view that holds the ids looked up below.
     */
    @UiThread
    public NavFragment_ViewBinding(final NavFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from source or the view has the wrong type.
        // The quoted text names the binding in that error.
        target.rv_categories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rv_categories'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_username, "field 'tv_username'");
        target.tv_username = Utils.castView(view, R.id.tv_username, "field 'tv_username'", TextView.class);
        // This reference is kept only so unbind() can remove the listener. The same view is also
        // exposed through target.tv_username.
        viewTvUsername = view;
        // The debouncing listener drops rapid repeat clicks, so the handler runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUsername();
            }
        });
        target.tv_reward_point = Utils.findRequiredViewAsType(source, R.id.tv_reward_point, "field 'tv_reward_point'", TextView.class);
        target.progressBar_navigation_drawer = Utils.findRequiredViewAsType(source, R.id.progressBar_navigation_drawer, "field 'progressBar_navigation_drawer'", ProgressBar.class);
        // This is a click-only binding. The view is never given to target, only held here for
        // unbind().
        view = Utils.findRequiredView(source, R.id.tv_cat_account, "method 'onClickAccount'");
        viewTvCatAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAccount();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mychoice, "method 'onClickMychoice'");
        viewTvMychoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMychoice();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_myg_care, "method 'onClickMyGcare'");
        viewTvMygCare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMyGcare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cat_wishlist, "method 'onClickWishlist'");
        viewTvCatWishlist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickWishlist();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cat_storelocator, "method 'onClickStoreLocator'");
        viewTvCatStorelocator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStoreLocator();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onPrivacy'");
        viewTvPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cat_cart, "method 'onClickCart'");
        viewTvCatCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCart();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cat_my_order, "method 'onClickOrders'");
        viewTvCatMyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOrders();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClickAbout'");
        viewTvAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onClickConatct'");
        viewTvContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConatct();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_termsandcondition, "method 'onClickTerms'");
        viewTvTermsandcondition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTerms();
            }
        });
        // img_user_profile and img_user_home are optional. findViewById may return null, so no
        // listener is set and the field stays null. Their handlers must tolerate never being
        // called.
        view = source.findViewById(R.id.img_user_profile);
        if (view != null) {
            viewImgUserProfile = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickProfileImage();
                }
            });
        }
        view = source.findViewById(R.id.img_user_home);
        if (view != null) {
            viewImgUserHome = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickHome();
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        NavFragment target = this.target;
        // A second unbind() fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a call that throws midway still counts as
        // unbound.
        this.target = null;

        // Nulling these lets the fragment outlive its views without keeping the old hierarchy
        // reachable.
        target.rv_categories = null;
        target.tv_username = null;
        target.tv_reward_point = null;
        target.progressBar_navigation_drawer = null;

        // Each listener captures target. Removing it breaks the path from the views back to the
        // fragment. These views were required at bind time, so they are non-null here.
        viewTvUsername.setOnClickListener(null);
        viewTvUsername = null;
        viewTvCatAccount.setOnClickListener(null);
        viewTvCatAccount = null;
        viewTvMychoice.setOnClickListener(null);
        viewTvMychoice = null;
        viewTvMygCare.setOnClickListener(null);
        viewTvMygCare = null;
        viewTvCatWishlist.setOnClickListener(null);
        viewTvCatWishlist = null;
        viewTvCatStorelocator.setOnClickListener(null);
        viewTvCatStorelocator = null;
        viewTvPrivacyPolicy.setOnClickListener(null);
        viewTvPrivacyPolicy = null;
        viewTvCatCart.setOnClickListener(null);
        viewTvCatCart = null;
        viewTvCatMyOrder.setOnClickListener(null);
        viewTvCatMyOrder = null;
        viewTvAbout.setOnClickListener(null);
        viewTvAbout = null;
        viewTvContact.setOnClickListener(null);
        viewTvContact = null;
        viewTvTermsandcondition.setOnClickListener(null);
        viewTvTermsandcondition = null;
        // This is null when the optional view was absent at bind time.
        if (viewImgUserProfile != null) {
            viewImgUserProfile.setOnClickListener(null);
            viewImgUserProfile = null;
        }
        if (viewImgUserHome != null) {
            viewImgUserHome.setOnClickListener(null);
            viewImgUserHome = null;
        }

    }
}
