package reg.jaldavex.sport.di;

import appconfig.AppUniverse;

import dagger.internal.Preconditions;

public final class AppUniverseProvider implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final AppUniverseProvider INSTANCE = new AppUniverseProvider();

        private InstanceHolder() {
        }
    }

    public static AppUniverseProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The AppUniverse comes from AppModule.INSTANCE.provideProduct(). It passes through
     * Preconditions.checkNotNull before the cast.
     */
    public static AppUniverse provideAppUniverse() {
        return (AppUniverse) Preconditions.checkNotNull(AppModule.INSTANCE.provideProduct());
    }

    @Override // provider.Provider
    public AppUniverse get() {
        return provideAppUniverse();
    }
}
