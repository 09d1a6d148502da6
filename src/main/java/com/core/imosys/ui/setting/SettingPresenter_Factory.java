/*
 * Builds a SettingPresenterImpl on each get(): a new instance from the GeocoderApi and
 * SchedulerProvider providers, passed through the member injector before it is returned. No
 * instance is cached, so every request gets its own presenter.
 */
package com.core.imosys.ui.setting;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.InjectionHelper;
import lorrivan.Injector;
import lorrivan.InstanceProvider;
import lorrivan.SchedulerProvider;

public final class SettingPresenter_Factory<V extends SettingView> implements Factory {
    /**
     * Holds the member injector run on each new presenter; the other two fields supply its
     * constructor arguments, GeocoderApi first.
     */
    private final Injector<SettingPresenterImpl<V>> contextProvider;

    private final InstanceProvider<GeocoderApi> dataManagerProvider;

    private final InstanceProvider<SchedulerProvider> prefsProvider;

    public SettingPresenter_Factory(Injector<SettingPresenterImpl<V>> contextProvider,
                                    InstanceProvider<GeocoderApi> dataManagerProvider, InstanceProvider<SchedulerProvider> prefsProvider) {
        // These asserts act only when Java assertions are enabled; otherwise a null provider is
        // stored as is.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    public static <V extends SettingView> Factory<SettingPresenterImpl<V>> create(
            Injector<SettingPresenterImpl<V>> contextProvider, InstanceProvider<GeocoderApi> dataManagerProvider,
            InstanceProvider<SchedulerProvider> prefsProvider) {
        return new SettingPresenter_Factory<>(contextProvider, dataManagerProvider, prefsProvider);
    }

    public SettingPresenterImpl<V> createPresenter() {
        // Argument order matters: GeocoderApi, then SchedulerProvider, matching
        // SettingPresenterImpl's constructor.
        return InjectionHelper.injectMembers(contextProvider, new SettingPresenterImpl<>(dataManagerProvider.get(), prefsProvider.get()));
    }

    @Override
    public Object get() {
        // Factory is used as a raw type here, so callers receive Object and must cast.
        return createPresenter();
    }
}
