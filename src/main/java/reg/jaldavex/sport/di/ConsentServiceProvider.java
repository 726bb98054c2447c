/*
 * Supplies a DatadogConfig taken from AppModule.provideAdsConfig(); this class caches nothing, so
 * each get() calls the module again, and a null result throws NullPointerException.
 */
package reg.jaldavex.sport.di;

import app.datadog.DatadogConfig;

public final class ConsentServiceProvider implements dagger.internal.Factory {

    private abstract static class Holder {
        private static final ConsentServiceProvider instance = new ConsentServiceProvider();

        Holder() {}
    }

    public static DatadogConfig provide() {
        return (DatadogConfig) dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsConfig());
    }

    public static ConsentServiceProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public DatadogConfig get() {
        return provide();
    }
}
