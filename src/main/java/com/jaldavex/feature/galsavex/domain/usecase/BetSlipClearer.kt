package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import app.betting.BetSlip
import repository.BettingSlipRepository

class BetSlipClearer(
    private val betSlipRepository: BettingSlipRepository,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics
) {

    fun clear() {
        // The slip is replaced with a default BetSlip() first, and analytics are cleared
        // after.
        betSlipRepository.updateBetSlip(BetSlip())
        toggleSelectionAnalytics.clearJalvedor()
    }
}
