package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Every get() returns a new BetSlipObserver. The factory keeps no instance, only the Provider it
 * was given.
 */
class BetSlipObserverFactory(
    private val repository: Provider<BettingSlipRepository>
) : Factory<BetSlipObserver> {

    override fun get(): BetSlipObserver = newInstance(
        repository = repository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            repository: Provider<BettingSlipRepository>
        ): BetSlipObserverFactory =
            BetSlipObserverFactory(
                repository = repository
            )

        // Builds directly from a resolved repository.
        fun newInstance(
            repository: BettingSlipRepository
        ): BetSlipObserver =
            BetSlipObserver(
                repository = repository
            )
    }
}
