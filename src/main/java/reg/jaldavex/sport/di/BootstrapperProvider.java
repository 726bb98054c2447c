/*
 * Turns the value of AppModule.INSTANCE.provideAnalyticsKey() into a Bootstrapper, throwing
 * NullPointerException if it is null.
 */
package reg.jaldavex.sport.di;

import bootstrap.Bootstrapper;

import dagger.internal.Preconditions;

public abstract class BootstrapperProvider implements javax.inject.Provider {
    public static Bootstrapper provideBootstrapper() {
        return (Bootstrapper) Preconditions.checkNotNull(AppModule.INSTANCE.provideAnalyticsKey());
    }
}
