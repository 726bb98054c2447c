package reg.jaldavex.sport.di;

import regulation6.TelroTra;

import app.bet.model.DoubleArrayParser;

import com.jaldavex.galsavex.domain.CurrencyPredefinedStakes;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GalsaVexServiceProvider implements javax.inject.Provider {
    private final Provider repositoryProvider;
    private final Provider galsaVexProvider;

    /**
     * The first provider must yield an AppRegulation and the second a CurrencyPredefinedStakes.
     * Swapping them still compiles, then fails with ClassCastException in get().
     */
    public GalsaVexServiceProvider(Provider provider, Provider provider2) {
        this.repositoryProvider = provider;
        this.galsaVexProvider = provider2;
    }

    public static GalsaVexServiceProvider create(Provider provider, Provider provider2) {
        return new GalsaVexServiceProvider(provider, provider2);
    }

    /**
     * Returns the result of AppModule.INSTANCE.provideGalsaVexStakes, passed through
     * Preconditions.checkNotNull before the cast.
     */
    public static DoubleArrayParser provideGalsaVexService(TelroTra provider, CurrencyPredefinedStakes provider2) {
        return (DoubleArrayParser) Preconditions.checkNotNull(AppModule.INSTANCE.provideGalsaVexStakes(provider, provider2));
    }

    @Override // provider.Provider
    public DoubleArrayParser get() {
        return provideGalsaVexService((TelroTra) this.repositoryProvider.get(), (CurrencyPredefinedStakes) this.galsaVexProvider.get());
    }
}
