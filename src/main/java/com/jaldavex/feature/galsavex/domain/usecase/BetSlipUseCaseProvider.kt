package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class BetSlipUseCaseProvider(
    private val betSlipRepositoryProvider: Provider<BettingSlipRepository>,
) : Factory<BetSlipCoinAnimator> {
    /**
     * Each call builds a new BetSlipCoinAnimator around the repository the given provider
     * returns at that moment.
     */
    override fun get() = createUseCase(betSlipRepositoryProvider.get())

    companion object {
        @JvmStatic
        fun create(betSlipRepository: Provider<BettingSlipRepository>) = BetSlipUseCaseProvider(betSlipRepository)

        fun createUseCase(betSlipRepository: BettingSlipRepository) = BetSlipCoinAnimator(betSlipRepository)
    }
}
