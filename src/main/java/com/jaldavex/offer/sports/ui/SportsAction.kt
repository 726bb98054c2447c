package com.jaldavex.offer.sports.ui

/**
 * Pinned and Competition carry the same fields but stay distinct actions.
 */
sealed class SportsAction {
    data class Pinned(
        val competitionId: Long,
        val sportId: String
    ) : SportsAction()

    data class Sport(val sportId: String) : SportsAction()
    data class Competition(val competitionId: Long, val sportId: String) : SportsAction()
    data class Expand(val expandId: Int) : SportsAction()
}
