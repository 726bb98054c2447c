/*
 * Builds ToggleSelectionsUseCase for dependency injection, either from three Providers through
 * get() or from resolved dependencies through newInstance. Both paths route into one constructor
 * call.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Holds only Provider wrappers, so no dependency is read until get() runs.
 */
class ToggleSelectionsUseCaseFactory(
    private val betSlipRepository: Provider<BettingSlipRepository>,
    private val checkUserCanToggleSelectionUseCase: Provider<BetSlipLimitChecker>,
    private val toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>
) : Factory<ToggleSelectionsUseCase> {
    /**
     * Each call resolves the three providers and builds a new ToggleSelectionsUseCase.
     */
    override fun get(): ToggleSelectionsUseCase {
        return newInstance(
            betSlipRepository.get(),
            checkUserCanToggleSelectionUseCase.get(),
            toggleSelectionAnalytics.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            betSlipRepository: Provider<BettingSlipRepository>,
            checkUserCanToggleSelectionUseCase: Provider<BetSlipLimitChecker>,
            toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>
        ): ToggleSelectionsUseCaseFactory {
            return ToggleSelectionsUseCaseFactory(betSlipRepository, checkUserCanToggleSelectionUseCase, toggleSelectionAnalytics)
        }

        /**
         * This bypasses the Providers entirely, so callers holding concrete dependencies can
         * construct the use case directly.
         */
        fun newInstance(
            betSlipRepository: BettingSlipRepository,
            checkUserCanToggleSelectionUseCase: BetSlipLimitChecker,
            toggleSelectionAnalytics: ToggleSelectionAnalytics
        ): ToggleSelectionsUseCase {
            return ToggleSelectionsUseCase(betSlipRepository, checkUserCanToggleSelectionUseCase, toggleSelectionAnalytics)
        }
    }
}
