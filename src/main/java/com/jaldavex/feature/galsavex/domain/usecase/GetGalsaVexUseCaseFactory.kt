package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class GetGalsaVexUseCaseFactory(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<GetGalsaVexUseCase> {
    /**
     * Builds a new GetGalsaVexUseCase on every call. The repository is read from the Provider at
     * that moment, not when the factory is made.
     */
    override fun get(): GetGalsaVexUseCase {
        return newInstance(
            galsaVexRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): GetGalsaVexUseCaseFactory {
            return GetGalsaVexUseCaseFactory(
                galsaVexRepository
            )
        }

        fun newInstance(galsaVexRepository: BettingSlipRepository): GetGalsaVexUseCase {
            return GetGalsaVexUseCase(
                galsaVexRepository
            )
        }
    }
}
