/*
 * Robolectric tests for the five-page product tour. They drive its back, next and skip buttons
 * through the shared click helper and check the pager position, the selected dot and the screen
 * that is started.
 */
package com.melsarel.myg.mmd.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product tour: its pages and dots, next, back and skip.
 */
@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {

    private static UserGuideActivity open() {
        Shop.server();
        UserGuideActivity activity = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void nextAndBackTurnPagesAndNextOnTheLastOpensMain() {
        UserGuideActivity activity = open();
        View decor = activity.getWindow().getDecorView();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        TabLayout dots = activity.findViewById(R.id.tabDots);
        // One dot per page, five in all, and the first page shows the first header string.
        assertEquals(5, dots.getTabCount());
        assertEquals(activity.getString(R.string.splash_header_1),
                ((TextView) pager.getChildAt(0).findViewById(R.id.header)).getText().toString());

        // Back on the first page leaves the pager at item 0.
        RegistrationActivityTest.click(decor, R.id.btn_back);
        assertEquals(0, pager.getCurrentItem());
        RegistrationActivityTest.click(decor, R.id.btn_next);
        assertEquals(1, pager.getCurrentItem());
        // The dots follow the pager, so page 1 selects dot 1.
        assertEquals(1, dots.getSelectedTabPosition());
        RegistrationActivityTest.click(decor, R.id.btn_back);
        assertEquals(0, pager.getCurrentItem());

        // Four next clicks from page 0 reach the last page, index 4, without starting anything.
        // Only a fifth next opens the main screen.
        for (int i = 0; i < 4; i++) {
            RegistrationActivityTest.click(decor, R.id.btn_next);
        }
        assertEquals(4, pager.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());
        RegistrationActivityTest.click(decor, R.id.btn_next);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipOpensMain() {
        UserGuideActivity activity = open();
        RegistrationActivityTest.click(activity.getWindow().getDecorView(), R.id.btn_skip);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
