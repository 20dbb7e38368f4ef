/*
 * Opens the notifications screen with a plain intent. Once its list holds two rows, it checks that
 * the empty-state view is hidden and that the second row shows the title, message and time the
 * server supplied.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The notifications list as the toolbar's notification button opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    @Before
    public void setUp() {
        // Shop.server() is called before the activity is built, ahead of the screen's first
        // request.
        Shop.server();
    }

    @Test
    public void listsTheServersNotifications() {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationsActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        // The rows arrive after the screen starts, so the test idles until both are attached
        // instead of reading the list at once. Index 1 below is the second of them.
        Shop.idleUntil(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_products).getVisibility());
        View row = list.getChildAt(1);
        assertEquals("Back in stock", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Galaxy M31 Black 128 GB is back.", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("2025-04-10 12:00:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }
}
