/*
 * Immutable player record with sport, competition and event identifiers, a match name, a
 * Scoreboard, string keys, first and last names, and three URL strings.
 */
package app.myteam.domain

import com.jaldavex.core.scoreboard.domain.Scoreboard

data class MyTeamPlayer(
    val id: Long,
    val sportId: String,
    val competitionId: Long,
    val eventId: Long,
    val matchName: String,
    val scoreboard: Scoreboard,
    val keys: List<String>,
    val playerFirstname: String,
    val playerLastname: String,
    val backgroundUrl: String,
    val jerseyUrl: String,
    val overlayUrl: String,
)
