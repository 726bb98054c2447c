package com.jaldavex.feature.galsavex.domain.usecase

import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

class GetGalsaVexUseCaseFactory(
    private val galsaVexRepository: a_2<BettingSlipRepository>
) : c_2<GetGalsaVexUseCase> {
    /**
     * Builds a new GetGalsaVexUseCase on every call. The repository is read from the a_2 at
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
            galsaVexRepository: a_2<BettingSlipRepository>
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
