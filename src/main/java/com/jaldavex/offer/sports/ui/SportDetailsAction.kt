package com.jaldavex.offer.sports.ui

import com.jaldavex.sport.domain.models.PinnedCompetition

/**
 * One-time effects of the sports list and the sport details screens: where a click leads.
 */
sealed class SportDetailsAction {
    data class ShowSportCategories(
        val sportId: String,
        val pinnedCompetitions: List<PinnedCompetition> = emptyList()
    ) : SportDetailsAction()

    data class ShowCompetitionAction(val competitionId: Long) : SportDetailsAction()

    data class ShowPinnedAction(val pinnedCompetition: PinnedCompetition) : SportDetailsAction()

    data object Close : SportDetailsAction()

    data class OpenTurfUrl(val url: String) : SportDetailsAction()

    data class OpenTurfWithToken(val url: String) : SportDetailsAction()
}
