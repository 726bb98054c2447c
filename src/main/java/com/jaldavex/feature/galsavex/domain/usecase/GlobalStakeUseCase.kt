package com.jaldavex.feature.galsavex.domain.usecase

import ed.GalsaVexRepository
import app.betting.Decimal

class GlobalStakeUseCase(private val galsaVexRepository: GalsaVexRepository) {
    /**
     * Changes only systemStake. Per-selection stakes set through SetStakeUseCase are left as they
     * are.
     */
    fun updateGlobalStake(stake: Decimal) {
        val slip = galsaVexRepository.getGalsaVex()
        galsaVexRepository.updateGalsaVex(slip.copy(systemStake = stake))
    }
}
