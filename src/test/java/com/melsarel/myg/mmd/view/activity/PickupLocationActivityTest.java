/*
 * Tests the location screen without a real place picker or geocoder. Each button is clicked, the
 * intent it starts is checked for the expected picker action, and a made-up result is fed back.
 * The shadow geocoder then turns the picked coordinates into a postcode. A served place stores the
 * name and a status of 1 in preferences and opens the main screen. An unserved place, a cancelled
 * picker or a picker error keeps the screen open with a message.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.ui.PickedPlace;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a location with the map picker or the typed search; the test plays the picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickupLocationActivityTest.ShadowKochiGeocoder.class)
public class PickupLocationActivityTest {

    /** The device's geocoder: a point near Kochi lies in postcode 682016, any other in 999999. */
    @Implements(Geocoder.class)
    public static class ShadowKochiGeocoder {
        /**
         * Ignores longitude and maxResults and returns one address whose postcode depends only on
         * latitude. A latitude of 9.97 gives a difference of 0 and 682016, while 28.61 gives 18.64
         * and 999999.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setPostalCode(Math.abs(latitude - 9.97) < 0.1 ? "682016" : "999999");
            return Collections.singletonList(address);
        }
    }

    /**
     * Builds the result intent a picker would return, with the place's name and coordinates as
     * extras.
     */
    private static Intent place(String name, double latitude, double longitude) {
        return new Intent().putExtra(PickedPlace.EXTRA_NAME, name)
                .putExtra(PickedPlace.EXTRA_LATITUDE, latitude).putExtra(PickedPlace.EXTRA_LONGITUDE, longitude);
    }

    @Before
    public void setUp() {
        Shop.server();
    }

    private static PickupLocationActivity open() {
        return Robolectric.buildActivity(PickupLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PickupLocationActivity.class)).setup().get();
    }

    /** Clicks the button and answers the picker it opens with the result. */
    private static void pick(PickupLocationActivity activity, int button, String action, int result, Intent data) {
        activity.findViewById(button).performClick();
        // The started intent's action tells which picker the button launched, and it is checked
        // before any result is delivered.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, picker.getAction());
        // receiveResult hands the answer to the activity as the picker's result, and Shop.settle()
        // then runs the work it sets off.
        shadowOf(activity).receiveResult(picker, result, data);
        Shop.settle();
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the string exactly, so a
     * message is found wherever in the window it is laid out.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // The loop condition also guards the cast, so a view that is not a ViewGroup ends the
        // search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pickedOrTypedPlaceOpensMain() {
        // The same place is fed to both pickers, so each path must end the same way.
        Intent place = place("Kochi", 9.97, 76.28);
        PickupLocationActivity gps = open();
        pick(gps, R.id.btn_gps, PlacePicker.ACTION_PICK_PLACE, Activity.RESULT_OK, place);
        PickupLocationActivity manual = open();
        pick(manual, R.id.btn_manual_location, PlaceAutocomplete.ACTION_AUTOCOMPLETE, Activity.RESULT_OK, place);
        for (PickupLocationActivity activity : new PickupLocationActivity[]{gps, manual}) {
            Shop.idleUntil(activity::isFinishing);
            Intent main = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(activity.isFinishing());
        }
        // Both screens share the app's preferences, so these are the values left by the second
        // pick of the same place.
        PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());
        assertEquals("Kochi", prefs.getString(PreferencesManager.KEY_CURRENT_LOCATION));
        assertEquals("1", prefs.getString(PreferencesManager.KEY_CURRENT_LOCATION_STAT));
    }

    @Test
    public void placeNotServedStaysWithAMessage() {
        PickupLocationActivity activity = open();
        // Latitude 28.61 falls outside the shadow geocoder's band, so this place gets the postcode
        // 999999.
        pick(activity, R.id.btn_gps, PlacePicker.ACTION_PICK_PLACE, Activity.RESULT_OK, place("Delhi", 28.61, 77.21));
        Shop.idleUntil(() -> shows(activity.getWindow().getDecorView(), "Sorry currently we don't serve here"));
        assertFalse(activity.isFinishing());
        // The status key must stay empty, because nothing is stored for an unserved place.
        assertEquals("", new PreferencesManager(activity).getString(PreferencesManager.KEY_CURRENT_LOCATION_STAT));
    }

    @Test
    public void cancelledOrFailedPickerStaysWithAMessage() {
        PickupLocationActivity activity = open();
        // A cancelled picker returns no data, so the screen has only the result code to go on.
        pick(activity, R.id.btn_gps, PlacePicker.ACTION_PICK_PLACE, Activity.RESULT_CANCELED, null);
        assertTrue(shows(activity.getWindow().getDecorView(), "we require your location to continue"));
        // The error result carries a Status whose message the screen must show as it is.
        pick(activity, R.id.btn_manual_location, PlaceAutocomplete.ACTION_AUTOCOMPLETE, PlaceAutocomplete.RESULT_ERROR,
                new Intent().putExtra(PickedPlace.EXTRA_STATUS, new Status(13, "Places service unavailable")));
        assertTrue(shows(activity.getWindow().getDecorView(), "Places service unavailable"));
        assertFalse(activity.isFinishing());
    }
}
