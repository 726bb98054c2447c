package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class ObserveGalsaVexUseCaseFactory(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<ObserveGalsaVexUseCase2> {
    /**
     * Builds a new ObserveGalsaVexUseCase2 on every call, reading the repository from the Provider
     * at that moment.
     */
    override fun get(): ObserveGalsaVexUseCase2 {
        return newInstance(
            galsaVexRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): ObserveGalsaVexUseCaseFactory {
            return ObserveGalsaVexUseCaseFactory(galsaVexRepository)
        }

        fun newInstance(
            galsaVexRepository: BettingSlipRepository
        ): ObserveGalsaVexUseCase2 {
            return ObserveGalsaVexUseCase2(galsaVexRepository)
        }
    }
}
