/*
 * Supplies the AppBuildMode taken from AppModule.INSTANCE.provideEnvironment(), an instance method
 * on AppModule's singleton rather than a static one. A null fails fast through checkNotNull, and
 * get() just calls the static method.
 */
package reg.jaldavex.sport.di;

import regulation6.AppBuildMode;

import dagger.internal.Preconditions;

public final class AppBuildModeProvider implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final AppBuildModeProvider INSTANCE = new AppBuildModeProvider();

        private InstanceHolder() {
        }
    }

    public static AppBuildModeProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static AppBuildMode provideAppBuildMode() {
        return (AppBuildMode) Preconditions.checkNotNull(AppModule.INSTANCE.provideEnvironment());
    }

    @Override // provider.Provider
    public AppBuildMode get() {
        return provideAppBuildMode();
    }
}
