/*
 * Builds the per-screen graph: initialize() creates one three-step chain for each of seventeen
 * screens and dialogs, and each inject method hands its target to that chain's injector. Each
 * chain starts from an implementation factory given a no-op members injector, the GeocoderApi
 * provider and the scheduler provider. It then narrows the implementation to its presenter
 * interface through a UiModule-backed factory, and the injector takes that interface provider. The
 * component needs both a UiModule and an AppComponent set on UiComponentBuilder before build(),
 * and it fetches the GeocoderApi from the AppComponent on demand rather than at construction.
 */
package lorrivan;

import com.core.imosys.ui.aleart.AlertsActivity;
import com.core.imosys.ui.aleart.AlertsActivityMembersInjector;
import com.core.imosys.ui.aleart.AlertsPresenterContract;
import com.core.imosys.ui.aleart.AlertsPresenterImpl;
import com.core.imosys.ui.aleart.AlertsPresenterImplFactory;
import com.core.imosys.ui.aleart.AlertsView;
import com.core.imosys.ui.daily.DailyActivity;
import com.core.imosys.ui.daily.DailyActivityMembersInjector;
import com.core.imosys.ui.daily.DailyPresenter;
import com.core.imosys.ui.daily.DailyPresenterImpl;
import com.core.imosys.ui.daily.DailyPresenterImplFactory;
import com.core.imosys.ui.daily.DailyView;
import com.core.imosys.ui.detail.DetailFragment;
import com.core.imosys.ui.detail.DetailFragmentMembersInjector;
import com.core.imosys.ui.detail.DetailPresenter;
import com.core.imosys.ui.detail.DetailPresenterImpl;
import com.core.imosys.ui.detail.DetailPresenterImplFactory;
import com.core.imosys.ui.detail.DetailView;
import com.core.imosys.ui.dialog.daily.DailyDialog;
import com.core.imosys.ui.dialog.daily.DailyDialog_MembersInjector;
import com.core.imosys.ui.dialog.daily.DailyMvpPresenter;
import com.core.imosys.ui.dialog.daily.DailyMvpView;
import com.core.imosys.ui.dialog.daily.DailyPresenter_Factory;
import com.core.imosys.ui.dialog.datasource.DataSourceDialog;
import com.core.imosys.ui.dialog.datasource.DataSourceDialog_MembersInjector;
import com.core.imosys.ui.dialog.datasource.DataSourceMvpPresenter;
import com.core.imosys.ui.dialog.datasource.DataSourceMvpView;
import com.core.imosys.ui.dialog.datasource.DataSourcePresenter;
import com.core.imosys.ui.dialog.datasource.DataSourcePresenter_Factory;
import com.core.imosys.ui.dialog.exitapp.ExitAppDialog;
import com.core.imosys.ui.dialog.exitapp.ExitAppDialogMembersInjector;
import com.core.imosys.ui.dialog.exitapp.ExitAppPresenter;
import com.core.imosys.ui.dialog.exitapp.ExitAppPresenterImpl;
import com.core.imosys.ui.dialog.exitapp.ExitAppPresenterImpl_Factory;
import com.core.imosys.ui.dialog.exitapp.ExitAppView;
import com.core.imosys.ui.dialog.language.LanguageDialog;
import com.core.imosys.ui.dialog.language.LanguageDialogMembersInjector;
import com.core.imosys.ui.dialog.language.LanguagePresenter;
import com.core.imosys.ui.dialog.language.LanguagePresenterImpl;
import com.core.imosys.ui.dialog.language.LanguagePresenterImpl_Factory;
import com.core.imosys.ui.dialog.language.LanguageView;
import com.core.imosys.ui.dialog.update.UpdateDialog;
import com.core.imosys.ui.dialog.update.UpdateDialog_MembersInjector;
import com.core.imosys.ui.dialog.update.UpdatePresenter;
import com.core.imosys.ui.dialog.update.UpdatePresenterImpl;
import com.core.imosys.ui.dialog.update.UpdatePresenter_Factory;
import com.core.imosys.ui.dialog.update.UpdateView;
import com.core.imosys.ui.feature.FeatureActivity;
import com.core.imosys.ui.feature.FeatureActivity_MembersInjector;
import com.core.imosys.ui.feature.FeaturePresenter;
import com.core.imosys.ui.feature.FeaturePresenterImpl;
import com.core.imosys.ui.feature.FeaturePresenter_Factory;
import com.core.imosys.ui.feature.FeatureView;
import com.core.imosys.ui.fragement_demo.DemoFragment;
import com.core.imosys.ui.fragement_demo.DemoFragment_MembersInjector;
import com.core.imosys.ui.fragement_demo.DemoPresenter;
import com.core.imosys.ui.fragement_demo.DemoPresenterImpl;
import com.core.imosys.ui.fragement_demo.DemoPresenter_Factory;
import com.core.imosys.ui.fragement_demo.DemoView;
import com.core.imosys.ui.hourly.HourlyActivity;
import com.core.imosys.ui.hourly.HourlyActivity_MembersInjector;
import com.core.imosys.ui.hourly.HourlyPresenter;
import com.core.imosys.ui.hourly.HourlyPresenterImpl;
import com.core.imosys.ui.hourly.HourlyPresenter_Factory;
import com.core.imosys.ui.hourly.HourlyView;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.main.MainActivity_MembersInjector;
import com.core.imosys.ui.main.MainPresenter;
import com.core.imosys.ui.main.MainPresenterImpl;
import com.core.imosys.ui.main.MainPresenter_Factory;
import com.core.imosys.ui.main.MainView;
import com.core.imosys.ui.notification.NotiAcitivity;
import com.core.imosys.ui.notification.NotiAcitivity_MembersInjector;
import com.core.imosys.ui.notification.NotificationPresenter;
import com.core.imosys.ui.notification.NotificationPresenterImpl;
import com.core.imosys.ui.notification.NotificationPresenterImpl_Factory;
import com.core.imosys.ui.notification.NotificationView;
import com.core.imosys.ui.setting.MainSettingActivity;
import com.core.imosys.ui.setting.MainSettingActivity_MembersInjector;
import com.core.imosys.ui.setting.SettingPresenter;
import com.core.imosys.ui.setting.SettingPresenterImpl;
import com.core.imosys.ui.setting.SettingPresenter_Factory;
import com.core.imosys.ui.setting.SettingView;
import com.core.imosys.ui.splash.SplashActivity;
import com.core.imosys.ui.splash.SplashActivity_MembersInjector;
import com.core.imosys.ui.splash.SplashPresenter;
import com.core.imosys.ui.splash.SplashPresenterImpl;
import com.core.imosys.ui.splash.SplashPresenter_Factory;
import com.core.imosys.ui.splash.SplashView;
import com.core.imosys.ui.units.UnitsActivity;
import com.core.imosys.ui.units.UnitsActivity_MembersInjector;
import com.core.imosys.ui.units.UnitsPresenter;
import com.core.imosys.ui.units.UnitsPresenterImpl;
import com.core.imosys.ui.units.UnitsPresenter_Factory;
import com.core.imosys.ui.units.UnitsView;
import com.core.imosys.ui.wind.WindFullActivity;
import com.core.imosys.ui.wind.WindFullActivity_MembersInjector;
import com.core.imosys.ui.wind.WindFullPresenter;
import com.core.imosys.ui.wind.WindFullPresenterImpl;
import com.core.imosys.ui.wind.WindFullPresenter_Factory;
import com.core.imosys.ui.wind.WindFullView;

