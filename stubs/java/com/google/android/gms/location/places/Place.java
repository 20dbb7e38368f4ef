// Stand-in for the old Google Places API's com.google.android.gms.location.places.Place, which no
// registry reachable here serves. It has only the members the app calls.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place chosen by the user.
 */
public interface Place {

    CharSequence getName();

    LatLng getLatLng();
}
