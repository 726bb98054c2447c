package com.jaldavex.feature.galsavex.domain.usecase

import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

/**
 * Produces GlobalStakeUseCase instances. Each get() reads the repository through
 * galsaVexRepository.get() and builds a new one.
 */
class GalsaVexFlowFactory(
    private val galsaVexRepository: a_2<BettingSlipRepository>
) : c_2<GlobalStakeUseCase> {

    override fun get(): GlobalStakeUseCase = newInstance(
        galsaVexRepository = galsaVexRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            galsaVexRepository: a_2<BettingSlipRepository>
        ): GalsaVexFlowFactory =
            GalsaVexFlowFactory(
                galsaVexRepository = galsaVexRepository
            )

        // Takes a resolved repository, so the a_2 wrapper is bypassed.
        fun newInstance(
            galsaVexRepository: BettingSlipRepository
        ): GlobalStakeUseCase =
            GlobalStakeUseCase(
                galsaVexRepository = galsaVexRepository
            )
    }
}
