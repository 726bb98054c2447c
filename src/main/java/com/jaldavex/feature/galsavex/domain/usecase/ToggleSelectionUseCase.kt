/*
 * Flips one selection in or out of the bet slip. It reads the slip, removes the selection if its
 * id is present, and otherwise adds it when the limit checker allows one more. Then it writes the
 * slip back. Removing a selection also shrinks the combis and clears the suggested selections.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import betting.Selection
import app.betting.SelectionStatus
import app.selection.SelectionLimit
import repository.BettingSlipRepository
import app.bet.types.BettingSelection

class ToggleSelectionUseCase(
    private val betSlipRepository: BettingSlipRepository,
    private val checkUserCanToggleSelectionUseCase: BetSlipLimitChecker,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics
) {

    fun toggleSelection(selection: Selection, bettingSelection: BettingSelection?) {
        var betting = betSlipRepository.getBetSlip()

        // If selection is already in betting slip remove it
        if (betting.selections.any { it.id == selection.id }) {
            // Removal is tracked even when bettingSelection is null, and it is tracked before the
            // slip is written.
            toggleSelectionAnalytics.trackBetRemoved(selection, bettingSelection)
            // The id is taken out of every combi, and any combi left with fewer than two ids is
            // dropped. For example, [a,b,c] minus b stays as [a,c], while [a,b] minus b becomes
            // [a] and is removed.
            betting = betting.copy(
                selections = betting.selections.filter { it.id != selection.id },
                myCombis = betting.myCombis.map { combis ->
                    combis.copy(selectionIds = combis.selectionIds.filter { it != selection.id })
                }.filter { it.selectionIds.size > 1 },
                suggestedSelections = emptyList()
            )
            betSlipRepository.updateBetSlip(betting)
            // This early return means the write at the end of the method runs only on the add
            // path.
            return
        } else {
            // The check asks whether exactly one more selection can be added.
            val checkResult = checkUserCanToggleSelectionUseCase.checkLimit(1)
            if (checkResult == SelectionLimit.Unlimited.INSTANCE) {
                // Tracking the addition needs bettingSelection, but the addition itself goes ahead
                // without it.
                bettingSelection?.let {
                    toggleSelectionAnalytics.trackSelectionAdded(selection, it)
                }

                // The added copy is always stored with status VALID, whatever status it came in
                // with.
                betting = betting.copy(
                    selections = betting.selections + selection.copy(status = SelectionStatus.VALID),
                    suggestedSelections = emptyList()
                )
            }
        }
        // If the limit check refuses, betting is still the slip as it was read, so the same slip
        // is written back unchanged.
        betSlipRepository.updateBetSlip(betting)
    }
}
