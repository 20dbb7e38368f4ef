// Stand-in for the old Google Places API's com.google.android.gms.location.places.ui.PlaceAutocomplete,
// which no registry reachable here serves. It has only the members the app calls.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Typed place search. Its Intent asks for ACTION_AUTOCOMPLETE; the result Intent carries the
 * {@link PickedPlace} extras.
 */
public class PlaceAutocomplete {

    public static final String ACTION_AUTOCOMPLETE = "com.google.android.gms.location.places.ui.stand_in.AUTOCOMPLETE";
    public static final int MODE_FULLSCREEN = 1;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    public static Place getPlace(Context context, Intent intent) {
        return new PickedPlace(intent.getStringExtra(PickedPlace.EXTRA_NAME), new LatLng(
                intent.getDoubleExtra(PickedPlace.EXTRA_LATITUDE, 0), intent.getDoubleExtra(PickedPlace.EXTRA_LONGITUDE, 0)));
    }

    public static Status getStatus(Context context, Intent intent) {
        return intent.getParcelableExtra(PickedPlace.EXTRA_STATUS);
    }

    /**
     * The stand-in makes no suggestions, so the mode, bounds and filter are not used.
     */
    public static class IntentBuilder {

        public IntentBuilder(int mode) {
        }

        public IntentBuilder setBoundsBias(LatLngBounds bounds) {
            return this;
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            return this;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION_AUTOCOMPLETE);
        }
    }
}
