/*
 * Converts a protobuf match into a CompetitionEvent in two steps. MatchDomainMapper first builds
 * the match domain, and EventScoreboardMapper then maps that result into the returned event.
 */
package app.offering.mapping

import app.markets.CompetitionEvent
import app.match.mapping2.MatchDomainMapper
import app.scoreboard.mapping2.EventScoreboardMapper
import com.jaldavex.offering.access.api.PellaDexProto

class MatchMarketMapper(private val eventDomainMapper: MatchDomainMapper, private val cardEventDomainConverter: EventScoreboardMapper) {

    fun convert(match: PellaDexProto.Match): CompetitionEvent {
        val event = eventDomainMapper.toMatchDomain(match)
        return cardEventDomainConverter.mapEvent(event)
    }
}
