// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLng, which no registry reachable
// here serves. It has only the members the app uses.
package com.google.android.gms.maps.model;

/**
 * A point given by latitude and longitude in degrees.
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
