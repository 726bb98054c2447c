package reg.jaldavex.sport.di;

import regulation6.TelroTra;

public final class BooleanFlagProvider implements n80.c_2 {
    private final n90.a_2 provider;

    public BooleanFlagProvider(n90.a_2 provider) {
        this.provider = provider;
    }

    public static BooleanFlagProvider create(n90.a_2 provider) {
        return new BooleanFlagProvider(provider);
    }

    /**
     * Unlike the other providers, this is not passed through e_2.c; get() boxes the primitive
     * result.
     */
    public static boolean provideFlag(TelroTra telroTra) {
        return AppModule.instance.isFrenchRegulation(telroTra);
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideFlag((TelroTra) this.provider.get()));
    }
}
