package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import n80.c_2
import n90.a_2
import repository.BettingSlipRepository

/**
 * Holds only a_2 wrappers, so no dependency is read until get() runs.
 */
class ToggleSelectionUseCaseFactory(
    private val galsaVexRepository: a_2<BettingSlipRepository>,
    private val checkUserCanToggleSelectionUseCase: a_2<GalsaVexLimitChecker>,
    private val toggleSelectionAnalytics: a_2<ToggleSelectionAnalytics>
) : c_2<ToggleSelectionUseCase> {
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
            galsaVexRepository: a_2<BettingSlipRepository>,
            checkUserCanToggleSelectionUseCase: a_2<GalsaVexLimitChecker>,
            toggleSelectionAnalytics: a_2<ToggleSelectionAnalytics>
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
