/*
 * Lets the dependency graph build BetSlipReloader from a Provider. create stores the Provider,
 * get() resolves it and hands the repository to newInstance, and newInstance calls the
 * constructor.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Each get() reads the repository anew and builds a new BetSlipReloader; no instance is kept.
 */
class BetSlipReloaderFactory(
    private val betSlipRepository: Provider<BettingSlipRepository>
) : Factory<BetSlipReloader> {

    override fun get(): BetSlipReloader = newInstance(
        betSlipRepository = betSlipRepository.get()
    )

    companion object {

        // JvmStatic lets Java code call create directly on the class.
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>
        ): BetSlipReloaderFactory =
            BetSlipReloaderFactory(
                betSlipRepository = betSlipRepository
            )

        // Usable without a Provider when the repository is already resolved.
        fun newInstance(
            betSlipRepository: BettingSlipRepository
        ): BetSlipReloader =
            BetSlipReloader(
                betSlipRepository = betSlipRepository
            )
    }
}
