package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

class RemoveSelectionsUseCaseProvider(
    private val galsaVexRepositoryProvider: a_2<BettingSlipRepository>,
    private val toggleSelectionAnalyticsProvider: a_2<ToggleSelectionAnalytics>,
) : c_2<RemoveSelectionsUseCase> {
    /**
     * Resolves both dependencies on every call, so each get() returns a new
     * RemoveSelectionsUseCase.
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
        ) = RemoveSelectionsUseCaseProvider(galsaVexRepository, toggleSelectionAnalytics)

        // Builds from concrete instances; get() delegates here, so provider-based and direct
        // creation produce the same object.
        fun createUseCase(
            galsaVexRepository: BettingSlipRepository,
            toggleSelectionAnalytics: ToggleSelectionAnalytics,
        ) = RemoveSelectionsUseCase(
            galsaVexRepository,
            toggleSelectionAnalytics,
        )
    }
}
