/*
 * Sets the repository's coin location from a float pair, but first checks the requested selection
 * ids against the slip read at the start.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import android.util.Pair
import app.lazy.PairFactory
import repository.BettingSlipRepository

class BetSlipCoinAnimator(
    private val betSlipRepository: BettingSlipRepository
) {

    fun animateCoin(selectionIds: List<String>, coinLocation: Pair<Float, Float>) {
        val betSlip = betSlipRepository.getBetSlip()
        if (selectionIds.isNotEmpty()) {
            // Animate only when every given selection is already in the betting slip
            selectionIds.forEach { selectionId ->
                val currentSelectionIds = betSlip.selections.map { it.id }
                // With ids [a, b] and a slip holding [a], this returns at b and no location is
                // set. An empty list skips the check.
                if (!currentSelectionIds.contains(selectionId)) return
            }
        }
        betSlipRepository.setCoinLocation(PairFactory.of(coinLocation.first, coinLocation.second))
    }
}
