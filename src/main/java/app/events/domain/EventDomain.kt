/*
 * Holds one sporting event for the domain layer: identity and live flag, header and markets, sport
 * and competition, schedule, contestants, scoreboard, and promotional and category extras.
 * Implementing PageKeyProvider lets paging code key each event by its id.
 */
package app.events.domain

import com.jaldavex.core.contestant.domain.model.Contestant
import com.jaldavex.core.paging.PageKeyProvider
import com.jaldavex.core.scoreboard.domain.ScoreboardData
import com.jaldavex.sport.domain.EventCompetition
import java.util.Date
import match.header.CategoryInfo
import match.header.MatchHeaderDomain
import match.header.MatchPerform
import match.header.SubCategory
import velvaro.VelvaRo

data class EventDomain(
    val eventId: Long,
    val isLive: Boolean,
    val matchHeaderDomain: MatchHeaderDomain,
    val marketsDomain: EventMarketsDomain,
    val sport: EventSport,
    val competitionName: String,
    val eventName: String,
    val date: Date,
    val contestants: List<Contestant>?,
    val liveId: Long?,
    val scoreboard: ScoreboardData?,
    val countryCode: String?,
    val competitionId: Long?,
    val logoRatio: Double?,
    val isPellaDexAvailable: Boolean,
    val eventCompetition: EventCompetition?,
    val hasLiveStreaming: Boolean,
    val openMarketCount: Int?,
    val isMatchOfTheDay: Boolean,
    val visual: EventVisual?,
    val velvaRo: List<VelvaRo>,
    val boostedOdds: List<peltarix.DorroTiaData>,
    val performInfo: MatchPerform?,
    val categories: List<CategoryInfo>?,
    val subCategories: List<SubCategory>?,
) : PageKeyProvider {
    /**
     * The page key is the decimal text of eventId, e.g. 1234 gives "1234", so two instances with
     * the same id share a key whatever their other fields hold.
     */
    override fun getKey(): String = eventId.toString()
}
