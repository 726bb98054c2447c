/*
 * Dagger factory for RemoveEventSelectionsUseCase that turns a repository provider and an
 * analytics provider into a use case when get() runs.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Keeps the providers unresolved until get() is called.
 */
class RemoveEventSelectionsUseCaseProvider(
    private val betSlipRepositoryProvider: Provider<BettingSlipRepository>,
    private val toggleSelectionAnalyticsProvider: Provider<ToggleSelectionAnalytics>,
) : Factory<RemoveEventSelectionsUseCase> {
    /**
     * Resolves both providers and builds a new use case on every call.
     */
    override fun get() = createUseCase(
        betSlipRepository = betSlipRepositoryProvider.get(),
        toggleSelectionAnalytics = toggleSelectionAnalyticsProvider.get(),
    )

    companion object {
        // Static entry point for Java callers that wraps the two providers in a factory without
        // resolving them.
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>,
            toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>,
        ) = RemoveEventSelectionsUseCaseProvider(betSlipRepository, toggleSelectionAnalytics)

        // Builds the use case from already-resolved dependencies.
        fun createUseCase(
            betSlipRepository: BettingSlipRepository,
            toggleSelectionAnalytics: ToggleSelectionAnalytics,
        ) = RemoveEventSelectionsUseCase(betSlipRepository, toggleSelectionAnalytics)
    }
}
