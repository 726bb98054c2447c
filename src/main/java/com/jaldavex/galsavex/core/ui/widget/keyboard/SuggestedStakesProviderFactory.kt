package com.jaldavex.galsavex.core.ui.widget.keyboard

import n80.c_2
import n90.a_2
import app.bet.model.DoubleArrayParser
import suggestedstakes.SuggestedStakesRepository

class SuggestedStakesProviderFactory(
    private val suggestedStakesRepository: a_2<SuggestedStakesRepository>,
    private val sportPredefinedStakes: a_2<DoubleArrayParser>
) : c_2<SuggestedStakesProvider> {

    /**
     * Each call builds a new provider from dependencies fetched at that moment; nothing is cached.
     */
    override fun get() =
        newInstance(
            suggestedStakesRepository.get(),
            sportPredefinedStakes.get()
        )

    companion object {
        @JvmStatic
        fun create(
            suggestedStakesRepository: a_2<SuggestedStakesRepository>,
            sportPredefinedStakes: a_2<DoubleArrayParser>
        ) =
            SuggestedStakesProviderFactory(suggestedStakesRepository, sportPredefinedStakes)

        // Builds from ready dependencies, skipping the wrapped lookups used by get().
        fun newInstance(
            suggestedStakesRepository: SuggestedStakesRepository,
            sportPredefinedStakes: DoubleArrayParser
        ) =
            SuggestedStakesProvider(suggestedStakesRepository, sportPredefinedStakes)
    }
}
