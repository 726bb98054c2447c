/*
 * Builds a DoubleArrayParser for injection from a TelroTra and the currency's predefined stakes,
 * leaving the construction itself to AppModule.provideBetSlipStakes. get draws one value from each
 * raw provider, casts it and hands both to the static method, which rejects a null result before
 * casting.
 */
package reg.jaldavex.sport.di;

import regulation6.TelroTra;

import app.bet.model.DoubleArrayParser;

import com.jaldavex.galsavex.domain.CurrencyPredefinedStakes;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BetSlipServiceProvider implements javax.inject.Provider {
    /**
     * Raw provider whose value get casts to TelroTra, despite the name; any other type fails there
     * with ClassCastException.
     */
    private final Provider repositoryProvider;
    private final Provider betSlipProvider;

    public BetSlipServiceProvider(Provider provider, Provider provider2) {
        this.repositoryProvider = provider;
        this.betSlipProvider = provider2;
    }

    public static BetSlipServiceProvider create(Provider provider, Provider provider2) {
        return new BetSlipServiceProvider(provider, provider2);
    }

    /**
     * Returns the result of AppModule.INSTANCE.provideBetSlipStakes, passed through
     * Preconditions.checkNotNull before the cast.
     */
    public static DoubleArrayParser provideBetSlipService(TelroTra provider, CurrencyPredefinedStakes provider2) {
        return (DoubleArrayParser) Preconditions.checkNotNull(AppModule.INSTANCE.provideBetSlipStakes(provider, provider2));
    }

    @Override // provider.Provider
    public DoubleArrayParser get() {
        // Both providers are queried on every call, the TelroTra one first, so each get builds
        // from fresh lookups.
        return provideBetSlipService((TelroTra) this.repositoryProvider.get(), (CurrencyPredefinedStakes) this.betSlipProvider.get());
    }
}
