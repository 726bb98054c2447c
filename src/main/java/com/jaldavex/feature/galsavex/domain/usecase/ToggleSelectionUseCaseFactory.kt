/*
 * Builds ToggleSelectionUseCase for dependency injection, either lazily from three Providers
 * through get() or directly from resolved dependencies through newInstance. Both paths share one
 * constructor call.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Holds only Provider wrappers, so no dependency is read until get() runs.
 */
class ToggleSelectionUseCaseFactory(
    private val betSlipRepository: Provider<BettingSlipRepository>,
    private val checkUserCanToggleSelectionUseCase: Provider<BetSlipLimitChecker>,
    private val toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>
) : Factory<ToggleSelectionUseCase> {
    /**
     * Every call resolves the providers again and returns a new use case instance.
     */
    override fun get(): ToggleSelectionUseCase {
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
        ): ToggleSelectionUseCaseFactory {
            return ToggleSelectionUseCaseFactory(betSlipRepository, checkUserCanToggleSelectionUseCase, toggleSelectionAnalytics)
        }

        /**
         * This takes already resolved dependencies, so tests or manual wiring can build the use
         * case without any Provider.
         */
        fun newInstance(
            betSlipRepository: BettingSlipRepository,
            checkUserCanToggleSelectionUseCase: BetSlipLimitChecker,
            toggleSelectionAnalytics: ToggleSelectionAnalytics
        ): ToggleSelectionUseCase {
            return ToggleSelectionUseCase(betSlipRepository, checkUserCanToggleSelectionUseCase, toggleSelectionAnalytics)
        }
    }
}
