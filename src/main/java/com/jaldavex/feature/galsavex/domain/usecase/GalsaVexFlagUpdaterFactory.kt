package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Each get() reads the repository anew and returns a new GalsaVexFlagUpdater; the factory keeps
 * no instance.
 */
class GalsaVexFlagUpdaterFactory(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<GalsaVexFlagUpdater> {

    override fun get(): GalsaVexFlagUpdater = newInstance(
        galsaVexRepository = galsaVexRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): GalsaVexFlagUpdaterFactory =
            GalsaVexFlagUpdaterFactory(
                galsaVexRepository = galsaVexRepository
            )

        // Direct construction path used by get().
        fun newInstance(
            galsaVexRepository: BettingSlipRepository
        ): GalsaVexFlagUpdater =
            GalsaVexFlagUpdater(
                galsaVexRepository = galsaVexRepository
            )
    }
}
