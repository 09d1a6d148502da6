/*
 * Builds Repository objects from four injected providers: context, preferences, network and
 * settings. The factory keeps no Repository of its own; each call to get or newInstance asks every
 * provider for a value and constructs a new Repository from them.
 */
package lorrivan;

import android.content.Context;

import com.core.imosys.data.network.ApiHelper;

public final class RepositoryFactory implements Factory {

    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<PreferencesStore> locationProvider;
    private final InstanceProvider<ApiHelper> apiProvider;
    private final InstanceProvider<SettingsStore> cacheProvider;

    public RepositoryFactory(InstanceProvider<Context> contextProvider, InstanceProvider<PreferencesStore> locationProvider, InstanceProvider<ApiHelper> apiProvider, InstanceProvider<SettingsStore> cacheProvider) {

        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails with a NullPointerException on the first newInstance call.
        assert contextProvider != null;
        this.contextProvider = contextProvider;

        assert locationProvider != null;
        this.locationProvider = locationProvider;

        assert apiProvider != null;
        this.apiProvider = apiProvider;

        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    public static Factory<Repository> create(InstanceProvider<Context> contextProvider, InstanceProvider<PreferencesStore> locationProvider, InstanceProvider<ApiHelper> apiProvider, InstanceProvider<SettingsStore> cacheProvider) {
        return new RepositoryFactory(contextProvider, locationProvider, apiProvider, cacheProvider);
    }

    public Repository newInstance() {
        // Providers are read in constructor-argument order (context, preferences, network,
        // settings), once per call.
        return new Repository(contextProvider.get(), locationProvider.get(), apiProvider.get(), cacheProvider.get());
    }

    @Override
    public Object get() {
        // Callers holding the untyped Factory reach newInstance here, so they also get a new
        // Repository each time.
        return newInstance();
    }
}
