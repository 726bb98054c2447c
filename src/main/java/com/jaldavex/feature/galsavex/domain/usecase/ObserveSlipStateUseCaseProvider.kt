/*
 * Dagger Factory whose get() builds a new UpdateSelectionUseCase on each call from the repository
 * pulled out of an untyped Provider.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import ed.BetSlipRepository
import dagger.internal.Factory

class ObserveSlipStateUseCaseProvider(
    private val betSlipRepository: javax.inject.Provider<*>
) : Factory<UpdateSelectionUseCase> {
    /**
     * Casts the provider's value to BetSlipRepository, throwing ClassCastException on any other
     * type, and passes it in as the repository argument.
     */
    override fun get(): UpdateSelectionUseCase {
        return createUseCase(
            betSlipRepository = this.betSlipRepository.get() as BetSlipRepository
        )
    }

    companion object {
        @JvmStatic
        fun create(betSlipRepository: javax.inject.Provider<*>): ObserveSlipStateUseCaseProvider {
            return ObserveSlipStateUseCaseProvider(
                betSlipRepository = betSlipRepository
            )
        }

        fun createUseCase(betSlipRepository: BetSlipRepository): UpdateSelectionUseCase {
            return UpdateSelectionUseCase(
                repository = betSlipRepository
            )
        }
    }
}
