package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import dagger.internal.Factory
import javax.inject.Provider
import repository.BettingSlipRepository

/**
 * Holds only Provider wrappers, so no dependency is read until get() runs.
 */
class ToggleSelectionUseCaseFactory(
    private val galsaVexRepository: Provider<BettingSlipRepository>,
    private val checkUserCanToggleSelectionUseCase: Provider<GalsaVexLimitChecker>,
    private val toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>
) : Factory<ToggleSelectionUseCase> {
    /**
     * Each call reads all three dependencies again and returns a new use case. Nothing is cached
     * between calls.
     */
    override fun get(): ToggleSelectionUseCase {
        return newInstance(
            galsaVexRepository.get(),
            checkUserCanToggleSelectionUseCase.get(),
            toggleSelectionAnalytics.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            galsaVexRepository: Provider<BettingSlipRepository>,
            checkUserCanToggleSelectionUseCase: Provider<GalsaVexLimitChecker>,
            toggleSelectionAnalytics: Provider<ToggleSelectionAnalytics>
        ): ToggleSelectionUseCaseFactory {
            return ToggleSelectionUseCaseFactory(galsaVexRepository, checkUserCanToggleSelectionUseCase, toggleSelectionAnalytics)
        }

        fun newInstance(
            galsaVexRepository: BettingSlipRepository,
            checkUserCanToggleSelectionUseCase: GalsaVexLimitChecker,
            toggleSelectionAnalytics: ToggleSelectionAnalytics
        ): ToggleSelectionUseCase {
            return ToggleSelectionUseCase(galsaVexRepository, checkUserCanToggleSelectionUseCase, toggleSelectionAnalytics)
        }
    }
}
