/*
 * Dagger factory that builds a BetSlipSelectionsUpdater from the bet slip repository and the
 * toggle analytics. It resolves both providers inside get() and hands the results to the companion
 * builder.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * The factory's product type is BetSlipSelectionsUpdater, not a class named after this provider.
 */
class ToggleSelectionUseCaseProvider(
    private val betSlipRepositoryProvider: Provider<BettingSlipRepository>,
    private val toggleSelectionAnalyticsProvider: Provider<ToggleSelectionAnalytics>,
) : Factory<BetSlipSelectionsUpdater> {
    /**
     * Both dependencies are fetched on every call, so each get() yields a fresh
     * BetSlipSelectionsUpdater.
     */
    override fun get() = createUseCase(
        betSlipRepository = betSlipRepositoryProvider.get(),
        toggleSelectionAnalytics = toggleSelectionAnalyticsProvider.get(),
    )

    companion object {
        // Static entry point for Java callers that wraps the two providers in a new factory
        // without resolving them.
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>,
            toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>,
        ) = ToggleSelectionUseCaseProvider(betSlipRepository, toggleSelectionAnalytics)

        // Constructs BetSlipSelectionsUpdater directly from resolved dependencies, passing the
        // repository first and the analytics second.
        fun createUseCase(
            betSlipRepository: BettingSlipRepository,
            toggleSelectionAnalytics: ToggleSelectionAnalytics,
        ) = BetSlipSelectionsUpdater(betSlipRepository, toggleSelectionAnalytics)
    }
}
