/*
 * Lets the dependency graph build BetSlipFlagUpdater from a Provider. create stores the Provider,
 * get() resolves it and hands the repository to newInstance, and newInstance calls the
 * constructor.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Each get() reads the repository anew and returns a new BetSlipFlagUpdater; the factory keeps
 * no instance.
 */
class BetSlipFlagUpdaterFactory(
    private val betSlipRepository: Provider<BettingSlipRepository>
) : Factory<BetSlipFlagUpdater> {

    override fun get(): BetSlipFlagUpdater = newInstance(
        betSlipRepository = betSlipRepository.get()
    )

    companion object {

        // JvmStatic lets Java code call create directly on the class.
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>
        ): BetSlipFlagUpdaterFactory =
            BetSlipFlagUpdaterFactory(
                betSlipRepository = betSlipRepository
            )

        // Usable without a Provider when the repository is already resolved.
        fun newInstance(
            betSlipRepository: BettingSlipRepository
        ): BetSlipFlagUpdater =
            BetSlipFlagUpdater(
                betSlipRepository = betSlipRepository
            )
    }
}
