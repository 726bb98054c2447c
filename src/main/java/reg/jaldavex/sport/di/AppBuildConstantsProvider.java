/*
 * Supplies AppBuildConstants from the static AppModule.provideBuildConstants(), null-checked so
 * that a missing value fails at once with NullPointerException. The provider itself is a single
 * instance, created on the first getInstance() call through JVM class initialization of
 * InstanceHolder, with no explicit locking.
 */
package reg.jaldavex.sport.di;

import regulation6.AppBuildConstants;

import dagger.internal.Preconditions;

public final class AppBuildConstantsProvider implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final AppBuildConstantsProvider INSTANCE = new AppBuildConstantsProvider();

        private InstanceHolder() {
        }
    }

    public static AppBuildConstantsProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AppBuildConstants provideAppBuildConstants() {
        return (AppBuildConstants) Preconditions.checkNotNull(AppModule.provideBuildConstants());
    }

    @Override // provider.Provider
    public AppBuildConstants get() {
        return provideAppBuildConstants();
    }
}
