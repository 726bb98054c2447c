/*
 * Immutable value describing one top-player selection, with its sport, competition, event, market
 * and selection identifiers, odds, status, flags, player names and image URLs. Equality covers
 * every field.
 */
package app.sport.topplayer

import com.jaldavex.core.scoreboard.domain.Scoreboard

data class TopPlayer(
    val sportId: String,
    val competitionId: Long,
    val eventId: Long,
    val selectionId: Long,
    val selectionName: String,
    val marketId: Long,
    val marketName: String,
    val matchName: String,
    val scoreboard: Scoreboard,
    val odds: Double,
    val status: Int,
    val keys: List<String?>,
    val isLive: Boolean,
    val isOutright: Boolean,
    val isCashoutable: Boolean,
    val isPelladexAvailable: Boolean,
    val playerFirstname: String,
    val playerLastname: String,
    val backgroundUrl: String,
    val jerseyUrl: String,
    val overlayUrl: String,
    val superSubDuration: Int?,
)
