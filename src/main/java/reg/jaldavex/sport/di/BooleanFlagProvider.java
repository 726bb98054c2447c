/*
 * Turns the TelroTra from the injected provider into a boolean via AppModule.isFrenchRegulation,
 * and get() boxes it as a Boolean.
 */
package reg.jaldavex.sport.di;

import regulation6.TelroTra;

public final class BooleanFlagProvider implements dagger.internal.Factory {
    private final javax.inject.Provider provider;

    public BooleanFlagProvider(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static BooleanFlagProvider create(javax.inject.Provider provider) {
        return new BooleanFlagProvider(provider);
    }

    /**
     * No null check here, unlike the object-returning providers: a primitive boolean result cannot
     * be null.
     */
    public static boolean provideFlag(TelroTra telroTra) {
        return AppModule.INSTANCE.isFrenchRegulation(telroTra);
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provideFlag((TelroTra) this.provider.get()));
    }
}
