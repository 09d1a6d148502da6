/*
 * Builds a new NotificationPresenterImpl on every get call. It takes the constructor arguments
 * from two providers, then hands the new object to the members injector before returning it.
 */
package com.core.imosys.ui.notification;

import lorrivan.Factory;
import lorrivan.GeocoderApi;
import lorrivan.Injector;
import lorrivan.InjectionHelper;
import lorrivan.InstanceProvider;
import lorrivan.SchedulerProvider;

public final class NotificationPresenterImpl_Factory<V extends NotificationView>
        implements Factory {
    private final Injector<NotificationPresenterImpl<V>> membersInjector;
    /**
     * Despite the names, this provider supplies the GeocoderApi and dataProvider supplies the
     * SchedulerProvider, in constructor order.
     */
    private final InstanceProvider<GeocoderApi> contextProvider;
    private final InstanceProvider<SchedulerProvider> dataProvider;

    public NotificationPresenterImpl_Factory(
            Injector<NotificationPresenterImpl<V>> membersInjector,
            InstanceProvider<GeocoderApi> contextProvider,
            InstanceProvider<SchedulerProvider> dataProvider) {
        // These asserts are checked only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public static <V extends NotificationView> Factory<NotificationPresenterImpl<V>> create(
            Injector<NotificationPresenterImpl<V>> membersInjector,
            InstanceProvider<GeocoderApi> contextProvider,
            InstanceProvider<SchedulerProvider> dataProvider) {
        return new NotificationPresenterImpl_Factory<V>(membersInjector, contextProvider, dataProvider);
    }

    public NotificationPresenterImpl<V> createPresenter() {
        // The presenter is constructed first and injected second, so members filled by injection
        // are not yet set while the constructor runs.
        return InjectionHelper.injectMembers(
                membersInjector,
                new NotificationPresenterImpl<V>(contextProvider.get(), dataProvider.get()));
    }

    @Override public Object get() {
        return createPresenter();
    }
}
