package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Produces GlobalStakeUseCase instances. Each get() reads the repository through
 * betSlipRepository.get() and builds a new one.
 */
class BetSlipFlowFactory(
    private val betSlipRepository: Provider<BettingSlipRepository>
) : Factory<GlobalStakeUseCase> {

    override fun get(): GlobalStakeUseCase = newInstance(
        betSlipRepository = betSlipRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>
        ): BetSlipFlowFactory =
            BetSlipFlowFactory(
                betSlipRepository = betSlipRepository
            )

        // Takes a resolved repository, so the Provider wrapper is bypassed.
        fun newInstance(
            betSlipRepository: BettingSlipRepository
        ): GlobalStakeUseCase =
            GlobalStakeUseCase(
                betSlipRepository = betSlipRepository
            )
    }
}
