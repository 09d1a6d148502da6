/*
 * Builds AppPreferences lazily. The factory keeps two providers and asks them for the Context and
 * the file name only when get or createPreferences runs, so each call makes a new AppPreferences.
 * The asserts check the providers only when assertions are enabled.
 */
package lorrivan;

import android.content.Context;

public final class AppPreferencesFactory implements Factory {
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<String> nameProvider;

    public AppPreferencesFactory(InstanceProvider<Context> contextProvider, InstanceProvider<String> nameProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert nameProvider != null;
        this.nameProvider = nameProvider;
    }

    public static Factory<AppPreferences> create(InstanceProvider<Context> contextProvider, InstanceProvider<String> nameProvider) {
        return new AppPreferencesFactory(contextProvider, nameProvider);
    }

    @Override
    public Object get() {
        return createPreferences();
    }

    public AppPreferences createPreferences() {
        return new AppPreferences(
                this.contextProvider.get(),
                this.nameProvider.get()
        );
    }
}
