/*
 * Builds SuggestedStakesProvider instances for Dagger, pulling the repository and stake parser
 * from their providers each time one is requested.
 */
package com.jaldavex.galsavex.core.ui.widget.keyboard

import dagger.internal.Factory
import javax.inject.Provider
import app.bet.model.DoubleArrayParser
import suggestedstakes.SuggestedStakesRepository

class SuggestedStakesProviderFactory(
    private val suggestedStakesRepository: Provider<SuggestedStakesRepository>,
    private val sportPredefinedStakes: Provider<DoubleArrayParser>
) : Factory<SuggestedStakesProvider> {

    /**
     * Calls get() on both providers on every request, so each call returns a new
     * SuggestedStakesProvider.
     */
    override fun get() =
        newInstance(
            suggestedStakesRepository.get(),
            sportPredefinedStakes.get()
        )

    companion object {
        @JvmStatic
        fun create(
            suggestedStakesRepository: Provider<SuggestedStakesRepository>,
            sportPredefinedStakes: Provider<DoubleArrayParser>
        ) =
            SuggestedStakesProviderFactory(suggestedStakesRepository, sportPredefinedStakes)

        // Builds the provider directly from already resolved dependencies, with no Provider
        // lookup.
        fun newInstance(
            suggestedStakesRepository: SuggestedStakesRepository,
            sportPredefinedStakes: DoubleArrayParser
        ) =
            SuggestedStakesProvider(suggestedStakesRepository, sportPredefinedStakes)
    }
}
