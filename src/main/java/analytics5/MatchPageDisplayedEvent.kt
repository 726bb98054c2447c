/*
 * Describes a displayed match page: its ids, its live flag, and whether it shows a scoreboard,
 * streaming or players.
 */
package analytics5

data class MatchPageDisplayedEvent(
    val isLive: Boolean,
    val sportId: String,
    val competitionId: Long,
    val eventId: Long,
    val hasAnimatedScoreboard: Boolean,
    val hasStreaming: Boolean,
    val hasPlayers: Boolean
)
