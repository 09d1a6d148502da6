package lorrivan;

import android.location.Geocoder;

import com.core.imosys.data.network.ApiHelper;

/**
 * Combines preference, settings and network access with reverse geocoding in one type.
 */
public interface GeocoderApi extends PreferencesStore, SettingsStore, ApiHelper {
    /**
     * Emits one String for the given coordinates, resolved through the supplied Geocoder.
     */
    Single<String> reverseGeocode(Geocoder geocoder, double latitude, double longitude);
}
