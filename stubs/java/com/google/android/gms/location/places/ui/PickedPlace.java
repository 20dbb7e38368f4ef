// Part of the stand-in for the old Google Places picker and autocomplete UI, which no registry
// reachable here serves. This class is the stand-in's own: it names the result extras.
package com.google.android.gms.location.places.ui;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

/**
 * The place in a picker or autocomplete result Intent. Whoever plays the picker returns
 * EXTRA_NAME, EXTRA_LATITUDE and EXTRA_LONGITUDE (doubles, 0 when absent) with RESULT_OK, or a com.google.android.gms.common.api.Status in EXTRA_STATUS with
 * RESULT_ERROR.
 */
public class PickedPlace implements Place {

    public static final String EXTRA_NAME = "com.google.android.gms.location.places.ui.EXTRA_NAME";
    public static final String EXTRA_STATUS = "com.google.android.gms.location.places.ui.EXTRA_STATUS";
    public static final String EXTRA_LATITUDE = "com.google.android.gms.location.places.ui.EXTRA_LATITUDE";
    public static final String EXTRA_LONGITUDE = "com.google.android.gms.location.places.ui.EXTRA_LONGITUDE";

    private final String name;
    private final LatLng latLng;

    public PickedPlace(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    @Override
    public CharSequence getName() {
        return name;
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }
}