public final class UiComponentImpl implements UiInjector {
	 /**
	  * Shared by all seventeen implementation factories; it pulls GeocoderApi from the
	  * AppComponent on each get().
	  */
	 private InstanceProvider<GeocoderApi> dataProvider;
	
	 /**
	  * Passed to every implementation factory alongside dataProvider; it is built from the
	  * UiModule, not from the AppComponent.
	  */
	 private InstanceProvider<SchedulerProvider> realmHelperProvider;
	
	 /**
	  * Each screen has three fields in this order: the implementation provider, the interface
	  * provider that wraps it through UiModule.providePresenter, and the injector that uses the
	  * interface provider. Every trio below follows the same pattern.
	  */
	 private InstanceProvider<MainPresenterImpl<MainView>> mainPresenterProvider;
	
	 private InstanceProvider<MainPresenter<MainView>> mainViewProvider;
	
	 private Injector<MainActivity> mainInjector;
	
	 private InstanceProvider<SplashPresenterImpl<SplashView>> splashPresenterProvider;
	
	 private InstanceProvider<SplashPresenter<SplashView>> splashViewProvider;
	
	 private Injector<SplashActivity> splashInjector;
	
	 private InstanceProvider<DemoPresenterImpl<DemoView>> demoPresenterProvider;
	
