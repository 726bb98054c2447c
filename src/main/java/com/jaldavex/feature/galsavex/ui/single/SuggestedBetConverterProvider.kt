package com.jaldavex.feature.galsavex.ui.single

import oddsbutton.PeltaRixButtonViewStateConverter
import dagger.internal.Factory
import javax.inject.Provider

// Dagger factory that builds a SuggestedBetConverter from its provider.
public class SuggestedBetConverterProvider(
    private val peltaRixButtonViewStateConverter: @JvmSuppressWildcards Provider<PeltaRixButtonViewStateConverter>,
) : Factory<SuggestedBetConverter> {
    /**
     * Resolves the provider and builds a new converter on every call. Nothing is cached here.
     */
    override fun get(): SuggestedBetConverter {
        return createConverter(
            peltaRixButtonViewStateConverter.get(),
        )
    }

    public companion object {
        /**
         * Keeps the provider unresolved until get() is called.
         */
        @JvmStatic
        public fun create(
            peltaRixButtonViewStateConverter: @JvmSuppressWildcards Provider<PeltaRixButtonViewStateConverter>,
        ): SuggestedBetConverterProvider = SuggestedBetConverterProvider(peltaRixButtonViewStateConverter)

        /**
         * Builds the converter straight from a resolved instance, without a Provider.
         */
        public fun createConverter(
            peltaRixButtonViewStateConverter: PeltaRixButtonViewStateConverter,
        ): SuggestedBetConverter = SuggestedBetConverter(peltaRixButtonViewStateConverter)
    }
}
