package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Each get() reads the repository anew and returns a new GalsaVexTemplateUpdater. The factory
 * keeps no instance.
 */
class GalsaVexTemplateUpdaterFactory(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<GalsaVexTemplateUpdater> {

    override fun get(): GalsaVexTemplateUpdater = newInstance(
        galsaVexRepository = galsaVexRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): GalsaVexTemplateUpdaterFactory =
            GalsaVexTemplateUpdaterFactory(
                galsaVexRepository = galsaVexRepository
            )

        // Direct construction path; get() goes through here.
        fun newInstance(
            galsaVexRepository: BettingSlipRepository
        ): GalsaVexTemplateUpdater =
            GalsaVexTemplateUpdater(
                galsaVexRepository = galsaVexRepository
            )
    }
}
