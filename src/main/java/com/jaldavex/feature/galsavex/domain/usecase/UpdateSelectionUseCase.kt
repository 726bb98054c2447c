/*
 * Sets the mission-eligibility flag on one bet-slip selection: it reads the slip, copies the
 * selection whose id matches and writes the rebuilt slip back to the repository.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import com.jaldavex.sdk.extension.replaceFirstOrAppend
import repository.BettingSlipRepository

class UpdateSelectionUseCase(
    private val repository: BettingSlipRepository
) {

  fun updateSelection(selectionId: String, isEligibleForMission: Boolean) {

    val betSlip = repository.getBetSlip()
    val updatedSelection = betSlip.selections.find { it.id == selectionId }?.copy(
        isEligibleForMission = isEligibleForMission,
    )
    // An unknown id leaves the slip untouched, and nothing is written.
    if (updatedSelection != null) {
      betSlip.copy(
          selections = betSlip.selections.replaceFirstOrAppend(
              element = updatedSelection,
          ) { it.id == selectionId },
      ).also { repository.updateBetSlip(it) }
    }
  }
}
