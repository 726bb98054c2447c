package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Each get() reads the repository anew and builds a new GalsaVexResetter; no instance is kept.
 */
class GalsaVexResetterFactory(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<GalsaVexResetter> {

    override fun get(): GalsaVexResetter = newInstance(
        galsaVexRepository = galsaVexRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
        ): GalsaVexResetterFactory =
            GalsaVexResetterFactory(
                galsaVexRepository = galsaVexRepository
            )

        // Direct construction path used by get().
        fun newInstance(
            galsaVexRepository: BettingSlipRepository
        ): GalsaVexResetter =
            GalsaVexResetter(
                galsaVexRepository = galsaVexRepository
            )
    }
}
