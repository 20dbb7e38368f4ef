/*
 * Robolectric tests for MyAccountSpecialActivity with a signed-in customer, covering its category
 * and brand checkbox lists, gender, offers and account switches, birthday picker and price range.
 * open() builds the screen and waits until both lists have more than one row. save() clicks save
 * and waits for the success toast. Reopening with open() then shows what the server stored. The
 * click and text helpers are shared with MyProfileActivityTest.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.CategoryBrand;
import com.yahoo.mobile.client.android.util.rangeseekbar.RangeSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.melsarel.myg.mmd.view.activity.MyProfileActivityTest.click;
import static com.melsarel.myg.mmd.view.activity.MyProfileActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "My choice" as the drawer opens it: the categories and brands, the saved choice, saving it and
 * sharing the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountSpecialActivityTest {

    /**
     * Each test starts signed in; invalidTokenStillListsChoices then overwrites the stored token.
     */
    @Before
    public void signIn() throws Exception {
        Shop.signIn();
    }

    private static MyAccountSpecialActivity open() {
        MyAccountSpecialActivity activity = Robolectric.buildActivity(MyAccountSpecialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAccountSpecialActivity.class)).setup().get();
        // Waiting for more than one child in each list ensures that row 1, which the tests use, is
        // laid out.
        Shop.idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.list_categories)).getChildCount() > 1
                && ((RecyclerView) activity.findViewById(R.id.list_brand)).getChildCount() > 1);
        return activity;
    }

    private static CheckBox row(MyAccountSpecialActivity activity, int list, int position) {
        // Each list child is itself a CheckBox. getChildAt counts laid-out children, which match
        // adapter positions only while the list is not scrolled.
        return (CheckBox) ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    private static boolean checked(MyAccountSpecialActivity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private static void save(MyAccountSpecialActivity activity) {
        // Resetting the toast first keeps an earlier save's identical toast from ending the wait
        // at once.
        ShadowToast.reset();
        click(activity.findViewById(R.id.btn_save));
        Shop.idleUntil(() -> "Your choice has been saved".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void savesAndShowsChoice() throws Exception {
        // The categories and brands are fetched from the service directly, so their counts and a
        // brand name can be compared with what the lists show.
        CategoryBrand.Data all = new WebClient().getService().getCategoryBrand().execute().body().getData();
        MyAccountSpecialActivity activity = open();
        assertEquals(all.getCategories().size(), ((RecyclerView) activity.findViewById(R.id.list_categories)).getAdapter().getItemCount());
        assertEquals(all.getBrands().size(), ((RecyclerView) activity.findViewById(R.id.list_brand)).getAdapter().getItemCount());
        assertEquals(all.getBrands().get(1).getBrandName(), row(activity, R.id.list_brand, 1).getText().toString());
        // Nothing is chosen yet: no category is checked, female is not selected, and the top of
        // the price range is 100000.
        assertFalse(row(activity, R.id.list_categories, 0).isChecked() || checked(activity, R.id.radioButtonFemale));
        assertEquals("100000", text(activity, R.id.maxValprice));

        // Two categories, one brand, female, offers and the account switch are turned on.
        click(row(activity, R.id.list_categories, 0));
        click(row(activity, R.id.list_categories, 1));
        click(row(activity, R.id.list_brand, 1));
        click(activity.findViewById(R.id.radioButtonFemale));
        click(activity.findViewById(R.id.checkbox_about_offers));
        click(activity.findViewById(R.id.switch_account));
        click(activity.findViewById(R.id.tv_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so month 4 shows as 05 in the dd-MM-yyyy label.
        picker.updateDate(1990, 4, 17);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("17-05-1990", text(activity, R.id.tv_birthday));
        RangeSeekBar<Integer> range = activity.findViewById(R.id.rangeSeekbar);
        range.setSelectedMinValue(5000);
        range.setSelectedMaxValue(40000);
        save(activity);

        // A new activity instance reads the choice back, so the checks below show what save
        // stored.
        activity = open();
        assertTrue(row(activity, R.id.list_categories, 0).isChecked() && row(activity, R.id.list_categories, 1).isChecked());
        assertTrue(row(activity, R.id.list_brand, 1).isChecked() && !row(activity, R.id.list_brand, 0).isChecked());
        assertTrue(checked(activity, R.id.radioButtonFemale) && !checked(activity, R.id.radioButtonMale));
        assertTrue(checked(activity, R.id.checkbox_about_offers) && checked(activity, R.id.switch_account));
        assertEquals("17-05-1990", text(activity, R.id.tv_birthday));
        // The minimum and maximum labels are joined so that one assertion covers both.
        assertEquals("5000-40000", text(activity, R.id.minValprice) + "-" + text(activity, R.id.maxValprice));

        // Unchecking one category and saving again must clear only that category, while category 1
        // stays checked.
        click(row(activity, R.id.list_categories, 0));
        save(activity);
        activity = open();
        assertFalse(row(activity, R.id.list_categories, 0).isChecked());
        assertTrue(row(activity, R.id.list_categories, 1).isChecked());
    }

    @Test
    public void invalidTokenStillListsChoices() {
        // With an expired token the screen shows an "invalid token" toast, yet the lists still
        // load and nothing is checked.
        new PreferencesManager(RuntimeEnvironment.getApplication()).setString("login_token", "expired");
        MyAccountSpecialActivity activity = open();
        assertEquals("invalid token", ShadowToast.getTextOfLatestToast());
        assertFalse(row(activity, R.id.list_categories, 0).isChecked());
    }

    @Test
    public void sharesAppLink() {
        MyAccountSpecialActivity activity = open();
        click(activity.findViewById(R.id.img_share));
        // The share goes through a chooser, and the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.melsarel.myg", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
