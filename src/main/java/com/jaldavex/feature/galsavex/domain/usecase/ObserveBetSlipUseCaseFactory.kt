/*
 * Builds ObserveBetSlipUseCase2 for Dagger. create() only stores the repository Provider, get()
 * resolves it and hands the result to newInstance(), and newInstance() calls the constructor. No
 * instance is cached, so the Provider decides whether callers share a repository.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class ObserveBetSlipUseCaseFactory(
    private val betSlipRepository: Provider<BettingSlipRepository>
) : Factory<ObserveBetSlipUseCase2> {
    /**
     * Builds a new ObserveBetSlipUseCase2 on every call, reading the repository from the Provider
     * at that moment.
     */
    override fun get(): ObserveBetSlipUseCase2 {
        return newInstance(
            betSlipRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>
        ): ObserveBetSlipUseCaseFactory {
            return ObserveBetSlipUseCaseFactory(betSlipRepository)
        }

        /**
         * Lets a caller that already holds a repository build the use case without going through a
         * Provider.
         */
        fun newInstance(
            betSlipRepository: BettingSlipRepository
        ): ObserveBetSlipUseCase2 {
            return ObserveBetSlipUseCase2(betSlipRepository)
        }
    }
}
