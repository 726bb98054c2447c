package com.jaldavex.feature.galsavex.domain.usecase

import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

/**
 * Every get() returns a new GalsaVexObserver. The factory keeps no instance, only the a_2 it
 * was given.
 */
class GalsaVexObserverFactory(
    private val repository: a_2<BettingSlipRepository>
) : c_2<GalsaVexObserver> {

    override fun get(): GalsaVexObserver = newInstance(
        repository = repository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            repository: a_2<BettingSlipRepository>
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
