package reg.jaldavex.sport.features.bottombar;

import regulation6.TelroTra;

/**
 * Despite the State name, this supplies a BottomBarTabFactory built from the TelroTra given
 * by the provider, with a new one on each get().
 */
public final class BottomBarStateFactory implements dagger.internal.Factory<BottomBarTabFactory> {
    private final javax.inject.Provider<TelroTra> provider;

    public BottomBarStateFactory(javax.inject.Provider<TelroTra> provider) {
        this.provider = provider;
    }

    public static BottomBarStateFactory create(javax.inject.Provider<TelroTra> provider) {
        return new BottomBarStateFactory(provider);
    }

    public static BottomBarTabFactory newInstance(TelroTra telroTra) {
        return new BottomBarTabFactory(telroTra);
    }

    @Override
    public BottomBarTabFactory get() {
        return newInstance(provider.get());
    }
}
