/*
 * Supplies the UI graph's module-level bindings: a new SchedulerProvider on each call, and
 * seventeen providePresenter overloads that each return the given implementation unchanged, typed
 * as its presenter interface. Factories such as AlertsPresenterFactory call these overloads, so
 * the compiler picks an overload by the implementation type passed in. The methods are
 * package-private, so only code in lorrivan can call them. The module is created around an
 * Activity passed to its constructor.
 */
package lorrivan;

import android.app.Activity;

public class UiModule {

    /**
     * The Activity is stored exactly as given, with no check made here.
     */
    public UiModule(Activity context) {
        this.activity = context;
    }

    private Activity activity;

    /**
     * Returns a new SchedulerProvider on every call, and the module keeps no reference to it.
     */
    SchedulerProvider schedulerProvider() {
        return new SchedulerProvider();
    }

    /**
     * All providePresenter methods share one name and differ only in parameter type, since Java
     * ignores return types when telling overloads apart. A new screen therefore needs its own
     * distinct implementation type here, or the class no longer compiles. Each method returns the
     * same object it received, so a null argument comes back as null for callers like
     * AlertsPresenterFactory to check.
     */
    com.core.imosys.ui.main.MainPresenter<com.core.imosys.ui.main.MainView> providePresenter(
            com.core.imosys.ui.main.MainPresenterImpl<com.core.imosys.ui.main.MainView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.splash.SplashPresenter<com.core.imosys.ui.splash.SplashView> providePresenter(
            com.core.imosys.ui.splash.SplashPresenterImpl<com.core.imosys.ui.splash.SplashView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.fragement_demo.DemoPresenter<com.core.imosys.ui.fragement_demo.DemoView> providePresenter(
            com.core.imosys.ui.fragement_demo.DemoPresenterImpl<com.core.imosys.ui.fragement_demo.DemoView> presenter) {
        return presenter;
    }

    /**
     * AlertsPresenterFactory.provide() reaches this overload with the AlertsPresenterImpl taken
     * from its presenter provider.
     */
    com.core.imosys.ui.aleart.AlertsPresenterContract<com.core.imosys.ui.aleart.AlertsView> providePresenter(
            com.core.imosys.ui.aleart.AlertsPresenterImpl<com.core.imosys.ui.aleart.AlertsView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.setting.SettingPresenter<com.core.imosys.ui.setting.SettingView> providePresenter(
            com.core.imosys.ui.setting.SettingPresenterImpl<com.core.imosys.ui.setting.SettingView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.notification.NotificationPresenter<com.core.imosys.ui.notification.NotificationView> providePresenter(
            com.core.imosys.ui.notification.NotificationPresenterImpl<com.core.imosys.ui.notification.NotificationView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.feature.FeaturePresenter<com.core.imosys.ui.feature.FeatureView> providePresenter(
            com.core.imosys.ui.feature.FeaturePresenterImpl<com.core.imosys.ui.feature.FeatureView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.detail.DetailPresenter<com.core.imosys.ui.detail.DetailView> providePresenter(
            com.core.imosys.ui.detail.DetailPresenterImpl<com.core.imosys.ui.detail.DetailView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.daily.DailyPresenter<com.core.imosys.ui.daily.DailyView> providePresenter(
            com.core.imosys.ui.daily.DailyPresenterImpl<com.core.imosys.ui.daily.DailyView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.hourly.HourlyPresenter<com.core.imosys.ui.hourly.HourlyView> providePresenter(
            com.core.imosys.ui.hourly.HourlyPresenterImpl<com.core.imosys.ui.hourly.HourlyView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.units.UnitsPresenter<com.core.imosys.ui.units.UnitsView> providePresenter(
            com.core.imosys.ui.units.UnitsPresenterImpl<com.core.imosys.ui.units.UnitsView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.dialog.language.LanguagePresenter<com.core.imosys.ui.dialog.language.LanguageView> providePresenter(
            com.core.imosys.ui.dialog.language.LanguagePresenterImpl<com.core.imosys.ui.dialog.language.LanguageView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.dialog.update.UpdatePresenter<com.core.imosys.ui.dialog.update.UpdateView> providePresenter(
            com.core.imosys.ui.dialog.update.UpdatePresenterImpl<com.core.imosys.ui.dialog.update.UpdateView> presenter) {
        return presenter;
    }

    /**
     * Here the concrete type is DataSourcePresenter and the returned interface is
     * DataSourceMvpPresenter.
     */
    com.core.imosys.ui.dialog.datasource.DataSourceMvpPresenter<com.core.imosys.ui.dialog.datasource.DataSourceMvpView> providePresenter(
            com.core.imosys.ui.dialog.datasource.DataSourcePresenter<com.core.imosys.ui.dialog.datasource.DataSourceMvpView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.dialog.exitapp.ExitAppPresenter<com.core.imosys.ui.dialog.exitapp.ExitAppView> providePresenter(
            com.core.imosys.ui.dialog.exitapp.ExitAppPresenterImpl<com.core.imosys.ui.dialog.exitapp.ExitAppView> presenter) {
        return presenter;
    }

    /**
     * This overload takes the dialog's DailyPresenter as its concrete type, whereas the daily
     * screen's overload above returns a DailyPresenter from com.core.imosys.ui.daily. The full
     * package names keep the two apart.
     */
    com.core.imosys.ui.dialog.daily.DailyMvpPresenter<com.core.imosys.ui.dialog.daily.DailyMvpView> providePresenter(
            com.core.imosys.ui.dialog.daily.DailyPresenter<com.core.imosys.ui.dialog.daily.DailyMvpView> presenter) {
        return presenter;
    }

    com.core.imosys.ui.wind.WindFullPresenter<com.core.imosys.ui.wind.WindFullView> providePresenter(
            com.core.imosys.ui.wind.WindFullPresenterImpl<com.core.imosys.ui.wind.WindFullView> presenter) {
        return presenter;
    }

}
