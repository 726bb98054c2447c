/*
 * Hands out the app's ProductType through one shared provider object. get() simply forwards to
 * provideAppUniverse, so both routes share its null check.
 */
package reg.jaldavex.sport.di;

import roxconfig.ProductType;

import dagger.internal.Preconditions;

public final class AppUniverseProvider implements javax.inject.Provider {
    /**
     * Holder idiom: INSTANCE is built when getInstance() first touches this class, and the JVM's
     * class-initialization lock keeps it to one object.
     */
    private static final class InstanceHolder {
        private static final AppUniverseProvider INSTANCE = new AppUniverseProvider();

        private InstanceHolder() {
        }
    }

    public static AppUniverseProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The app's universe (its product) comes from AppModule.INSTANCE.provideProduct(). It passes through
     * Preconditions.checkNotNull before the cast.
     */
    public static ProductType provideAppUniverse() {
        return (ProductType) Preconditions.checkNotNull(AppModule.INSTANCE.provideProduct());
    }

    @Override // provider.Provider
    public ProductType get() {
        return provideAppUniverse();
    }
}