	 private InstanceProvider<DemoPresenter<DemoView>> demoViewProvider;
	
	 private Injector<DemoFragment> demoInjector;
	
	 /**
	  * AlertsPresenterFactory, which fills alertsViewProvider, calls alertsPresenterProvider.get()
	  * on every one of its own get() calls, so each request for the contract reaches the
	  * implementation factory again.
	  */
	 private InstanceProvider<AlertsPresenterImpl<AlertsView>> alertsPresenterProvider;
	
	 private InstanceProvider<AlertsPresenterContract<AlertsView>> alertsViewProvider;
	
	 private Injector<AlertsActivity> alertsInjector;
	
	 private InstanceProvider<SettingPresenterImpl<SettingView>> settingsPresenterProvider;
	
	 private InstanceProvider<SettingPresenter<SettingView>> settingsViewProvider;
	
	 private Injector<MainSettingActivity> settingsInjector;
	
	 private InstanceProvider<NotificationPresenterImpl<NotificationView>> notificationPresenterProvider;
	
	 private InstanceProvider<NotificationPresenter<NotificationView>> notificationViewProvider;
	
	 private Injector<NotiAcitivity> notificationInjector;
	
	 private InstanceProvider<FeaturePresenterImpl<FeatureView>> featurePresenterProvider;
	
	 private InstanceProvider<FeaturePresenter<FeatureView>> featureViewProvider;
	
	 private Injector<FeatureActivity> featureInjector;
	
	 private InstanceProvider<DetailPresenterImpl<DetailView>> detailPresenterProvider;
	
	 private InstanceProvider<DetailPresenter<DetailView>> detailViewProvider;
	
	 private Injector<DetailFragment> detailInjector;
	
	 private InstanceProvider<DailyPresenterImpl<DailyView>> dailyPresenterProvider;
	
	 private InstanceProvider<DailyPresenter<DailyView>> dailyViewProvider;
	
	 private Injector<DailyActivity> dailyInjector;
	
	 private InstanceProvider<HourlyPresenterImpl<HourlyView>> hourlyPresenterProvider;
	
	 private InstanceProvider<HourlyPresenter<HourlyView>> hourlyViewProvider;
	
	 private Injector<HourlyActivity> hourlyInjector;
	
	 private InstanceProvider<UnitsPresenterImpl<UnitsView>> unitsPresenterProvider;
	
	 private InstanceProvider<UnitsPresenter<UnitsView>> unitsViewProvider;
	
	 private Injector<UnitsActivity> unitsInjector;
	
	 private InstanceProvider<LanguagePresenterImpl<LanguageView>> languageDialogPresenterProvider;
	
	 private InstanceProvider<LanguagePresenter<LanguageView>> languageDialogViewProvider;
	
	 private Injector<LanguageDialog> languageDialogInjector;
	
	 private InstanceProvider<UpdatePresenterImpl<UpdateView>> updateDialogPresenterProvider;
	
	 private InstanceProvider<UpdatePresenter<UpdateView>> updateDialogViewProvider;
	
	 private Injector<UpdateDialog> updateDialogInjector;
	
	 /**
	  * For the data source dialog the concrete type is DataSourcePresenter and the interface is
	  * DataSourceMvpPresenter, unlike the Impl and Presenter naming of most screens.
	  */
	 private InstanceProvider<DataSourcePresenter<DataSourceMvpView>> dataSourceDialogPresenterProvider;
	
	 private InstanceProvider<DataSourceMvpPresenter<DataSourceMvpView>> dataSourceDialogViewProvider;
	
	 private Injector<DataSourceDialog> dataSourceDialogInjector;
	
	 private InstanceProvider<ExitAppPresenterImpl<ExitAppView>> exitAppDialogPresenterProvider;
	
	 private InstanceProvider<ExitAppPresenter<ExitAppView>> exitAppDialogViewProvider;
	
	 private Injector<ExitAppDialog> exitAppDialogInjector;
	
	 /**
	  * Fully qualified because the simple name DailyPresenter is already imported for the daily
	  * screen in com.core.imosys.ui.daily. This one is the daily dialog's concrete presenter,
	  * which is narrowed to DailyMvpPresenter.
	  */
	 private InstanceProvider<com.core.imosys.ui.dialog.daily.DailyPresenter<DailyMvpView>> dailyDialogPresenterProvider;
	
	 private InstanceProvider<DailyMvpPresenter<DailyMvpView>> dailyDialogViewProvider;
	
