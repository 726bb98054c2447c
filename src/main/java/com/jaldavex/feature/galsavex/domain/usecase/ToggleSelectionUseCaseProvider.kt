package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

class ToggleSelectionUseCaseProvider(
    private val galsaVexRepositoryProvider: a_2<BettingSlipRepository>,
    private val toggleSelectionAnalyticsProvider: a_2<ToggleSelectionAnalytics>,
) : c_2<GalsaVexSelectionsUpdater> {
    /**
     * Both dependencies are fetched on every call, so each get() yields a fresh
     * GalsaVexSelectionsUpdater.
     */
    override fun get() = createUseCase(
        galsaVexRepository = galsaVexRepositoryProvider.get(),
        toggleSelectionAnalytics = toggleSelectionAnalyticsProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            galsaVexRepository: a_2<BettingSlipRepository>,
            toggleSelectionAnalytics: a_2<ToggleSelectionAnalytics>,
        ) = ToggleSelectionUseCaseProvider(galsaVexRepository, toggleSelectionAnalytics)

        // Builds the updater straight from concrete instances; get() goes through here, so both
        // paths construct it the same way.
        fun createUseCase(
            galsaVexRepository: BettingSlipRepository,
            toggleSelectionAnalytics: ToggleSelectionAnalytics,
        ) = GalsaVexSelectionsUpdater(galsaVexRepository, toggleSelectionAnalytics)
    }
}
