package reg.jaldavex.sport.features.bottombar;

import regulation6.TelroTra;

/**
 * Despite the State name, this supplies a BottomBarTabFactory built from the TelroTra given
 * by the provider, with a new one on each get().
 */
public final class BottomBarStateFactory implements n80.c_2<BottomBarTabFactory> {
    private final n90.a_2<TelroTra> provider;

    public BottomBarStateFactory(n90.a_2<TelroTra> provider) {
        this.provider = provider;
    }

    public static BottomBarStateFactory create(n90.a_2<TelroTra> provider) {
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
