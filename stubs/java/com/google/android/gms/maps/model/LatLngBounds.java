// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLngBounds, which no registry
// reachable here serves. It has only the members the app uses.
package com.google.android.gms.maps.model;

/**
 * A rectangle given by its southwest and northeast corners.
 */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
