/*
 * Dagger Factory that builds a new ObserveSelectionIdsUseCase on every get() call, pulling the
 * repository from an untyped Provider only at that moment.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import ed.BetSlipRepository
import dagger.internal.Factory

class ObserveSelectionIdsUseCaseProvider(
    private val betSlipRepository: javax.inject.Provider<*>
) : Factory<ObserveSelectionIdsUseCase> {
    /**
     * The provider's value is cast to BetSlipRepository, so a wrong type throws ClassCastException
     * here, not when the factory is created.
     */
    override fun get(): ObserveSelectionIdsUseCase {
        return createUseCase(
            betSlipRepository = this.betSlipRepository.get() as BetSlipRepository
        )
    }

    companion object {
        @JvmStatic
        fun create(betSlipRepository: javax.inject.Provider<*>): ObserveSelectionIdsUseCaseProvider {
            return ObserveSelectionIdsUseCaseProvider(
                betSlipRepository = betSlipRepository
            )
        }

        /**
         * Builds the use case straight from a repository, with no Provider involved.
         */
        fun createUseCase(betSlipRepository: BetSlipRepository): ObserveSelectionIdsUseCase {
            return ObserveSelectionIdsUseCase(
                betSlipRepository = betSlipRepository
            )
        }
    }
}
