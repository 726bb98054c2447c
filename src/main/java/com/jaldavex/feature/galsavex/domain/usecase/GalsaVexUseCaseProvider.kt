package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class GalsaVexUseCaseProvider(
    private val galsaVexRepositoryProvider: Provider<BettingSlipRepository>,
) : Factory<GalsaVexCoinAnimator> {
    /**
     * Each call builds a new GalsaVexCoinAnimator around the repository the given provider
     * returns at that moment.
     */
    override fun get() = createUseCase(galsaVexRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(galsaVexRepository: Provider<BettingSlipRepository>) = GalsaVexUseCaseProvider(galsaVexRepository)

        fun createUseCase(galsaVexRepository: BettingSlipRepository) = GalsaVexCoinAnimator(galsaVexRepository)
    }
}
