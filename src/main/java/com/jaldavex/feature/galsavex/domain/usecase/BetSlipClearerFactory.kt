package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Both dependencies are read on every get(), so each new BetSlipClearer receives whatever the
 * two Provider values return at that moment.
 */
class BetSlipClearerFactory(
    private val betSlipRepository: Provider<BettingSlipRepository>,
    private val toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>
) : Factory<BetSlipClearer> {

    override fun get(): BetSlipClearer = newInstance(
        betSlipRepository = betSlipRepository.get(),
        toggleSelectionAnalytics = toggleSelectionAnalytics.get()
    )

    companion object {

        // Only wraps the given Provider values; nothing is read until get() runs.
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>,
            toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>
        ): BetSlipClearerFactory =
            BetSlipClearerFactory(
                betSlipRepository = betSlipRepository,
                toggleSelectionAnalytics = toggleSelectionAnalytics
            )

        // Takes resolved dependencies, bypassing the Provider wrappers.
        fun newInstance(
            betSlipRepository: BettingSlipRepository,
            toggleSelectionAnalytics: ToggleSelectionAnalytics
        ): BetSlipClearer =
            BetSlipClearer(
                betSlipRepository = betSlipRepository,
                toggleSelectionAnalytics = toggleSelectionAnalytics
            )
    }
}
