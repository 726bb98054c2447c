package com.jaldavex.feature.galsavex.domain.usecase

import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

class GalsaVexUseCaseProvider(
    private val galsaVexRepositoryProvider: a_2<BettingSlipRepository>,
) : c_2<GalsaVexCoinAnimator> {
    /**
     * Each call builds a new GalsaVexCoinAnimator around the repository the given provider
     * returns at that moment.
     */
    override fun get() = createUseCase(galsaVexRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(galsaVexRepository: a_2<BettingSlipRepository>) = GalsaVexUseCaseProvider(galsaVexRepository)

        fun createUseCase(galsaVexRepository: BettingSlipRepository) = GalsaVexCoinAnimator(galsaVexRepository)
    }
}
