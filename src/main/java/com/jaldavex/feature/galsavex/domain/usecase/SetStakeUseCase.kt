/*
 * Sets one selection's stake by id and saves the rebuilt slip.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import ed.BetSlipRepository
import app.betting.Decimal

class SetStakeUseCase(
    private val betSlipRepository: BetSlipRepository
) {

    /**
     * If no selection matches the id, the slip is still written back unchanged, and if several
     * share the id, all of them get the stake.
     */
    fun setStake(id: String, stake: Decimal) {
        val slip = betSlipRepository.getBetSlip()
        val listUpdatedSelection = slip.selections.map {
            if (it.id == id) {
                it.copy(stake = stake)
            } else it
        }
        betSlipRepository.updateBetSlip(slip.copy(selections = listUpdatedSelection))
    }

}
