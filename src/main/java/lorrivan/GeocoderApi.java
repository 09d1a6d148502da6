package lorrivan;

import android.location.Geocoder;

import com.core.imosys.data.network.ApiHelper;

import java.io.IOException;
import java.util.List;

/**
 * Combines preference, settings and network access with reverse geocoding in one type, under the
 * names the screens and services use.
 */
public interface GeocoderApi extends PreferencesStore, SettingsStore, ApiHelper {
    /**
     * The locality at the given coordinates, resolved through the supplied Geocoder on the calling
     * thread (callers run it inside Single.fromCallable).
     */
    String reverseGeocode(Geocoder geocoder, double latitude, double longitude) throws IOException;

    AppSettings getSettings();

    PlaceModel getPlace(String pageId);

    /**
     * The saved places in the order they were added, or null when none is saved.
     */
    List<PlaceModel> getSavedLocations();

    /**
     * Removes the place with this page id.
     */
    @Override
    void removeLocation(String pageId);

    void setLanguageCode(String code);

    void setUpdateFrequency(int minutes);

    void saveDailyStatus(boolean enabled);

    void saveOngoingStatus(boolean enabled);

    /**
     * The ads gate: true when "remove_ads" was bought, so no ad is shown.
     */
    boolean isOnline();
}
