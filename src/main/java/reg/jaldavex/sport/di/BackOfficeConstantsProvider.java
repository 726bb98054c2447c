/*
 * Supplies BackOfficeConstants from the static AppModule.provideBrandConfig(). The result is
 * null-checked, so a missing configuration throws NullPointerException on the first lookup.
 * getInstance() returns the same provider every time through the nested holder class.
 */
package reg.jaldavex.sport.di;

import regulation6.BackOfficeConstants;

import dagger.internal.Preconditions;

public final class BackOfficeConstantsProvider implements javax.inject.Provider {
    private static final class InstanceHolder {
        private static final BackOfficeConstantsProvider INSTANCE = new BackOfficeConstantsProvider();

        private InstanceHolder() {
        }
    }

    public static BackOfficeConstantsProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static BackOfficeConstants provideBackOfficeConstants() {
        return (BackOfficeConstants) Preconditions.checkNotNull(AppModule.provideBrandConfig());
    }

    @Override // provider.Provider
    public BackOfficeConstants get() {
        return provideBackOfficeConstants();
    }
}
