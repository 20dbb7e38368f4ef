/*
 * Hosts HomeFragment in a bare FragmentActivity and waits until its category list, banner pager
 * and featured list all have adapters. It then checks three banners and a non-empty featured list
 * from whatever Shop.server() serves.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.support.v4.app.FragmentActivity;

import com.melsarel.myg.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home fragment in a plain host: its categories, banners and featured products.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class HomeFragmentTest {

    @Test
    public void loadsCategoriesBannersAndFeaturedProducts() {
        Shop.server();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow adds the fragment synchronously, so its views exist before idleUntil starts
        // polling their adapters.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Shop.idleUntil(() -> home.rv_categories.getAdapter() != null && home.vp_bannerImage.getAdapter() != null
                && home.rv_featured.getAdapter() != null);
        // The banner pager uses a PagerAdapter, so its size is read with getCount() rather than
        // getItemCount().
        assertEquals(3, home.vp_bannerImage.getAdapter().getCount());
        assertTrue(home.rv_featured.getAdapter().getItemCount() > 0);
    }
}