	 private Injector<DailyDialog> dailyDialogInjector;
	
	 private InstanceProvider<WindFullPresenterImpl<WindFullView>> windPresenterProvider;
	
	 private InstanceProvider<WindFullPresenter<WindFullView>> windViewProvider;
	
	 private Injector<WindFullActivity> windFullInjector;
	
	 /**
	  * Reached only from UiComponentBuilder.build(), which has already checked both inputs; the
	  * assert adds a check only when assertions are enabled.
	  */
	 private UiComponentImpl(UiComponentBuilder builder) {
		  assert builder != null;
		  initialize(builder);
	 }
	
	 /**
	  * This is the only entry point, since the constructor is private; use
	  * builder().uiModule(...).appComponent(...).build(), with the two setters in either order.
	  */
	 public static UiComponentBuilder builder() {
	  return new UiComponentBuilder();
	 }
	
	 /**
	  * Every implementation factory is given MembersInjectors.noOp() for its own type plus
	  * dataProvider and realmHelperProvider. Those two fields must therefore be assigned before
	  * any chain is built.
	  */
	 @SuppressWarnings("unchecked")
	 private void initialize(final UiComponentBuilder builder) {
		  // Copies builder.appComponent into its own field when initialize() runs, so later
		  // changes to the builder do not reach this component. Each get() calls dataComponent()
		  // again instead of keeping the result, and checks it against null with a message naming
		  // the component method.
		  this.dataProvider =
		     new Factory<GeocoderApi>() {
		      private final AppComponent appComponent = builder.appComponent;
		
		      @Override
		      public GeocoderApi get() {
		        return Preconditions.checkNotNull(
		        		appComponent.dataComponent(), "Cannot return null from a non-@Nullable component method");
		      }
		    };
		    // Neither this provider nor any presenter chain below is wrapped by
		    // SingletonProvider.of, unlike most providers in AppComponentImpl, so any reuse of
		    // presenters or schedulers across injections depends on the factories themselves.
		    this.realmHelperProvider = SchedulerProviderFactory.create(builder.uiModule);
		    // This is the main screen's chain, and each later screen repeats the same three steps.
		    // Each step must follow the one before it, because it takes that step's field as its
		    // input.
		    this.mainPresenterProvider = MainPresenter_Factory.create(MembersInjectors.<MainPresenterImpl<MainView>>noOp(), dataProvider, realmHelperProvider);
		    this.mainViewProvider = MainFactory.create(builder.uiModule, mainPresenterProvider);
		    this.mainInjector = MainActivity_MembersInjector.create(mainViewProvider);
		    this.splashPresenterProvider = SplashPresenter_Factory.create(MembersInjectors.<SplashPresenterImpl<SplashView>>noOp(), dataProvider, realmHelperProvider);
		    this.splashViewProvider = SplashFactory.create(builder.uiModule, splashPresenterProvider);
		    this.splashInjector = SplashActivity_MembersInjector.create(splashViewProvider);
		    this.demoPresenterProvider = DemoPresenter_Factory.create(MembersInjectors.<DemoPresenterImpl<DemoView>>noOp(), dataProvider, realmHelperProvider);
		    this.demoViewProvider = FragmentDemoFactory.create(builder.uiModule, demoPresenterProvider);
		    this.demoInjector = DemoFragment_MembersInjector.create(demoViewProvider);
		    // Traced for alerts: when the alerts injector asks alertsViewProvider for a value,
		    // AlertsPresenterFactory.provide() fetches an AlertsPresenterImpl from this provider.
		    // It then returns that object as an AlertsPresenterContract through
		    // UiModule.providePresenter.
		    this.alertsPresenterProvider = AlertsPresenterImplFactory.create(MembersInjectors.<AlertsPresenterImpl<AlertsView>>noOp(), dataProvider, realmHelperProvider);
		    this.alertsViewProvider = AlertsPresenterFactory.create(builder.uiModule, alertsPresenterProvider);
		    this.alertsInjector = AlertsActivityMembersInjector.create(alertsViewProvider);
		    this.settingsPresenterProvider = SettingPresenter_Factory.create(MembersInjectors.<SettingPresenterImpl<SettingView>>noOp(), dataProvider, realmHelperProvider);
		    this.settingsViewProvider = SettingFactory.create(builder.uiModule, settingsPresenterProvider);
		    this.settingsInjector = MainSettingActivity_MembersInjector.create(settingsViewProvider);
		    this.notificationPresenterProvider = NotificationPresenterImpl_Factory.create(MembersInjectors.<NotificationPresenterImpl<NotificationView>>noOp(), dataProvider, realmHelperProvider);
		    this.notificationViewProvider = NotificationFactory.create(builder.uiModule, notificationPresenterProvider);
		    this.notificationInjector = NotiAcitivity_MembersInjector.create(notificationViewProvider);
		    this.featurePresenterProvider = FeaturePresenter_Factory.create(MembersInjectors.<FeaturePresenterImpl<FeatureView>>noOp(), dataProvider, realmHelperProvider);
		    this.featureViewProvider = FeatureFactory.create(builder.uiModule, featurePresenterProvider);
		    this.featureInjector = FeatureActivity_MembersInjector.create(featureViewProvider);
		    this.detailPresenterProvider = DetailPresenterImplFactory.create(MembersInjectors.<DetailPresenterImpl<DetailView>>noOp(), dataProvider, realmHelperProvider);
		    this.detailViewProvider = DetailFactory.create(builder.uiModule, detailPresenterProvider);
		    this.detailInjector = DetailFragmentMembersInjector.create(detailViewProvider);
		    this.dailyPresenterProvider = DailyPresenterImplFactory.create(MembersInjectors.<DailyPresenterImpl<DailyView>>noOp(), dataProvider, realmHelperProvider);
		    this.dailyViewProvider = DailyScreenFactory.create(builder.uiModule, dailyPresenterProvider);
		    this.dailyInjector = DailyActivityMembersInjector.create(dailyViewProvider);
		    this.hourlyPresenterProvider = HourlyPresenter_Factory.create(MembersInjectors.<HourlyPresenterImpl<HourlyView>>noOp(), dataProvider, realmHelperProvider);
		    this.hourlyViewProvider = HourlyFactory.create(builder.uiModule, hourlyPresenterProvider);
		    this.hourlyInjector = HourlyActivity_MembersInjector.create(hourlyViewProvider);
		    this.unitsPresenterProvider = UnitsPresenter_Factory.create(MembersInjectors.<UnitsPresenterImpl<UnitsView>>noOp(), dataProvider, realmHelperProvider);
		    this.unitsViewProvider = UnitsFactory.create(builder.uiModule, unitsPresenterProvider);
		    this.unitsInjector = UnitsActivity_MembersInjector.create(unitsViewProvider);
		    // The five dialog chains from here on follow the same pattern, and their interface
		    // providers come from the dialog factories over the same uiModule.
		    this.languageDialogPresenterProvider = LanguagePresenterImpl_Factory.create(MembersInjectors.<LanguagePresenterImpl<LanguageView>>noOp(), dataProvider, realmHelperProvider);
		    this.languageDialogViewProvider = LanguageDialogFactory.create(builder.uiModule, languageDialogPresenterProvider);
		    this.languageDialogInjector = LanguageDialogMembersInjector.create(languageDialogViewProvider);
		    this.updateDialogPresenterProvider = UpdatePresenter_Factory.create(MembersInjectors.<UpdatePresenterImpl<UpdateView>>noOp(), dataProvider, realmHelperProvider);
		    this.updateDialogViewProvider = UpdateDialogFactory.create(builder.uiModule, updateDialogPresenterProvider);
		    this.updateDialogInjector = UpdateDialog_MembersInjector.create(updateDialogViewProvider);
		    // The noOp injector is typed to DataSourcePresenter, which is this chain's concrete
		    // type, just as every other chain uses its implementation type.
		    this.dataSourceDialogPresenterProvider = DataSourcePresenter_Factory.create(MembersInjectors.<DataSourcePresenter<DataSourceMvpView>>noOp(), dataProvider, realmHelperProvider);
		    this.dataSourceDialogViewProvider = DataSourceDialogFactory.create(builder.uiModule, dataSourceDialogPresenterProvider);
		    this.dataSourceDialogInjector = DataSourceDialog_MembersInjector.create(dataSourceDialogViewProvider);
		    this.exitAppDialogPresenterProvider = ExitAppPresenterImpl_Factory.create(MembersInjectors.<ExitAppPresenterImpl<ExitAppView>>noOp(), dataProvider, realmHelperProvider);
		    this.exitAppDialogViewProvider = ExitAppDialogFactory.create(builder.uiModule, exitAppDialogPresenterProvider);
		    this.exitAppDialogInjector = ExitAppDialogMembersInjector.create(exitAppDialogViewProvider);
		    // The fully qualified type argument selects the dialog's DailyPresenter, not the daily
		    // screen's DailyPresenter imported above.
		    this.dailyDialogPresenterProvider = DailyPresenter_Factory.create(MembersInjectors.<com.core.imosys.ui.dialog.daily.DailyPresenter<DailyMvpView>>noOp(), dataProvider, realmHelperProvider);
		    this.dailyDialogViewProvider = DailyDialogFactory.create(builder.uiModule, dailyDialogPresenterProvider);
		    this.dailyDialogInjector = DailyDialog_MembersInjector.create(dailyDialogViewProvider);
		    // The chains do not depend on each other, only on dataProvider and
		    // realmHelperProvider. They may be reordered as long as those two stay first and each
		    // chain keeps its three steps in order.
		    this.windPresenterProvider = WindFullPresenter_Factory.create(MembersInjectors.<WindFullPresenterImpl<WindFullView>>noOp(), dataProvider, realmHelperProvider);
		    this.windViewProvider = WindFactory.create(builder.uiModule, windPresenterProvider);
		    this.windFullInjector = WindFullActivity_MembersInjector.create(windViewProvider);
	 }
	
