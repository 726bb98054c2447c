/*
 * Describes the event that a DorroTia or BetMyCombi refers to, with an optional scoreboard.
 */
package app.bet

import com.jaldavex.core.scoreboard.domain.Scoreboard

/**
 * The date is a Long, and sport is an Int with sportName alongside it.
 */
data class BetEvent(
    val id: String,
    val isLive: Boolean,
    val sport: Int,
    val sportName: String,
    val name: String,
    val contestants: List<String>,
    val date: Long,
    val scoreboard: Scoreboard?,
    val competitionId: Long
)
