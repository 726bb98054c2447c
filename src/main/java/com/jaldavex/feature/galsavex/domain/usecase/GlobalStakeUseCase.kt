/*
 * Saves the given stake as the slip's systemStake by reading the current slip and writing back a
 * copy.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import ed.BetSlipRepository
import app.betting.Decimal

class GlobalStakeUseCase(private val betSlipRepository: BetSlipRepository) {
    fun updateGlobalStake(stake: Decimal) {
        val slip = betSlipRepository.getBetSlip()
        betSlipRepository.updateBetSlip(slip.copy(systemStake = stake))
    }
}
