/*
 * Retrofit interface declaring the remote location, forecast, air-quality and sunrise/sunset
 * calls, each returning an RxJava Single that emits one parsed response or an error. Every method
 * pairs a relative path with a Domain-Name header naming a server key. API keys and tokens are
 * passed on each call as query or path parameters, not fixed here.
 */
package com.core.imosys.data.network;

import lorrivan.AirQualityResponse;
import lorrivan.CurrentConditions;
import lorrivan.DailyForecastList;
import lorrivan.ForecastResponse;
import lorrivan.HourSource;
import lorrivan.LocationKey;
import lorrivan.LocationResponse;

import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiHelper {
    /**
     * Looks up a location key for a coordinate pair passed as a single q string.
     */
    @GET("/locations/v1/cities/geoposition/search")
    @Headers({"Domain-Name: ACCUWEATHER_SERVER_NAME", "Content-Type: application/json"})
    Single<LocationKey> geoSearch(@Query("apikey") String apikey, @Query("q") String geopos,
                               @Query("language") String language);

    /**
     * Resolves a location from the caller's IP address; only the API key is sent.
     */
    @GET("/locations/v1/cities/ipaddress")
    @Headers({"Domain-Name: ACCUWEATHER_SERVER_NAME", "Content-Type: application/json"})
    Single<LocationResponse> getLocationByIP(@Query("apikey") String apikey);

    /**
     * Air-quality feed for a place given as one path segment, with the token sent as a query
     * value.
     */
    @GET("/feed/{geo_path}/")
    @Headers({"Domain-Name: AQI_SERVER_NAME"})
    Single<AirQualityResponse> getAQI(@Path("geo_path") String geo_path, @Query("token") String token);

    /**
     * The result is untyped (Object), so the caller has to inspect the parsed structure itself.
     */
    @GET("/locations/v1/cities/autocomplete")
    @Headers({"Domain-Name: ACCUWEATHER_SERVER_NAME", "Content-Type: application/json"})
    Single<Object> autoCompleteSearch(@Query("apikey") String apiKey,
                                   @Query("q") String query,
                                   @Query("language") String languageCode);

    /**
     * The alarms list is also untyped, one Object per element.
     */
    @GET("/alarms/v1/1day/{location_key}")
    @Headers({"Domain-Name: ACCUWEATHER_SERVER_NAME", "Content-Type: application/json"})
    Single<ArrayList<Object>> getAlarm(@Path("location_key") String locationKey, @Query("apikey") String apiKey);

    /**
     * 24-hour hourly forecast; details and metric are sent as true or false query values.
     */
    @GET("/forecasts/v1/hourly/24hour/{location_key}")
    @Headers({"Domain-Name: ACCUWEATHER_SERVER_NAME", "Content-Type: application/json"})
    Single<ArrayList<HourSource>> getHourlyForecast(@Path("location_key") String locationKey, @Query("apikey") String apiKey
            , @Query("details") boolean details, @Query("language") String lang, @Query("metric") boolean metric);

    /**
     * 15-day daily forecast, taking the same parameters in the same order as the hourly call.
     */
    @GET("/forecasts/v1/daily/15day/{location_key}")
    @Headers({"Domain-Name: ACCUWEATHER_SERVER_NAME", "Content-Type: application/json"})
    Single<DailyForecastList> getDailyForecast(@Path("location_key") String locationKey, @Query("apikey") String apiKey
            , @Query("details") boolean details, @Query("language") String lang, @Query("metric") boolean metric);

    /**
     * Current conditions arrive as a list even though one location key is requested.
     */
    @GET("/currentconditions/v1/{location_key}")
    @Headers({"Domain-Name: ACCUWEATHER_SERVER_NAME", "Content-Type: application/json"})
    Single<ArrayList<CurrentConditions>> getCurrentCondidion(@Path("location_key") String locationKey, @Query("apikey") String apiKey
            , @Query("details") boolean details, @Query("language") String lang);

    /**
     * The supported-languages list is left untyped.
     */
    @GET("/translations/v1/languages")
    @Headers({"Domain-Name: ACCUWEATHER_SERVER_NAME", "Content-Type: application/json"})
    Single<ArrayList<Object>> getLanguageSupport(@Query("apikey") String apiKey);

    /**
     * Both the token and the coordinate string are path segments, so they appear in the URL path,
     * while language and units are query values.
     */
    @GET("/forecast/{token}/{geo}")
    @Headers({"Domain-Name: DARK_SKY_SERVERNAME"})
    Single<ForecastResponse> getDarkSkyForecast(@Path("token") String token, @Path("geo") String geo, @Query("lang") String lang, @Query("units") String units);

    /**
     * The annotation keys are what get sent: lat, lng, data and format take the Java parameters
     * latitude, longitude, date and format in that order. format is sent as an int.
     */
    @GET("/json?")
    @Headers({"Domain-Name: SUNRISE_SET_SERVER_NAME", "Content-Type: application/json"})
    Single<Object> getSunRiseSet(@Query("lat") String latitude, @Query("lng") String longitude, @Query("data") String date, @Query("format") int format);



}
