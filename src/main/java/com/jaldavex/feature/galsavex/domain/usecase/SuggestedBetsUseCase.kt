/*
 * Moves a suggested selection into the bet slip. It pairs the slip's first selection with the
 * chosen suggestion, records an analytics event, and replaces the selections and combis with that
 * pair. Before use, the suggestion takes the first selection's event and VALID status. The slip is
 * always written back, unchanged when no pairing happens.
 */
package com.jaldavex.feature.galsavex.domain.usecase

import app.bet.types.BetType
import app.bet.types.BettingSelection
import ed.BetSlipRepository
import app.betting.MyCombi
import app.betting.SelectionStatus
import zc.SuggestedBetsAnalytics

class SuggestedBetsUseCase(
    private val betSlipRepository: BetSlipRepository,
    private val suggestedBetsAnalytics: SuggestedBetsAnalytics,
) {

    fun addSuggestedSelection(
        suggestedSelectionId: String,
        screen: BetType,
    ) {
        val slip = betSlipRepository.getBetSlip()
        val firstSelection = slip.selections.firstOrNull()
        // Null when no suggestion has this id. If the slip has no selections, the copy keeps its
        // own event.
        var suggestedSelection = slip.suggestedSelections
            .firstOrNull { it.id == suggestedSelectionId }
            ?.run {
                copy(
                    event = firstSelection?.event ?: event,
                    status = SelectionStatus.VALID,
                )
            }
        var newSlip = slip

        // Tracking and the rewrite need both values. Otherwise the original slip is saved as is.
        // Selections after the first are dropped.
        if (firstSelection != null && suggestedSelection != null) {
            suggestedBetsAnalytics.trackSuggestedBet(
                selectionSuggested = suggestedSelection,
                betType = screen,
                selectionState = BettingSelection(
                    selectionIds = listOf(suggestedSelectionId),
                    suggestedBet = true,
                ),
            )

            // The single combi takes its odds from the suggestion alone, and the remaining
            // suggestions are cleared.
            newSlip = slip.copy(
                selections = listOf(firstSelection, suggestedSelection),
                myCombis = listOf(
                    MyCombi(
                        eventId = firstSelection.event.id,
                        isLive = firstSelection.event.isLive,
                        odds = suggestedSelection.odds,
                        selectionIds = listOf(firstSelection.id, suggestedSelection.id),
                    ),
                ),
                suggestedSelections = listOf(),
            )
        }

        betSlipRepository.updateBetSlip(newSlip)
    }

}
