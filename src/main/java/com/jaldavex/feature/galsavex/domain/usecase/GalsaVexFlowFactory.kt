package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Produces GlobalStakeUseCase instances. Each get() reads the repository through
 * galsaVexRepository.get() and builds a new one.
 */
class GalsaVexFlowFactory(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<GlobalStakeUseCase> {

    override fun get(): GlobalStakeUseCase = newInstance(
        galsaVexRepository = galsaVexRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): GalsaVexFlowFactory =
            GalsaVexFlowFactory(
                galsaVexRepository = galsaVexRepository
            )

        // Takes a resolved repository, so the Provider wrapper is bypassed.
        fun newInstance(
            galsaVexRepository: BettingSlipRepository
        ): GlobalStakeUseCase =
            GlobalStakeUseCase(
                galsaVexRepository = galsaVexRepository
            )
    }
}
