package app.di.factory;

import app.datadog.DatadogSetup;

/**
 * Each call to get() resolves DatadogSetup from the provider and builds a new DatadogLogger.
 */
public final class PresenterFactory implements n80.c_2 {
    private final n90.a_2 provider;

    public PresenterFactory(n90.a_2 provider) {
        this.provider = provider;
    }

    public static PresenterFactory create(n90.a_2 provider) {
        return new PresenterFactory(provider);
    }

    /**
     * Static, so a DatadogLogger can be built without a factory instance.
     */
    public static DatadogLogger createPresenter(DatadogSetup datadogSetup) {
        return new DatadogLogger(datadogSetup);
    }

    @Override
    public DatadogLogger get() {
        return createPresenter((DatadogSetup) this.provider.get());
    }
}
