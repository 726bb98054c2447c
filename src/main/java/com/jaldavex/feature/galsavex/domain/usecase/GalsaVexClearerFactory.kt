package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Both dependencies are read on every get(), so each new GalsaVexClearer receives whatever the
 * two Provider values return at that moment.
 */
class GalsaVexClearerFactory(
    private val galsaVexRepository: Provider<BettingSlipRepository>,
    private val toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>
) : Factory<GalsaVexClearer> {

    override fun get(): GalsaVexClearer = newInstance(
        galsaVexRepository = galsaVexRepository.get(),
        toggleSelectionAnalytics = toggleSelectionAnalytics.get()
    )

    companion object {

        // Only wraps the given Provider values; nothing is read until get() runs.
        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>,
            toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>
        ): GalsaVexClearerFactory =
            GalsaVexClearerFactory(
                galsaVexRepository = galsaVexRepository,
                toggleSelectionAnalytics = toggleSelectionAnalytics
            )

        // Takes resolved dependencies, bypassing the Provider wrappers.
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
