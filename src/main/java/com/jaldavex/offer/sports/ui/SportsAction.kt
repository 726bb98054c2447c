package com.jaldavex.offer.sports.ui

/**
 * PinnedCompetitionAction and CompetitionAction carry the same fields but stay distinct actions.
 */
sealed class SportsAction {
    data class PinnedCompetitionAction(
        val competitionId: Long,
        val sportId: String
    ) : SportsAction()

    data class SportAction(val sportId: String) : SportsAction()
    data class CompetitionAction(val competitionId: Long, val sportId: String) : SportsAction()
    data class ExpandAction(val expandId: Int) : SportsAction()
}
