package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class GetBetSlipUseCaseFactory(
    private val betSlipRepository: Provider<BettingSlipRepository>
) : Factory<GetBetSlipUseCase> {
    /**
     * Builds a new GetBetSlipUseCase on every call. The repository is read from the Provider at
     * that moment, not when the factory is made.
     */
    override fun get(): GetBetSlipUseCase {
        return newInstance(
            betSlipRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>
        ): GetBetSlipUseCaseFactory {
            return GetBetSlipUseCaseFactory(
                betSlipRepository
            )
        }

        fun newInstance(betSlipRepository: BettingSlipRepository): GetBetSlipUseCase {
            return GetBetSlipUseCase(
                betSlipRepository
            )
        }
    }
}
