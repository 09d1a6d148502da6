// Stand-in for the Places PlaceAutocomplete: the places library is not served (and its service was
// shut down). Its search becomes a plain form, PlaceAutocompleteActivity (place name, latitude,
// longitude), whose result getPlace reads back.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocomplete {

    public static final int MODE_OVERLAY = 2;

    /**
     * The result code of a search that failed; getStatus tells why.
     */
    public static final int RESULT_ERROR = 2;

    static final String EXTRA_PLACE_ID = "place_id";
    static final String EXTRA_PLACE_NAME = "place_name";
    static final String EXTRA_LATITUDE = "place_latitude";
    static final String EXTRA_LONGITUDE = "place_longitude";

    /** Status codes as Play services numbers them. */
    private static final int SUCCESS = 0;
    private static final int ERROR = 13;

    private PlaceAutocomplete() {
    }

    /**
     * The place in a result of PlaceAutocompleteActivity, or null when the result holds none.
     */
    public static Place getPlace(Context context, Intent intent) {
        // Unlike the library, which unparcels a whole Place from the intent, this rebuilds the
        // place from the form's extras, and a missing coordinate reads as 0.
        if (intent == null || !intent.hasExtra(EXTRA_PLACE_ID)) {
            return null;
        }
        return new FormPlace(intent.getStringExtra(EXTRA_PLACE_ID),
                intent.getStringExtra(EXTRA_PLACE_NAME),
                new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0)));
    }

    /**
     * Unlike the library, which reads the status that its search screen put into the intent, this
     * builds one: success whenever getPlace finds a place, otherwise code 13, also for a cancelled
     * result or a null intent.
     */
    public static Status getStatus(Context context, Intent intent) {
        if (getPlace(context, intent) != null) {
            return new Status(SUCCESS, "Success");
        }
        return new Status(ERROR, "No place was chosen");
    }

    public static class IntentBuilder {

        /**
         * The form looks the same in every mode.
         */
        public IntentBuilder(int mode) {
        }

        /**
         * Never throws here; the exceptions stay declared because callers catch them.
         */
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlaceAutocompleteActivity.class);
        }
    }

    static String makePlaceId(double latitude, double longitude) {
        return "place_" + latitude + "_" + longitude;
    }

    private static final class FormPlace implements Place {
        private final String id;
        private final String name;
        private final LatLng latLng;

        FormPlace(String id, String name, LatLng latLng) {
            this.id = id;
            this.name = name;
            this.latLng = latLng;
        }

        @Override
        public String getId() {
            return id;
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
}
