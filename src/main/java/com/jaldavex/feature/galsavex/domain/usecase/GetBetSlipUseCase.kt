/*
 * Returns the repository's slip as it stands at each call; nothing is cached here.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import app.betting.BetSlip
import repository.BettingSlipRepository

class GetBetSlipUseCase(
    private val betSlipRepository: BettingSlipRepository
) {
    fun getBetSlip(): BetSlip {
        return betSlipRepository.getBetSlip()
    }
}
