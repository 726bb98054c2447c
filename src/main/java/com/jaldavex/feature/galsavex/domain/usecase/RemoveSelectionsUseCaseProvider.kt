/*
 * Dagger factory for RemoveSelectionsUseCase. It defers resolving the repository and analytics
 * providers until get(), then delegates construction to the companion builder.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Holds the two providers, not their values.
 */
class RemoveSelectionsUseCaseProvider(
    private val betSlipRepositoryProvider: Provider<BettingSlipRepository>,
    private val toggleSelectionAnalyticsProvider: Provider<ToggleSelectionAnalytics>,
) : Factory<RemoveSelectionsUseCase> {
    /**
     * Resolves both providers and builds a fresh use case each time it is called.
     */
    override fun get() = createUseCase(
        betSlipRepository = betSlipRepositoryProvider.get(),
        toggleSelectionAnalytics = toggleSelectionAnalyticsProvider.get(),
    )

    companion object {
        // Static creation point for Java callers that stores the providers without calling them.
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>,
            toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>,
        ) = RemoveSelectionsUseCaseProvider(betSlipRepository, toggleSelectionAnalytics)

        // Builds the use case from already-resolved dependencies without going through any
        // provider.
        fun createUseCase(
            betSlipRepository: BettingSlipRepository,
            toggleSelectionAnalytics: ToggleSelectionAnalytics,
        ) = RemoveSelectionsUseCase(
            betSlipRepository,
            toggleSelectionAnalytics,
        )
    }
}
