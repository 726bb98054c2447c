/*
 * Removes selections by id from the bet slip, trims or drops the combis that reference them,
 * clears suggestions and reports the removal to analytics.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import app.bet.types.BettingSelection
import repository.BettingSlipRepository

class RemoveSelectionsUseCase(
    private val betSlipRepository: BettingSlipRepository,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics,
) {
    /**
     * Ids that match no slip selection are ignored. If none match, neither analytics nor the slip
     * is touched.
     */
    fun removeSelections(ids: List<String>, bettingSelection: BettingSelection? = null) {
        betSlipRepository.getBetSlip().apply {
            // Only selections actually in the slip are tracked, so the analytics ids can be fewer
            // than the ids passed in.
            selections.filter { it.id in ids }
                .let { selectionsToRemove ->
                    if (selectionsToRemove.isNotEmpty()) {
                        toggleSelectionAnalytics.trackSelectionRemoved(
                            selections = selectionsToRemove,
                            analytics = bettingSelection?.copy(selectionIds = selectionsToRemove.map { it.id }),
                        )
                        // Also empties suggestedSelections. Each combi loses the removed ids and
                        // is kept only if more than one id remains: removing [b] from combi
                        // [a,b,c] leaves [a,c], but from [a,b] it drops the combi.
                        betSlipRepository.updateBetSlip(
                            copy(
                                selections = selections.filter { it.id !in ids },
                                suggestedSelections = emptyList(),
                                myCombis = myCombis
                                    .map { it.copy(selectionIds = it.selectionIds.filter { id -> id !in ids }) }
                                    .filter { it.selectionIds.size > 1 },
                            ),
                        )
                    }
                }
        }
    }
}
