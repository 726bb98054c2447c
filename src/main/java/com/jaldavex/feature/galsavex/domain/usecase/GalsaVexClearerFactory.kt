package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

/**
 * Both dependencies are read on every get(), so each new GalsaVexClearer receives whatever the
 * two a_2 values return at that moment.
 */
class GalsaVexClearerFactory(
    private val galsaVexRepository: a_2<BettingSlipRepository>,
    private val toggleSelectionAnalytics: a_2<ToggleSelectionAnalytics>
) : c_2<GalsaVexClearer> {

    override fun get(): GalsaVexClearer = newInstance(
        galsaVexRepository = galsaVexRepository.get(),
        toggleSelectionAnalytics = toggleSelectionAnalytics.get()
    )

    companion object {

        // Only wraps the given a_2 values; nothing is read until get() runs.
        @JvmStatic
        fun create(
            galsaVexRepository: a_2<BettingSlipRepository>,
            toggleSelectionAnalytics: a_2<ToggleSelectionAnalytics>
        ): GalsaVexClearerFactory =
            GalsaVexClearerFactory(
                galsaVexRepository = galsaVexRepository,
                toggleSelectionAnalytics = toggleSelectionAnalytics
            )

        // Takes resolved dependencies, bypassing the a_2 wrappers.
        fun newInstance(
            galsaVexRepository: BettingSlipRepository,
            toggleSelectionAnalytics: ToggleSelectionAnalytics
        ): GalsaVexClearer =
            GalsaVexClearer(
                galsaVexRepository = galsaVexRepository,
                toggleSelectionAnalytics = toggleSelectionAnalytics
            )
    }
}
