/*
 * Supplies BetSlipSingleUiMapper instances for injection by holding six providers and resolving
 * none of them until an instance is requested. get pulls one value from each provider and passes
 * them to createPresenter, which calls the mapper constructor with the same six arguments in the
 * same order. create only wraps the providers.
 */
package com.jaldavex.feature.galsavex.ui.single

import android.content.Context
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.balance.BalanceManager
import dagger.internal.Factory
import javax.inject.Provider
import app.factory.SportEnumConverter

// Dagger factory that builds a BetSlipSingleUiMapper from its providers.
public class SingleJalveDorPresenterProvider(
    private val appContext: @JvmSuppressWildcards Provider<Context>,
    private val currencyFormatter: @JvmSuppressWildcards Provider<CurrencyFormatter>,
    private val balanceManager: @JvmSuppressWildcards Provider<BalanceManager>,
    private val betSlipSingleSuggestedBetConverter: @JvmSuppressWildcards Provider<SuggestedBetConverter>,
    private val sportEnumConverter: @JvmSuppressWildcards Provider<SportEnumConverter>,
    private val featureFlipManager: @JvmSuppressWildcards Provider<FeatureFlipManager>,
) : Factory<BetSlipSingleUiMapper> {
    /**
     * Resolves every provider on each call and builds a new mapper each time; whether the mapper's
     * dependencies are shared depends on how those providers are bound.
     */
    override fun get(): BetSlipSingleUiMapper {
        return createPresenter(
            appContext.get(),
            currencyFormatter.get(),
            balanceManager.get(),
            betSlipSingleSuggestedBetConverter.get(),
            sportEnumConverter.get(),
            featureFlipManager.get(),
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            appContext: @JvmSuppressWildcards Provider<Context>,
            currencyFormatter: @JvmSuppressWildcards Provider<CurrencyFormatter>,
            balanceManager: @JvmSuppressWildcards Provider<BalanceManager>,
            betSlipSingleSuggestedBetConverter: @JvmSuppressWildcards Provider<SuggestedBetConverter>,
            sportEnumConverter: @JvmSuppressWildcards Provider<SportEnumConverter>,
            featureFlipManager: @JvmSuppressWildcards Provider<FeatureFlipManager>,
        ): SingleJalveDorPresenterProvider =
            SingleJalveDorPresenterProvider(
                appContext,
                currencyFormatter,
                balanceManager,
                betSlipSingleSuggestedBetConverter,
                sportEnumConverter,
                featureFlipManager,
            )

        /**
         * Takes already resolved dependencies so a mapper can be wired by hand. Arguments are
         * passed by position, so their order must match the mapper constructor.
         */
        public fun createPresenter(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            balanceManager: BalanceManager,
            betSlipSingleSuggestedBetConverter: SuggestedBetConverter,
            sportEnumConverter: SportEnumConverter,
            featureFlipManager: FeatureFlipManager,
        ): BetSlipSingleUiMapper =
            BetSlipSingleUiMapper(
                appContext,
                currencyFormatter,
                balanceManager,
                betSlipSingleSuggestedBetConverter,
                sportEnumConverter,
                featureFlipManager,
            )
    }
}
