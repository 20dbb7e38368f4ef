/*
 * The pager shows UserGuideAdapter's pages, with one dot per page from tabDots. Next, back and
 * skip move between pages or leave, and every exit starts the main screen and then finishes this
 * one.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.mmd.view.adapter.viewpager.UserGuideAdapter;

/**
 * Product tour shown by SplashActivity. Next on the last page, or skip, opens the main screen;
 * SplashActivity itself marks is_first_time.
 */
public class UserGuideActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tabDots)
    TabLayout tabDots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
    }

    @Override
    public void setAdapter() {
        viewPager.setAdapter(new UserGuideAdapter(this));
        tabDots.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.btn_next)
    public void onClickNext() {
        // Example: with three pages, next on pages 0 and 1 advances, and next on page 2 opens the
        // main screen.
        if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            gotoMainActivity();
        }
    }

    @Override
    @OnClick(R.id.btn_back)
    public void onClickBack() {
        // Back on the first page does nothing; this replaces the base class's back handler for the
        // button.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    @OnClick(R.id.btn_skip)
    public void onClickSkip() {
        gotoMainActivity();
    }

    private void gotoMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish keeps the tour out of the back stack.
        finish();
    }
}
