package com.jaldavex.feature.galsavex.domain.usecase

import ed.BetSlipRepository
import dagger.internal.Factory

/**
 * Supplies an ObserveSelectionsUseCase and builds a new one on every get(). The source result is
 * cast to BetSlipRepository, and any other type throws ClassCastException.
 */
class ObserveBetSlipUseCaseProvider(
    private val betSlipRepository: javax.inject.Provider<*>
) : Factory<ObserveSelectionsUseCase> {
    override fun get(): ObserveSelectionsUseCase {
        return createUseCase(
            betSlipRepository = this.betSlipRepository.get() as BetSlipRepository
        )
    }

    companion object {
        @JvmStatic
        fun create(betSlipRepository: javax.inject.Provider<*>): ObserveBetSlipUseCaseProvider {
            return ObserveBetSlipUseCaseProvider(
                betSlipRepository = betSlipRepository
            )
        }

        fun createUseCase(betSlipRepository: BetSlipRepository): ObserveSelectionsUseCase {
            return ObserveSelectionsUseCase(
                repository = betSlipRepository
            )
        }
    }
}
