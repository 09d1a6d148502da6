// Stand-in for the Places Place: the places library is not served (and its service was shut
// down). A place as the plain search form (PlaceAutocomplete) returns it.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    /**
     * Made from the coordinates ("place_<latitude>_<longitude>"): a place entered twice has one id.
     */
    String getId();

    CharSequence getName();

    LatLng getLatLng();
}
