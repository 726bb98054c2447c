/*
 * Removes one event's combined selections from the bet slip and reports the removal to analytics
 * before saving the trimmed slip.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import app.bet.types.BettingSelection
import repository.BettingSlipRepository

class RemoveEventSelectionsUseCase(
    private val betSlipRepository: BettingSlipRepository,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics,
) {
    /**
     * When no combi matches eventId, nothing happens: no analytics call and no slip update.
     */
    fun removeEventSelections(eventId: String, bettingSelection: BettingSelection?) {
        betSlipRepository.getBetSlip().apply {
            // Only the first combi for the event supplies the selection ids to remove, but the
            // update below drops every combi with that eventId.
            val myCombi = myCombis.find { it.eventId == eventId }
            myCombi?.let { existingCombi ->
                selections.filter { it.id in existingCombi.selectionIds }
                    .let {
                        // Reports the slip selections that belong to the combi; the analytics copy
                        // is null when bettingSelection is null.
                        toggleSelectionAnalytics.trackSelectionRemoved(
                            selections = it,
                            analytics = bettingSelection?.copy(selectionIds = existingCombi.selectionIds),
                        )
                    }
                // With combi ids [a,b] and selections [a,b,c], the saved slip keeps only [c] and
                // no combi for this event.
                betSlipRepository.updateBetSlip(
                    copy(
                        selections = selections.filter { it.id !in existingCombi.selectionIds },
                        myCombis = myCombis.filter { it.eventId != eventId },
                    ),
                )
            }
        }
    }
}
