package com.jaldavex.feature.galsavex.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Each get() reads the repository anew and builds a new GalsaVexReloader; no instance is kept.
 */
class GalsaVexReloaderFactory(
    private val galsaVexRepository: Provider<BettingSlipRepository>
) : Factory<GalsaVexReloader> {

    override fun get(): GalsaVexReloader = newInstance(
        galsaVexRepository = galsaVexRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>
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
