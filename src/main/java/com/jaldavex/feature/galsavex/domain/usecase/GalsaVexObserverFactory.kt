package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Every get() returns a new GalsaVexObserver. The factory keeps no instance, only the Provider it
 * was given.
 */
class GalsaVexObserverFactory(
    private val repository: Provider<BettingSlipRepository>
) : Factory<GalsaVexObserver> {

    override fun get(): GalsaVexObserver = newInstance(
        repository = repository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            repository: Provider<BettingSlipRepository>
        ): GalsaVexObserverFactory =
            GalsaVexObserverFactory(
                repository = repository
            )

        // Builds directly from a resolved repository.
        fun newInstance(
            repository: BettingSlipRepository
        ): GalsaVexObserver =
            GalsaVexObserver(
                repository = repository
            )
    }
}
