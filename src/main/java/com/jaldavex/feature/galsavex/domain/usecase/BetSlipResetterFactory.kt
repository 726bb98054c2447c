/*
 * Lets the dependency graph build BetSlipResetter from a Provider. create stores the Provider,
 * get() resolves it and hands the repository to newInstance, and newInstance calls the
 * constructor.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Each get() reads the repository anew and builds a new BetSlipResetter; no instance is kept.
 */
class BetSlipResetterFactory(
    private val betSlipRepository: Provider<BettingSlipRepository>
) : Factory<BetSlipResetter> {

    override fun get(): BetSlipResetter = newInstance(
        betSlipRepository = betSlipRepository.get()
    )

    companion object {

        // JvmStatic lets Java code call create directly on the class.
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>
        ): BetSlipResetterFactory =
            BetSlipResetterFactory(
                betSlipRepository = betSlipRepository
            )

        // Usable without a Provider when the repository is already resolved.
        fun newInstance(
            betSlipRepository: BettingSlipRepository
        ): BetSlipResetter =
            BetSlipResetter(
                betSlipRepository = betSlipRepository
            )
    }
}
