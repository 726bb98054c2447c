package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

class RemoveEventSelectionsUseCaseProvider(
    private val galsaVexRepositoryProvider: a_2<BettingSlipRepository>,
    private val toggleSelectionAnalyticsProvider: a_2<ToggleSelectionAnalytics>,
) : c_2<RemoveEventSelectionsUseCase> {
    /**
     * Nothing is cached: dependencies are resolved per call, so two get() calls give two separate
     * use case instances.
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
        ) = RemoveEventSelectionsUseCaseProvider(galsaVexRepository, toggleSelectionAnalytics)

        // Builds the use case from concrete instances; get() delegates here, so both paths
        // construct it identically.
        fun createUseCase(
            galsaVexRepository: BettingSlipRepository,
            toggleSelectionAnalytics: ToggleSelectionAnalytics,
        ) = RemoveEventSelectionsUseCase(galsaVexRepository, toggleSelectionAnalytics)
    }
}
