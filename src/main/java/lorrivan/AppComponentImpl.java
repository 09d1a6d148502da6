/*
 * Wires the application graph once, at construction. initialize() turns the AppModule from the
 * builder into a chain of providers, running from context, URL and preferences up to the
 * Repository in appHelperProvider. Every inject method then hands its target to an injector built
 * over that chain. Callers get an instance only through builder().module(...).build(), and
 * dataComponent() exposes the GeocoderApi built over the same Repository provider.
 */
package lorrivan;

import com.google.gson.Gson;

import android.app.Application;
import android.content.Context;

import com.core.imosys.ApplicationImpl;
import com.core.imosys.ApplicationMembersInjector;
import com.core.imosys.alarm.AlarmReceiver;
import com.core.imosys.alarm.AlarmReceiverMembersInjector;
import com.core.imosys.alarm.AlarmReloadReceiverMembersInjector;
import com.core.imosys.alarm.AlarmReloadReciver;
import com.core.imosys.data.network.ApiHelper;
import com.core.imosys.jobs.MyJobServiceMembersInjector;
import com.core.imosys.jobs.MyJobService;
import com.core.imosys.service.WeatherService;
import com.core.imosys.service.WeatherServiceInjector;
import com.core.imosys.widget.WidgetProvider1x1;
import com.core.imosys.widget.WidgetProvider1x1Injector;
import com.core.imosys.widget.WidgetProvider4x1_1Injector;
import com.core.imosys.widget.WidgetProvider4x1_2Injector;
import com.core.imosys.widget.WidgetProvider4x1_1;
import com.core.imosys.widget.WidgetProvider4x1_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class AppComponentImpl implements AppComponent {
	 private InstanceProvider<Context> contextProvider;
	
	 private InstanceProvider<String> baseUrlProvider;
	
	 private InstanceProvider<AppPreferences> prefsProvider;
	
	 private InstanceProvider<PreferencesStore> appDataProvider;
	
	 private InstanceProvider<Gson> gsonProvider;
	
	 private InstanceProvider<OkHttpClient> okHttpClientProvider;
	
	 private InstanceProvider<String> apiUrlProvider;
	
	 private InstanceProvider<Retrofit> retrofitProvider;
	
	 private InstanceProvider<ApiHelper> apiHelperProvider;
	
	 private InstanceProvider<RealmWeatherStore> settingsProvider;
	
	 private InstanceProvider<SettingsStore> settingsStoreProvider;
	
	 private InstanceProvider<Repository> appHelperProvider;
	
	 private InstanceProvider<CalligraphyConfig> calligraphyConfigProvider;
	
	 private Injector<ApplicationImpl> applicationInjector;
	
	 private InstanceProvider<Application> applicationProvider;
	
	 private InstanceProvider<GeocoderApi> dataComponentProvider;
	
	 private Injector<AlarmReceiver> alarmReceiverInjector;
	
	 private Injector<WeatherService> weatherServiceInjector;
	
	 private Injector<WidgetProvider1x1> widget1x1Injector;
	
	 private Injector<WidgetProvider4x1_1> widget4x1Injector1;
	
	 private Injector<WidgetProvider4x1_2> widget4x1Injector2;
	
	
	 private Injector<AlarmReloadReciver> alarmReloadReceiverInjector;
	
	 private Injector<MyJobService> jobServiceInjector;
	
	 /**
	  * Private, so the only way in is AppComponentBuilder.build(), which has already rejected a
	  * missing module; the assert adds a check only when assertions are enabled.
	  */
	 private AppComponentImpl(AppComponentBuilder builder) {
		  assert builder != null;
		  initialize(builder);
	 }
	
	 /**
	  * Order matters here: each create call receives the current value of the provider fields it
	  * names, so a field read before its own assignment would be passed as null. For example,
	  * retrofitProvider needs gsonProvider, okHttpClientProvider and apiUrlProvider assigned
	  * first, and appHelperProvider needs appDataProvider, apiHelperProvider and
	  * settingsStoreProvider.
	  */
	 @SuppressWarnings("unchecked")
	 private void initialize(final AppComponentBuilder builder) {
	    this.calligraphyConfigProvider = SingletonProvider.of(CalligraphyConfigFactory.create(builder.module));
	    // Unlike most providers here, contextProvider and baseUrlProvider are not wrapped by
	    // SingletonProvider.of, so each get() on them goes straight to the module-backed factory.
	    this.contextProvider = ContextFactory.create(builder.module);
	    this.baseUrlProvider = BaseUrlFactory.create(builder.module);
	    // AppPreferences needs context and the app name, its file name.
	    this.prefsProvider = SingletonProvider.of(AppPreferencesFactory.create(contextProvider, AppNameFactory.create(builder.module)));
	    this.appDataProvider = SingletonProvider.of(ConfigStoreFactory.create(builder.module, prefsProvider));
	    this.gsonProvider = SingletonProvider.of(NonNullProviderFactory.create(builder.module));
	    this.okHttpClientProvider = SingletonProvider.of(OkHttpClientProviderFactory.create(builder.module));
	    // apiUrlProvider is the very same object as baseUrlProvider, so Retrofit receives whatever
	    // URL the module's base URL factory yields.
	    this.apiUrlProvider = baseUrlProvider;
	    this.retrofitProvider = SingletonProvider.of(RetrofitFactory.create(builder.module, gsonProvider, okHttpClientProvider, apiUrlProvider));
	    this.apiHelperProvider = SingletonProvider.of(ApiHelperFactory.create(builder.module, retrofitProvider));
	    // ContextBoundFactory constructs a new RealmWeatherStore on each get(); the settings chain
	    // reaches it only through this SingletonProvider.of wrapper.
	    this.settingsProvider = SingletonProvider.of(ContextBoundFactory.create(contextProvider));
	    this.settingsStoreProvider = SingletonProvider.of(SettingsStoreFactory.create(builder.module, settingsProvider));
	    // Repository is the hub of the graph: the application injector, every receiver, service
	    // and widget injector, and the GeocoderApi provider below all take appHelperProvider.
	    this.appHelperProvider = SingletonProvider.of(RepositoryFactory.create(contextProvider, appDataProvider, apiHelperProvider, settingsStoreProvider));
	    this.applicationInjector = ApplicationMembersInjector.create(calligraphyConfigProvider, appHelperProvider);
	    this.weatherServiceInjector = WeatherServiceInjector.create(appHelperProvider);
	    this.applicationProvider = ApplicationFactory.create(builder.module);
	    this.dataComponentProvider = SingletonProvider.of(GeocoderApiFactory.create(builder.module, appHelperProvider));
	    this.alarmReceiverInjector = AlarmReceiverMembersInjector.create(appHelperProvider);
	    this.widget1x1Injector = WidgetProvider1x1Injector.create(appHelperProvider);
	    this.widget4x1Injector1 = WidgetProvider4x1_1Injector.create(appHelperProvider);
	    this.widget4x1Injector2 = WidgetProvider4x1_2Injector.create(appHelperProvider);
	    this.alarmReloadReceiverInjector = AlarmReloadReceiverMembersInjector.create(appHelperProvider);
	    this.jobServiceInjector = MyJobServiceMembersInjector.create(appHelperProvider);
	 }
	
	 public static AppComponentBuilder builder() {
	  return new AppComponentBuilder();
	 }
	
	 /**
	  * UiComponentImpl's dataProvider calls this on each of its own get() calls.
	  */
	 @Override
	 public GeocoderApi dataComponent() {
	  return dataComponentProvider.get();
	 }
	
	 /**
	  * Each inject method below only forwards to the injector built in initialize(). The target's
	  * members come from the Repository provider, plus the Calligraphy config in the case of the
	  * application.
	  */
	 @Override
	 public void injectApplication(ApplicationImpl target) {
	  applicationInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectAlarmReceiver(AlarmReceiver target) {
	  alarmReceiverInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectAlarmReloadReceiver(AlarmReloadReciver target) {
	  alarmReloadReceiverInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectMyJobService(MyJobService target) {
	  jobServiceInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectWeatherService(WeatherService target) {
	  weatherServiceInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectWidgetProvider1x1(WidgetProvider1x1 target) {
	  widget1x1Injector.injectMembers(target);
	 }
	
	 @Override
	 public void injectWidgetProvider4x1_1(WidgetProvider4x1_1 target) {
	  widget4x1Injector1.injectMembers(target);
	 }
	
	 @Override
	 public void injectWidgetProvider4x1_2(WidgetProvider4x1_2 target) {
	  widget4x1Injector2.injectMembers(target);
	 }
	
	
	 /**
	  * Collects the single required AppModule. module() rejects null at once through
	  * Preconditions.checkNotNull, while build() rejects a module that was never set with an
	  * IllegalStateException naming AppModule.
	  */
	 public static final class AppComponentBuilder {
		  private AppModule module;
		
		  private AppComponentBuilder() {}
		
		  /**
		   * Calling build() twice gives two separate components, each with its own freshly created
		   * providers.
		   */
		  public AppComponent build() {
		    if (module == null) {
		    	 throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
		    }
		    return new AppComponentImpl(this);
		  }
		
		  public AppComponentBuilder module(AppModule module) {
		    this.module = Preconditions.checkNotNull(module);
		    return this;
		  }
	 }
}
