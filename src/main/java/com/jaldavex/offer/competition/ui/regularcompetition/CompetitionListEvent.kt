/*
 * Models the two competition list events: opening a match's details and showing the suspended-odds
 * tooltip.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

sealed class CompetitionListEvent {
    data class GoToMatchDetails(val eventId: Long, val competitionId: Long) :
        CompetitionListEvent()

    data object DisplaySuspendedOddsTooltip : CompetitionListEvent()
}
