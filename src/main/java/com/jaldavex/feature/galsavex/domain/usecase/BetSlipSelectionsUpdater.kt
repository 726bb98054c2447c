/*
 * Writes new selections and combis into the slip. When odds are given, it first reports them to
 * analytics, with single selections tracked one by one and combis tracked as groups.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import tracking.ToggleSelectionAnalytics
import app.betting.MyCombi
import betting.Selection
import app.bet.types.BettingSelection
import repository.BettingSlipRepository

class BetSlipSelectionsUpdater(
    private val betSlipRepository: BettingSlipRepository,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics
) {

    fun updateSelections(
        selections: List<Selection>,
        myCombis: List<MyCombi>,
        selectedOdds: BettingSelection?
    ) {
        // Without selectedOdds no analytics run, but the slip is still updated below.
        if (selectedOdds != null) {
            toggleSelectionAnalytics.onCreateJalvedor()

            // With selections a, b and c and one combi of b and c, only a is tracked alone, with
            // the odds narrowed to its own id.
            selections
                .filter { selection ->
                    !myCombis.flatMap { it.selectionIds }.contains(selection.id)
                }
                .forEach { selection ->
                    toggleSelectionAnalytics.trackSelectionAdded(
                        selection,
                        selectedOdds.copy(selectionIds = listOf(selection.id))
                    )
                }

            myCombis.forEach { combi ->
                val combiSelections = selections.filter { selection ->
                    combi.selectionIds.contains(selection.id)
                }

                // Carries the combi's ids and odds. Ids with no matching selection still appear in
                // selectionIds.
                toggleSelectionAnalytics.trackSelectionsAdded(
                    combiSelections,
                    selectedOdds.copy(selectionIds = combi.selectionIds, odds = combi.odds)
                )
            }
        }
        // Only selections and myCombis are replaced; other slip fields keep their current values.
        val updatedBetSlip = betSlipRepository.getBetSlip()
            .copy(selections = selections, myCombis = myCombis)
        betSlipRepository.updateBetSlip(betSlip = updatedBetSlip)
    }
}
