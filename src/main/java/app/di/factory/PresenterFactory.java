/*
 * Dagger factory that builds a DatadogLogger from the DatadogSetup its provider supplies.
 */
package app.di.factory;

import app.datadog.DatadogSetup;

public final class PresenterFactory implements dagger.internal.Factory {
    private final javax.inject.Provider provider;

    public PresenterFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static PresenterFactory create(javax.inject.Provider provider) {
        return new PresenterFactory(provider);
    }

    public static DatadogLogger createPresenter(DatadogSetup datadogSetup) {
        return new DatadogLogger(datadogSetup);
    }

    @Override
    public DatadogLogger get() {
        // Each call asks the provider again and returns a new logger. The raw provider's result is
        // cast, so a value that is not a DatadogSetup throws ClassCastException.
        return createPresenter((DatadogSetup) this.provider.get());
    }
}
