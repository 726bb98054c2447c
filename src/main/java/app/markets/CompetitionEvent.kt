package app.markets

import com.jaldavex.core.contestant.domain.model.Contestant
import com.jaldavex.core.paging.PageKeyProvider
import com.jaldavex.core.scoreboard.domain.Scoreboard

/**
 * One event of a competition list as a card shows it: its scoreboard, the selections laid out for
 * its one market, its contestants, its visual and whether it is live. A page item of the event lists, keyed by its event id.
 */
data class CompetitionEvent(
    val eventId: Long,
    val scoreboard: Scoreboard,
    val layout: List<MarketSelection>,
    val market: MarketItem.Single?,
    val contestants: List<Contestant>,
    val isMatchOfTheDay: Boolean,
    val competitionUuid: Long,
    val participants: ScoreboardParticipants,
    val isLive: Boolean,
) : PageKeyProvider {
    override fun getKey(): String = eventId.toString()
}
