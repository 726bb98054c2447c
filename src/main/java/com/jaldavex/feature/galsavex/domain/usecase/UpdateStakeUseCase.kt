/*
 * Replaces the slip's multipleStake with the given value and saves the copy, keeping selections
 * and the other fields as they were.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.Decimal
import repository.BettingSlipRepository

class UpdateStakeUseCase(
    private val repository: BettingSlipRepository
) {
  fun updateStake(stake: Decimal) {
    repository.getBetSlip().copy(
        multipleStake = stake,
    ).also { repository.updateBetSlip(it) }
  }
}
