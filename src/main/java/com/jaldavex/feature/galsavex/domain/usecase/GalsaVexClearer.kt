package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import app.betting.GalsaVex
import repository.BettingSlipRepository

class GalsaVexClearer(
    private val galsaVexRepository: BettingSlipRepository,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics
) {

    fun clear() {
        // The slip is replaced with a default GalsaVex() first, and analytics are cleared
        // after.
        galsaVexRepository.updateGalsaVex(GalsaVex())
        toggleSelectionAnalytics.clearJalvedor()
    }
}
