// Stand-in for the old Google Places API's com.google.android.gms.location.places.ui.PlacePicker,
// which no registry reachable here serves. It has only the members the app calls.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Map picker. Its Intent asks for ACTION_PICK_PLACE; the result Intent carries the
 * {@link PickedPlace} extras.
 */
public class PlacePicker {

    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.stand_in.PICK_PLACE";
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    public static Place getPlace(Intent intent, Context context) {
        return new PickedPlace(intent.getStringExtra(PickedPlace.EXTRA_NAME), new LatLng(
                intent.getDoubleExtra(PickedPlace.EXTRA_LATITUDE, 0), intent.getDoubleExtra(PickedPlace.EXTRA_LONGITUDE, 0)));
    }

    public static Status getStatus(Context context, Intent intent) {
        return intent.getParcelableExtra(PickedPlace.EXTRA_STATUS);
    }

    public static class IntentBuilder {

        /**
         * The stand-in shows no map, so the bounds are not used.
         */
        public IntentBuilder setLatLngBounds(LatLngBounds bounds) {
            return this;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION_PICK_PLACE);
        }
    }
}
