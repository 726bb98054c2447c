package com.jaldavex.feature.galsavex.domain.usecase

import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

/**
 * Each get() reads the repository anew and builds a new GalsaVexReloader; no instance is kept.
 */
class GalsaVexReloaderFactory(
    private val galsaVexRepository: a_2<BettingSlipRepository>
) : c_2<GalsaVexReloader> {

    override fun get(): GalsaVexReloader = newInstance(
        galsaVexRepository = galsaVexRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            galsaVexRepository: a_2<BettingSlipRepository>
        ): GalsaVexReloaderFactory =
            GalsaVexReloaderFactory(
                galsaVexRepository = galsaVexRepository
            )

        // Direct construction path used by get().
        fun newInstance(
            galsaVexRepository: BettingSlipRepository
        ): GalsaVexReloader =
            GalsaVexReloader(
                galsaVexRepository = galsaVexRepository
            )
    }
}
