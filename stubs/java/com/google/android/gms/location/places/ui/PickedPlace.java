// Part of the stand-in for the old Google Places picker and autocomplete UI, which no registry
// reachable here serves. This class is the stand-in's own: it names the result extras.
package com.google.android.gms.location.places.ui;

import com.google.android.gms.location.places.Place;

/**
 * The place in a picker or autocomplete result Intent. Whoever plays the picker returns
 * EXTRA_NAME with RESULT_OK, or a com.google.android.gms.common.api.Status in EXTRA_STATUS with
 * RESULT_ERROR.
 */
public class PickedPlace implements Place {

    public static final String EXTRA_NAME = "com.google.android.gms.location.places.ui.EXTRA_NAME";
    public static final String EXTRA_STATUS = "com.google.android.gms.location.places.ui.EXTRA_STATUS";

    private final String name;

    public PickedPlace(String name) {
        this.name = name;
    }

    @Override
    public CharSequence getName() {
        return name;
    }
}
