/*
 * Application start-up: builds the dependency component around an AppModule for this context, has
 * it inject this object's fields, installs the injected font configuration as the Calligraphy
 * default, and registers four named base URLs with RetrofitUrlManager.
 */
package com.core.imosys;

import android.app.Application;

import com.weather.realtimeforecast.accuracy.R;

import lorrivan.AppComponent;
import lorrivan.AppComponentImpl;
import lorrivan.AppModule;
import lorrivan.Repository;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The application: builds the app-wide component, injects itself (which creates the Repository
 * and opens the store), applies the default font and points each API domain at its server.
 */
public class ApplicationImpl extends Application {
    /**
     * Package-private, which lets ApplicationMembersInjector assign this field and repository
     * directly; both stay null until injection.
     */
    CalligraphyConfig calligraphyConfig;
    Repository repository;
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = AppComponentImpl.builder().module(new AppModule(this)).build();
        // calligraphyConfig has no other assignment in this class, so initDefault must run after
        // injectApplication or it receives null.
        component.injectApplication(this);
        CalligraphyConfig.initDefault(calligraphyConfig);
        // Each putDomain call ties a domain name to a base URL read from string resources.
        RetrofitUrlManager urlManager = RetrofitUrlManager.getInstance();
        urlManager.putDomain("ACCUWEATHER_SERVER_NAME", getString(R.string.accuweather_server_url));
        urlManager.putDomain("AQI_SERVER_NAME", getString(R.string.aqi_server_url));
        urlManager.putDomain("DARK_SKY_SERVERNAME", getString(R.string.dark_sky_server_url));
        urlManager.putDomain("SUNRISE_SET_SERVER_NAME", getString(R.string.sunrise_set_server_url));
    }

    /**
     * Null until onCreate has run.
     */
    public AppComponent getComponent() {
        return component;
    }
}
