// Stand-in for the old Google Places API's com.google.android.gms.location.places.AutocompleteFilter,
// which no registry reachable here serves. It has only the members the app calls.
package com.google.android.gms.location.places;

/**
 * Narrows autocomplete suggestions. The stand-in makes no suggestions of its own, so the filter
 * holds nothing.
 */
public class AutocompleteFilter {

    public static class Builder {

        public Builder setCountry(String country) {
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter();
        }
    }
}
