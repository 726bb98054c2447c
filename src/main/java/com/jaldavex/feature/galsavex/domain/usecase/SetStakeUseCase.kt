package com.jaldavex.feature.galsavex.domain.usecase

import ed.GalsaVexRepository
import app.betting.Decimal

class SetStakeUseCase(
    private val galsaVexRepository: GalsaVexRepository
) {

    /**
     * Sets the stake on every selection with this id. An unknown id changes nothing, but the slip
     * is still written.
     */
    fun setStake(id: String, stake: Decimal) {
        val slip = galsaVexRepository.getGalsaVex()
        val listUpdatedSelection = slip.selections.map {
            if (it.id == id) {
                it.copy(stake = stake)
            } else it
        }
        galsaVexRepository.updateGalsaVex(slip.copy(selections = listUpdatedSelection))
    }

}
