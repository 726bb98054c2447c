/*
 * Supplies SuggestedBetConverter instances for injection. The held provider stays unresolved until
 * get runs, and its value then goes through createConverter to the constructor.
 */
package com.jaldavex.feature.galsavex.ui.single

import oddsbutton.BoostedOddsButtonViewStateConverter
import dagger.internal.Factory
import javax.inject.Provider

// Dagger factory that builds a SuggestedBetConverter from its provider.
public class SuggestedBetConverterProvider(
    private val boostedOddsButtonViewStateConverter: @JvmSuppressWildcards Provider<BoostedOddsButtonViewStateConverter>,
) : Factory<SuggestedBetConverter> {
    /**
     * Resolves the provider on every call and builds a new converter each time; whether the inner
     * boosted-odds converter is shared depends on its binding.
     */
    override fun get(): SuggestedBetConverter {
        return createConverter(
            boostedOddsButtonViewStateConverter.get(),
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            boostedOddsButtonViewStateConverter: @JvmSuppressWildcards Provider<BoostedOddsButtonViewStateConverter>,
        ): SuggestedBetConverterProvider = SuggestedBetConverterProvider(boostedOddsButtonViewStateConverter)

        /**
         * Builds a converter from an already resolved dependency, bypassing the provider.
         */
        public fun createConverter(
            boostedOddsButtonViewStateConverter: BoostedOddsButtonViewStateConverter,
        ): SuggestedBetConverter = SuggestedBetConverter(boostedOddsButtonViewStateConverter)
    }
}
