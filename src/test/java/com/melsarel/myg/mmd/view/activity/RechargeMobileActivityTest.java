/*
 * Robolectric tests of the mobile recharge screen. setUp signs in, builds the screen and waits
 * until both the provider and circle spinners have adapters, so that tests can read and change
 * their selections. One test types a number and expects the operator and circle to be chosen from
 * it. It then picks the first plan to fill the amount and changes the circle and plan type before
 * checking the confirmation intent. The other test checks each field message in order.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Mobile recharge as the home recharge tile opens it for a signed-in customer.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeMobileActivityTest {
    private RechargeMobileActivity activity;
    /**
     * Looked up once in setUp and read by both tests.
     */
    private Spinner provider;
    private Spinner circle;

    @Before
    public void setUp() throws Exception {
        Shop.signIn();
        activity = Robolectric.buildActivity(RechargeMobileActivity.class, new Intent()).setup().get();
        provider = activity.findViewById(R.id.choose_provider);
        circle = activity.findViewById(R.id.choose_circle);
        Shop.idleUntil(() -> provider.getAdapter() != null && circle.getAdapter() != null);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /** Taps the recharge button; the looper then re-enables ButterKnife's debounced clicks. */
    private void recharge() {
        activity.findViewById(R.id.btn_recharge).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void numberSelectsOperatorAndCircleAndTappedPlanGoesToConfirmation() {
        field(R.id.edt_mobile).setText("7012345678");
        // Typing the number alone leads to the operator and circle being selected; the test waits
        // for both.
        Shop.idleUntil(() -> "Jio".equals(provider.getSelectedItem()) && "Karnataka".equals(circle.getSelectedItem()));
        RecyclerView plans = activity.findViewById(R.id.rv_plans);
        Shop.idleUntil(() -> plans.getChildCount() > 0);
        // Clicking the first plan's offer view copies its amount, 239, into the amount field.
        plans.getChildAt(0).findViewById(R.id.linear_offer).performClick();
        assertEquals("239", field(R.id.edt_amount).getText().toString());

        // The circle is set back to position 0 and the extra sent is KL, so the circle comes from
        // the spinner's current selection, not the one picked from the number.
        circle.setSelection(0);
        Shop.settle();
        // Choosing postpaid makes the plan extra postpaid instead of the default.
        activity.findViewById(R.id.rb_postpaid).performClick();
        recharge();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeConfirmationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("mobile_recharge", next.getStringExtra("type"));
        assertEquals("2", next.getStringExtra("providerid"));
        assertEquals("Jio", next.getStringExtra("provider"));
        assertEquals("KL", next.getStringExtra("circle"));
        assertEquals("239", next.getStringExtra("amount"));
        assertEquals("7012345678", next.getStringExtra("mobile_number"));
        assertEquals("postpaid", next.getStringExtra("plan"));
    }

    @Test
    public void fieldsAreCheckedBeforeConfirmation() {
        // With the form empty, the mobile number is checked first.
        recharge();
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        // A five-digit number is refused as invalid before the amount is looked at.
        field(R.id.edt_mobile).setText("70123");
        recharge();
        assertEquals("Invalid mobile number", ShadowToast.getTextOfLatestToast());
        field(R.id.edt_mobile).setText("7012345678");
        // Settling after a valid number lets the selection work it starts finish, so the tap
        // reaches the empty amount check.
        Shop.settle();
        recharge();
        assertEquals("Please enter your amount", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
