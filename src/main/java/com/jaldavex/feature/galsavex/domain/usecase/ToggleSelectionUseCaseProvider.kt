package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

class ToggleSelectionUseCaseProvider(
    private val galsaVexRepositoryProvider: Provider<BettingSlipRepository>,
    private val toggleSelectionAnalyticsProvider: Provider<ToggleSelectionAnalytics>,
) : Factory<GalsaVexSelectionsUpdater> {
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
            galsaVexRepository: Provider<BettingSlipRepository>,
            toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>,
        ) = ToggleSelectionUseCaseProvider(galsaVexRepository, toggleSelectionAnalytics)

        // Builds the updater straight from concrete instances; get() goes through here, so both
        // paths construct it the same way.
        fun createUseCase(
            galsaVexRepository: BettingSlipRepository,
            toggleSelectionAnalytics: ToggleSelectionAnalytics,
        ) = GalsaVexSelectionsUpdater(galsaVexRepository, toggleSelectionAnalytics)
    }
}
