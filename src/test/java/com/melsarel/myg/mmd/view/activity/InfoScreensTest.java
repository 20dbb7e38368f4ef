/*
 * Opens the about, contact, care and store-locator screens directly with Robolectric, passing
 * "type_name" where a screen takes its toolbar title from it. send fills the fields and taps
 * btn_send, then idles the main looper. Each form is first sent with one field empty to get the
 * empty-fields toast, and then completed so the request reaches the server. Answers arrive
 * asynchronously, so they are awaited with Shop.idleUntil.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * About, contact, the care form and the store locator as the drawer and the overflow menu open them.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Before
    public void setUp() {
        Shop.server();
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Fills the fields (id, text pairs) and taps send. */
    private static void send(Activity activity, Object... fields) {
        // Arguments alternate an Integer view id and a String text. An odd count throws
        // ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException.
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        activity.findViewById(R.id.btn_send).performClick();
        // Idling runs the click's posted work; server answers may come later, hence the idleUntil
        // calls in the tests.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aboutShowsTheAboutText() {
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, new Intent()).setup().get();
        assertEquals(about.getString(R.string.about_us_title), text(about, R.id.toolbar_title));
        assertEquals(about.getString(R.string.about_us_text), text(about, R.id.tv_about_us));
    }

    @Test
    public void contactFormIsSentAndAnswered() {
        Activity contact = Robolectric.buildActivity(ContactUsActivity.class,
                new Intent().putExtra("type_name", "Contact Us")).setup().get();
        assertEquals("Contact Us", text(contact, R.id.toolbar_title));
        send(contact, R.id.editText_name, "Asha", R.id.editText_email, "asha@example.com", R.id.editText_mobile, "9876543210");
        // The message field is still empty, so the form is refused with a toast.
        assertEquals(contact.getString(R.string.error_message_empty_fields), ShadowToast.getTextOfLatestToast());
        // Only the message is set here; the earlier fields keep their text, so the form is now
        // complete.
        send(contact, R.id.editText_message, "Where is my order?");
        Shop.idleUntil(() -> text(contact, R.id.tv_result).equals(contact.getString(R.string.contact_us_success)));
    }

    @Test
    public void careRequestIsCheckedAndSent() {
        Activity care = Robolectric.buildActivity(MygCareActivity.class,
                new Intent().putExtra("type_name", "myG Care")).setup().get();
        Spinner types = care.findViewById(R.id.spinner_type);
        // The third entry is "Complaint"; with it chosen, the first send leaves editText_complaint
        // empty and is refused.
        assertEquals("Complaint", types.getItemAtPosition(2));
        types.setSelection(2);
        send(care, R.id.editText_firstName, "Asha", R.id.editText_lastName, "Nair", R.id.editText_email, "asha@example.com",
                R.id.editText_mobile, "9876543210", R.id.editText_brand, "Samsung", R.id.editText_address, "MG Road, Kochi",
                R.id.editText_model, "Galaxy A15");
        assertEquals(care.getString(R.string.error_message_empty_fields), ShadowToast.getTextOfLatestToast());
        send(care, R.id.editText_complaint, "Screen flickers");
        Shop.idleUntil(() -> care.getString(R.string.care_request_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void storeLocatorListsTheStoresOfTheChosenCity() {
        Activity locator = Robolectric.buildActivity(StoreLocatorTestActivity.class, new Intent()).setup().get();
        Spinner cities = locator.findViewById(R.id.spinner_city);
        RecyclerView stores = locator.findViewById(R.id.rv_stores);
        // The wait covers both the city list arriving and two store rows being laid out for the
        // first city.
        Shop.idleUntil(() -> cities.getAdapter() != null && stores.getChildCount() == 2);
        assertEquals("Kochi", cities.getSelectedItem());
        // findViewById returns the first matching view in the tree, so this reads the first store
        // row.
        assertEquals("myG Kochi MG Road", text(locator, R.id.tv_store_name));
        // Choosing the second city reloads the list down to its one store.
        cities.setSelection(1);
        Shop.idleUntil(() -> stores.getChildCount() == 1);
        assertEquals("myG Kozhikode", text(locator, R.id.tv_store_name));
        assertEquals("Mavoor Road", text(locator, R.id.tv_store_address));
    }
}
