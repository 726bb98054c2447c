/*
 * Toggles a group of selections as one unit against the bet slip. The slip is read once, changed
 * by either the add branch or the remove branch, and written once at the end. Combis whose ids
 * become empty are always filtered out before the write.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import betting.Selection
import app.selection.SelectionLimit
import repository.BettingSlipRepository
import app.bet.types.BettingSelection

class ToggleSelectionsUseCase(
    private val betSlipRepository: BettingSlipRepository,
    private val checkUserCanToggleSelectionUseCase: BetSlipLimitChecker,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics
) {
    fun toggleSelections(
        selections: List<Selection>,
        bettingSelection: BettingSelection?
    ) {
        var betting = betSlipRepository.getBetSlip()
        val newSelectionsIds = selections.map { it.id }
        val currentSelectionIds = betting.selections.map { it.id }
        // Adds the selections missing from the slip; if all are already there, removes them instead
        if (newSelectionsIds.isNotEmpty() && newSelectionsIds.any { it !in currentSelectionIds }) {
            // Only ids not already in the slip are added, so the slip gets no duplicates. For
            // example, with a slip of {a} and input [a,b], only b is added and the limit is
            // checked for 1.
            val selectionsToAdd = selections.filter { it.id !in currentSelectionIds }
            val checkResult = checkUserCanToggleSelectionUseCase.checkLimit(selectionsToAdd.size)
            // If the limit check refuses, betting stays as it was read, and the final write still
            // runs with only the empty-combi filter applied.
            if (checkResult == SelectionLimit.Unlimited.INSTANCE) {
                // Unlike the single toggle, this path leaves suggestedSelections as they were.
                if (bettingSelection != null) {
                    toggleSelectionAnalytics.trackSelectionsAdded(
                        selections = selectionsToAdd,
                        analytics = bettingSelection
                    )
                }
                betting = betting.copy(
                    selections = betting.selections + selectionsToAdd
                )
            }
        } else {
            // This branch also handles an empty input list: nothing is removed, but
            // trackSelectionRemoved is still called with the empty list and a possibly null
            // bettingSelection.
            toggleSelectionAnalytics.trackSelectionRemoved(
                selections = selections,
                analytics = bettingSelection
            )
            // Every id in the group is removed from the selections and from each combi. Combis
            // left with fewer than two ids are dropped, matching the single-selection removal.
            betting = betting.copy(
                selections = betting.selections.filter { selection ->
                    selection.id !in newSelectionsIds
                },
                myCombis = betting.myCombis.map { combis ->
                    combis.copy(selectionIds = combis.selectionIds.filter { it !in newSelectionsIds })
                }.filter { it.selectionIds.size > 1 }
            )
        }
        // On the add path, and when the limit check refuses, this is the only pruning, and it
        // removes just the combis with zero ids. A combi holding one id is kept.
        betSlipRepository.updateBetSlip(
            betting.copy(
                myCombis = betting.myCombis.filter { myCombi ->
                    myCombi.selectionIds.isNotEmpty()
                }
            )
        )
    }
}
