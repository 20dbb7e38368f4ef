/*
 * Tests of the drawer inside MainActivity. start() launches the activity, keeps the nav_view and
 * opens the drawer without animation. tap() clicks one entry, runs the main looper so posted work
 * happens, and returns the next started intent, or null when nothing started. assertOpens checks
 * the target class and the type_name extra. The tests cover a signed-in user with reward points, a
 * guest who is sent to registration, and an offline device where entries only toast.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.mmd.view.activity.AboutUsActivity;
import com.melsarel.myg.mmd.view.activity.BrowserActivity;
import com.melsarel.myg.mmd.view.activity.CartActivity;
import com.melsarel.myg.mmd.view.activity.ContactUsActivity;
import com.melsarel.myg.mmd.view.activity.MainActivity;
import com.melsarel.myg.mmd.view.activity.MyAccountSpecialActivity;
import com.melsarel.myg.mmd.view.activity.MyProfileActivity;
import com.melsarel.myg.mmd.view.activity.MygCareActivity;
import com.melsarel.myg.mmd.view.activity.OrderListActivity;
import com.melsarel.myg.mmd.view.activity.ProductListingActivity;
import com.melsarel.myg.mmd.view.activity.RegistrationActivity;
import com.melsarel.myg.mmd.view.activity.StoreLocatorTestActivity;
import com.melsarel.myg.mmd.view.activity.WishlistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer of the home screen: its header, the root categories and every entry as
 * NavFragment_ViewBinding wires it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class NavFragmentTest {
    /**
     * Set by start(); JUnit makes a new instance for each test, so nothing carries over between
     * tests.
     */
    private MainActivity activity;
    private View drawer;

    @Before
    public void setUp() {
        Shop.server();
    }

    private void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromSplash", true);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        drawer = activity.findViewById(R.id.nav_view);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
    }

    private Intent tap(int id) {
        drawer.findViewById(id).performClick();
        // The click may post its work, so the looper is drained before reading.
        // getNextStartedActivity also removes the intent it returns, so each tap sees only its
        // own.
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A null typeName requires the extra to be absent, because getStringExtra returns null for a
     * missing key.
     */
    private static void assertOpens(Class<?> screen, String typeName, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(typeName, intent.getStringExtra("type_name"));
    }

    @Test
    public void drawerShowsHeaderAndCategoriesAndOpensEachEntry() throws Exception {
        Shop.signIn();
        // Set after signing in and before start(), so the header shows "150" as the reward points.
        new PreferencesManager(RuntimeEnvironment.getApplication()).setString(PreferencesManager.KEY_CUSTOMER_PRIVILEGE, "150");
        start();
        RecyclerView categories = drawer.findViewById(R.id.rv_categories);
        Shop.idleUntil(() -> categories.getAdapter() != null && categories.getChildCount() > 0);
        assertEquals("Test Customer", ((TextView) drawer.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("150", ((TextView) drawer.findViewById(R.id.tv_reward_point)).getText().toString());
        // Seven root categories are served. Index 1 is "Accessories", and tapping its rl_root must
        // open the listing for category id "218".
        assertEquals(7, categories.getAdapter().getItemCount());
        assertEquals("Accessories", ((TextView) categories.getChildAt(1).findViewById(R.id.tv_category_name)).getText().toString());

        categories.getChildAt(1).findViewById(R.id.rl_root).performClick();
        shadowOf(getMainLooper()).idle();
        Intent listing = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListingActivity.class.getName(), listing.getComponent().getClassName());
        assertEquals("218", listing.getStringExtra("sel_cat_id"));

        // Both the user name and the account entry open the profile. Care, contact, privacy and
        // terms pass their own title as type_name, and privacy and terms reach the same
        // BrowserActivity, told apart only by that extra.
        assertOpens(MyProfileActivity.class, null, tap(R.id.tv_username));
        assertOpens(MyProfileActivity.class, null, tap(R.id.tv_cat_account));
        assertOpens(MyAccountSpecialActivity.class, null, tap(R.id.tv_mychoice));
        assertOpens(MygCareActivity.class, activity.getString(R.string.action_3gcare), tap(R.id.tv_myg_care));
        assertOpens(WishlistActivity.class, null, tap(R.id.tv_cat_wishlist));
        assertOpens(CartActivity.class, null, tap(R.id.tv_cat_cart));
        assertOpens(OrderListActivity.class, null, tap(R.id.tv_cat_my_order));
        assertOpens(StoreLocatorTestActivity.class, null, tap(R.id.tv_cat_storelocator));
        assertOpens(AboutUsActivity.class, null, tap(R.id.tv_about));
        assertOpens(ContactUsActivity.class, activity.getString(R.string.action_contact_us), tap(R.id.tv_contact));
        assertOpens(BrowserActivity.class, activity.getString(R.string.action_privacy), tap(R.id.tv_privacy_policy));
        assertOpens(BrowserActivity.class, activity.getString(R.string.action_terms), tap(R.id.tv_termsandcondition));
    }

    @Test
    public void guestsGoToRegistrationForAccountEntries() {
        start();
        for (int id : new int[]{R.id.tv_username, R.id.tv_cat_account, R.id.tv_mychoice, R.id.tv_cat_wishlist, R.id.tv_cat_cart, R.id.tv_cat_my_order}) {
            assertOpens(RegistrationActivity.class, null, tap(id));
        }
    }

    @Test
    public void offlineShowsTheErrorViewAndTheEntriesOnlyToast() {
        // A null active network makes the device look offline before start(), so the drawer shows
        // rl_error_view.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.rl_error_view).getVisibility());
        // Offline, the store locator starts nothing and shows the toast; the About entry also
        // starts nothing.
        assertNull(tap(R.id.tv_cat_storelocator));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(tap(R.id.tv_about));
    }
}
