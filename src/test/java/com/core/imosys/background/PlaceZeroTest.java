/*
 * Base for tests that need the current-location page "0" or extra places. loadPlaceZero stores
 * page "0" and waits until WeatherService has filled it. addPlace stores a place shaped like the
 * search form's result and returns its id. loaded tells whether a page's data arrived after a
 * given time, and subclasses poll it with waitFor because loads finish asynchronously.
 */
package com.core.imosys.background;

import android.content.Intent;

import com.core.imosys.AppTestBase;
import com.core.imosys.service.WeatherService;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

import lorrivan.PlaceModel;

/** Tests that need the current-location page "0" loaded, as the main screen's first start does. */
public abstract class PlaceZeroTest extends AppTestBase {

    /** Adds page "0" and has WeatherService load it from the local server. */
    protected PlaceModel loadPlaceZero() {
        // A null Place with true stores page "0" for the device location.
        repository.saveLocation(null, true);
        Intent load = new Intent(app, WeatherService.class);
        // WeatherService reads the command and page id from these extras.
        load.putExtra("EXTRA_COMMAND", "EXTRA_CMD_LOAD_PAGE");
        load.putExtra("EXTRA_PAGE_ID", "0");
        app.startService(load);
        waitFor("page 0 loaded", () -> {
            PlaceModel place = repository.getPlace("0");
            // The name must equal CITY and there must be more than 5 hourly forecasts, so a partly
            // saved page keeps the wait going.
            return place != null && CITY.equals(place.getName()) && place.getHourlyForecasts().size() > 5;
        });
        return repository.getPlace("0");
    }

    /** Adds a place as the search form returns it; its id is made from its coordinates. */
    protected String addPlace(String name, double latitude, double longitude) {
        // The id is built from the coordinates: 48.85 and 2.35 give "place_48.85_2.35", so the
        // same coordinates always give the same id.
        Intent result = new Intent().putExtra("place_id", "place_" + latitude + "_" + longitude)
                .putExtra("place_name", name).putExtra("place_latitude", latitude).putExtra("place_longitude", longitude);
        // The intent goes through PlaceAutocomplete.getPlace, so the saved Place comes from the
        // same result path the search form uses.
        repository.saveLocation(PlaceAutocomplete.getPlace(app, result), false);
        return "place_" + latitude + "_" + longitude;
    }

    protected boolean loaded(String pageId, long after) {
        PlaceModel place = repository.getPlace(pageId);
        // after is exclusive; passing 0 accepts any load. More than 5 hourly forecasts marks the
        // data as complete.
        return place != null && place.getUpdatedTime() > after && place.getHourlyForecasts().size() > 5;
    }
}
