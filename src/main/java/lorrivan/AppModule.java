/*
 * Builds the app's shared objects: the HTTP stack (Gson, OkHttp client, base URL, Retrofit and the
 * ApiHelper built from it), the font config, and the Application seen as a Context. It also hands
 * out concrete stores under their interface types. The factory classes call these methods and feed
 * one result into another; for example, a Retrofit from provideRetrofit goes into
 * provideApiHelper. Apart from the stored application, each method builds a new object or returns
 * its argument, and nothing here caches.
 */
package lorrivan;

import android.app.Application;
import android.content.Context;

import com.core.imosys.data.network.ApiHelper;
import com.weather.realtimeforecast.accuracy.R;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class AppModule {
    private final Application application;

    public AppModule(Application app) {
        this.application = app;
    }

    /**
     * Returns the same AppPreferences object, typed as PreferencesStore, with no wrapper;
     * provideSettingsStore and provideRouter below do the same for their arguments.
     */
    PreferencesStore provideConfigStore(AppPreferences preferences) {
        return preferences;
    }

    SettingsStore provideSettingsStore(final RealmWeatherStore store) {
        return store;
    }

    GeocoderApi provideRouter(Repository repos) {
        return repos;
    }

    Context provideContext() {
        return application;
    }

    /**
     * Retrofit.create builds a proxy that turns ApiHelper's interface methods into HTTP calls, and
     * each call makes a new proxy.
     */
    ApiHelper provideApiHelper(Retrofit retrofit) {
        return retrofit.create(ApiHelper.class);
    }

    /**
     * The Gson converter turns JSON bodies into objects, and the RxJava2 adapter lets ApiHelper
     * methods return RxJava 2 types.
     */
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    Application provideApplication() {
        return application;
    }

    String provideAppName() {
        return "ssv_android_app";
    }

    String provideBaseUrl() {
        return "https://api.accuweather.com";
    }

    CalligraphyConfig provideCalligraphyConfig() {
        return new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Quicksand-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();
    }

    OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of each request and response.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // RetrofitUrlManager.with takes the builder and returns it, so the timeout calls can keep
        // chaining on the same builder.
        return RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor))
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Maps Java field names to snake-case JSON keys; for example, a field cityName reads and
        // writes the key city_name.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return gsonBuilder.create();
    }
}
