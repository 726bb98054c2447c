package com.jaldavex.feature.galsavex.domain.usecase

import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

class ObserveGalsaVexUseCaseFactory(
    private val galsaVexRepository: a_2<BettingSlipRepository>
) : c_2<ObserveGalsaVexUseCase2> {
    /**
     * Builds a new ObserveGalsaVexUseCase2 on every call, reading the repository from the a_2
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
            galsaVexRepository: a_2<BettingSlipRepository>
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