	 /**
	  * Each inject method forwards its target to the matching injector from initialize(). Adding a
	  * screen means adding a field trio, an initialize() chain, a method here, a UiInjector method
	  * and a UiModule overload, all kept in step.
	  */
	 @Override
	 public void injectAlertsActivity(AlertsActivity target) {
	  alertsInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectDailyActivity(DailyActivity target) {
	  dailyInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectDetailFragment(DetailFragment target) {
	  // DetailFragment and DemoFragment go through the same path as the other targets, each with
	  // its own injector over its own interface provider.
	  detailInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectDailyDialog(DailyDialog target) {
	  dailyDialogInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectDataSourceDialog(DataSourceDialog target) {
	  dataSourceDialogInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectExitAppDialog(ExitAppDialog target) {
	  exitAppDialogInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectLanguageDialog(LanguageDialog target) {
	  languageDialogInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectUpdateDialog(UpdateDialog target) {
	  updateDialogInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectFeatureActivity(FeatureActivity target) {
	  featureInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectDemoFragment(DemoFragment target) {
	  demoInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectHourlyActivity(HourlyActivity target) {
	  hourlyInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectMainActivity(MainActivity target) {
	  mainInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectNotificationActivity(NotiAcitivity target) {
	  notificationInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectMainSettingActivity(MainSettingActivity target) {
	  settingsInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectSplashActivity(SplashActivity target) {
	  splashInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectUnitsActivity(UnitsActivity target) {
	  unitsInjector.injectMembers(target);
	 }
	
	 @Override
	 public void injectWindFullActivity(WindFullActivity target) {
	  windFullInjector.injectMembers(target);
	 }
	
	 /**
	  * Holds the two required inputs. The setters reject null immediately through
	  * Preconditions.checkNotNull and return this for chaining, while build() rejects a missing
	  * input with IllegalStateException.
	  */
	 public static final class UiComponentBuilder {
		  private UiModule uiModule;
		
		  private AppComponent appComponent;
		
		  private UiComponentBuilder() {}
		
		  /**
		   * uiModule is checked before appComponent, so when neither was set the exception names
		   * UiModule. Each call builds a separate component with fresh providers.
		   */
		  public UiInjector build() {
		    if (uiModule == null) {
		    	 throw new IllegalStateException(UiModule.class.getCanonicalName() + " must be set");
		    }
		    if (appComponent == null) {
		    	 throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
		    }
		    return new UiComponentImpl(this);
		  }
		
		  /**
		   * The AppComponent must already be built, although its dataComponent() is only called
		   * later, whenever dataProvider.get() runs.
		   */
		  public UiComponentBuilder appComponent(AppComponent appComponent) {
		    this.appComponent = Preconditions.checkNotNull(appComponent);
		    return this;
		  }
		
		  /**
		   * This same UiModule instance is handed to every interface factory and to
		   * SchedulerProviderFactory.
		   */
		  public UiComponentBuilder uiModule(UiModule uiModule) {
		    this.uiModule = Preconditions.checkNotNull(uiModule);
		    return this;
		  }
	 }
}
