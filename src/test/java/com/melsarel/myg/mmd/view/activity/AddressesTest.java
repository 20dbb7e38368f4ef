/*
 * Covers the address screens for a customer signed in through Shop.signIn before each test.
 * Addresses are added either straight through the web service or through AddAddressActivity opened
 * from MyProfileActivity, and ChangeAddressActivity lists them with row buttons to set the
 * default, edit and delete. Several tests use failNext to make the first request fail, check the
 * generic error snackbar, then retry. Results are handed back with receiveResult so the profile or
 * list reloads and its text can be checked. The private helpers wait for asynchronous loads: form
 * waits for the state spinner and rows for the list to reach a given count.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.model.CustomerAddressModel;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.melsarel.myg.mmd.view.activity.MyProfileActivityTest.click;
import static com.melsarel.myg.mmd.view.activity.MyProfileActivityTest.open;
import static com.melsarel.myg.mmd.view.activity.MyProfileActivityTest.shown;
import static com.melsarel.myg.mmd.view.activity.MyProfileActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer's addresses from the account screen: adding one (AddAddressActivity), and the
 * list (ChangeAddressActivity, ChangeAddressAdapter) that sets the default, edits and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    @Before
    public void signIn() throws Exception {
        Shop.signIn();
    }

    /**
     * Adds an address straight through the service, bypassing the screens, so list and profile
     * tests start with known data; the response is not checked.
     */
    private static void addAddress(String street, String city) throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("firstname", "Asha");
        address.addProperty("lastname", "Nair");
        address.addProperty("street", street);
        address.addProperty("city", city);
        address.addProperty("state", "Kerala");
        address.addProperty("postcode", "682001");
        new WebClient().getService().addAddress(address, new PreferencesManager(RuntimeEnvironment.getApplication()).getString("login_token")).execute();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static AddAddressActivity form(Intent intent) {
        AddAddressActivity form = start(AddAddressActivity.class, intent);
        // The state spinner's adapter arrives asynchronously; once it is set the form is ready to
        // be filled and saved.
        Shop.idleUntil(() -> ((Spinner) form.findViewById(R.id.spinner_state)).getAdapter() != null);
        return form;
    }

    private static RecyclerView rows(ChangeAddressActivity list, int count) {
        RecyclerView rows = list.findViewById(R.id.rv_address);
        // Waits until both the adapter's item count and the laid-out child count equal count, so
        // getChildAt returns bound rows; a missing adapter counts as zero rows.
        Shop.idleUntil(() -> (rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount()) == count && rows.getChildCount() == count);
        return rows;
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        // A null view means no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }

    private static void save(AddAddressActivity form) {
        click(form.findViewById(R.id.btn_save));
        Shop.idleUntil(form::isFinishing);
        // Saving must finish the form with RESULT_OK; callers then deliver that result to the
        // screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void addsAddressFromProfile() {
        MyProfileActivity profile = open();
        click(profile.findViewById(R.id.btn_add_address));
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // Type 0 opens the form for a new address.
        assertEquals("0", intent.getStringExtra("type"));
        AddAddressActivity form = form(intent);
        assertEquals(3, ((Spinner) form.findViewById(R.id.spinner_state)).getAdapter().getCount());
        ((EditText) form.findViewById(R.id.editText_fname)).setText("Asha");
        ((EditText) form.findViewById(R.id.editText_lname)).setText("Nair");
        ((EditText) form.findViewById(R.id.editText_street)).setText("1 MG Road");
        ((EditText) form.findViewById(R.id.editText_city)).setText("Kochi");
        ((EditText) form.findViewById(R.id.editText_postcode)).setText("682001");
        // The telephone is still empty and no state has been picked, so saving is refused with a
        // snackbar and the form stays open.
        click(form.findViewById(R.id.btn_save));
        Shop.settle();
        assertEquals("Please fill all the fields", snackbar(form));
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.editText_telephone)).setText("9876543210");
        ((Spinner) form.findViewById(R.id.spinner_state)).setSelection(1);
        save(form);
        // Delivering RESULT_OK back to the profile makes it reload the addresses.
        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, null);
        Shop.idleUntil(() -> shown(profile, R.id.editText_address) && shown(profile, R.id.editText_s_address));
        // The first address fills both profile address fields: name, a blank line, the street with
        // a trailing space, city and postcode with country code, then the telephone.
        assertEquals("Asha Nair\n\n1 MG Road \nKochi - 682001, IN\n9876543210", text(profile, R.id.editText_address));
        assertEquals(text(profile, R.id.editText_address), text(profile, R.id.editText_s_address));
    }

    @Test
    public void setsDefaultShippingAddress() throws Exception {
        addAddress("1 MG Road", "Kochi");
        // The street holds a newline, which the service later returns as two street lines.
        addAddress("2 Beach Road\nNear Pier", "Kozhikode");
        MyProfileActivity profile = open();
        click(profile.findViewById(R.id.img_edit_item_s_address));
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // Type 2 opens the list for the shipping address, as the toolbar title confirms.
        assertEquals("2", intent.getStringExtra("type"));
        ChangeAddressActivity list = start(ChangeAddressActivity.class, intent);
        assertEquals("Edit Shipping Address", text(list, R.id.toolbar_title));
        RecyclerView rows = rows(list, 2);
        // The first attempt to make the second row the default fails with HTTP 500 and shows the
        // generic error; the second click succeeds.
        Shop.server().failNext("updateaddress", 500);
        click(rows.getChildAt(1).findViewById(R.id.rd_btn));
        Shop.idleUntil(() -> list.getString(R.string.error_message_unable_to_process).equals(snackbar(list)));
        click(rows.getChildAt(1).findViewById(R.id.rd_btn));
        Shop.idleUntil(() -> "default address changed".equals(snackbar(list)));
        PreferencesManager prefs = new PreferencesManager(list);
        // The second address's street comes back as a list of its two lines.
        assertEquals(Arrays.asList("2 Beach Road", "Near Pier"), new WebClient().getService()
                .viewAddress(prefs.getString("cus_id"), prefs.getString("login_token")).execute().body().getData().get(1).getStreet());

        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, null);
        Shop.idleUntil(() -> text(profile, R.id.editText_s_address).contains("2 Beach Road"));
        // Only the shipping field changes; the other address field still shows the first address.
        assertTrue(text(profile, R.id.editText_address).contains("1 MG Road"));
    }

    @Test
    public void editsAddressFromList() throws Exception {
        addAddress("1 MG Road", "Kochi");
        MyProfileActivity profile = open();
        click(profile.findViewById(R.id.img_edit_item_address));
        ChangeAddressActivity list = start(ChangeAddressActivity.class, shadowOf(profile).getNextStartedActivity());
        click(rows(list, 1).getChildAt(0).findViewById(R.id.img_edit_item));
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Type 1 with the address passed as a serializable extra opens the form prefilled for
        // editing.
        assertEquals("1", intent.getStringExtra("type"));
        assertEquals("Edit Address", intent.getStringExtra("type_name"));
        assertEquals("Kochi", ((CustomerAddressModel) intent.getSerializableExtra("address")).getCity());
        AddAddressActivity form = form(intent);
        assertEquals("1 MG Road", text(form, R.id.editText_street));
        assertEquals("Kerala", ((Spinner) form.findViewById(R.id.spinner_state)).getSelectedItem());
        ((EditText) form.findViewById(R.id.editText_city)).setText("Ernakulam");
        ((EditText) form.findViewById(R.id.editText_telephone)).setText("9876543210");
        save(form);
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        // Each row's radio button text holds the formatted address, so the new city shows there
        // once the list reloads.
        Shop.idleUntil(() -> ((TextView) rows(list, 1).getChildAt(0).findViewById(R.id.rd_btn)).getText().toString().contains("Ernakulam"));
    }

    @Test
    public void deletesAddresses() throws Exception {
        addAddress("1 MG Road", "Kochi");
        addAddress("2 Beach Road", "Kozhikode");
        MyProfileActivity profile = open();
        click(profile.findViewById(R.id.img_edit_item_address));
        Intent intent = shadowOf(profile).getNextStartedActivity();
        ChangeAddressActivity list = start(ChangeAddressActivity.class, intent);
        // The first delete fails with HTTP 500 and both rows stay.
        Shop.server().failNext("deleteaddresses", 500);
        click(rows(list, 2).getChildAt(0).findViewById(R.id.img_delete_item));
        Shop.idleUntil(() -> list.getString(R.string.error_message_unable_to_process).equals(snackbar(list)));
        // Kept so the test can show that a successful delete removes the row from this same
        // adapter.
        RecyclerView.Adapter<?> before = rows(list, 2).getAdapter();
        click(rows(list, 2).getChildAt(0).findViewById(R.id.img_delete_item));
        RecyclerView rows = rows(list, 1);
        assertEquals(1, before.getItemCount());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.rd_btn)).getText().toString().contains("2 Beach Road"));
        click(rows.getChildAt(0).findViewById(R.id.img_delete_item));
        // Deleting the last address leaves an empty list.
        rows(list, 0);

        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, null);
        // With no addresses left the profile shows its empty messages for both fields.
        Shop.idleUntil(() -> shown(profile, R.id.tv_no_address) && shown(profile, R.id.tv_no_s_address));
    }
}
