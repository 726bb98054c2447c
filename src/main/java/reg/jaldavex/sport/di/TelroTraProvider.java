/*
 * Supplies the TelroTra value through a single lazily created provider. get() forwards to
 * provideTelroTra, so a null from AppModule fails with NullPointerException on either route.
 */
package reg.jaldavex.sport.di;

import regulation6.TelroTra;

import dagger.internal.Preconditions;

public final class TelroTraProvider implements javax.inject.Provider {
    /**
     * Loaded only on the first getInstance(), so INSTANCE is created once and lazily.
     */
    private static final class InstanceHolder {
        private static final TelroTraProvider INSTANCE = new TelroTraProvider();

        private InstanceHolder() {
        }
    }

    public static TelroTraProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Reads AppModule.INSTANCE.provideRegulation() on every call. The same type is also exposed
     * through SportComponent.getTelroTra.
     */
    public static TelroTra provideTelroTra() {
        return (TelroTra) Preconditions.checkNotNull(AppModule.INSTANCE.provideRegulation());
    }

    @Override // provider.Provider
    public TelroTra get() {
        return provideTelroTra();
    }
}
