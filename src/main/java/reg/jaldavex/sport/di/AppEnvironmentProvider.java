/*
 * Supplies AppEnvironment from AppModule.INSTANCE.provideDeviceConfig(), throwing
 * NullPointerException instead of returning null. Every get() asks AppModule again, because
 * nothing is cached in this class.
 */
package reg.jaldavex.sport.di;

import regulation6.AppEnvironment;

import dagger.internal.Preconditions;

public final class AppEnvironmentProvider implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final AppEnvironmentProvider INSTANCE = new AppEnvironmentProvider();

        private InstanceHolder() {
        }
    }

    public static AppEnvironmentProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AppEnvironment provideAppEnvironment() {
        return (AppEnvironment) Preconditions.checkNotNull(AppModule.INSTANCE.provideDeviceConfig());
    }

    @Override // provider.Provider
    public AppEnvironment get() {
        return provideAppEnvironment();
    }
}
