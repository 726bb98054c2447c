package reg.jaldavex.sport.di;

import bootstrap.Bootstrapper;

import provider.Preconditions;

/**
 * Abstract and defines no get(), so only the static method is usable directly.
 */
public abstract class BootstrapperProvider implements provider.Provider {
    public static Bootstrapper provideBootstrapper() {
        return (Bootstrapper) Preconditions.checkNotNull(AppModule.INSTANCE.provideAnalyticsKey());
    }
}
