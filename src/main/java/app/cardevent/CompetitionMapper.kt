package app.cardevent

import app.competition.info.CompetitionDomain
import app.match.mapping2.MatchDomainMapper
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.MatchesOuter

class CompetitionMapper constructor(
    private val eventDomainMapper: MatchDomainMapper,
    private val competitionCardDomainConverter: CardEventDomainMapper,
) {
    /**
     * A null message yields an empty list. Each filter takes the market type code as both its id
     * and its code.
     */
    private fun toMarketFilters(
        message: MatchesOuter.CompetitionMessage?,
    ): List<CompetitionMarketFilter> {
        return message?.marketTypeCodesList?.map {
            CompetitionMarketFilter(
                id = it.code,
                code = it.code,
                label = it.label,
            )
        } ?: emptyList()
    }

    /**
     * Every match is mapped to its domain form first. The converter then gets the whole list in
     * one call, in input order.
     */
    fun convertMatches(matchesList: List<PellaDexProto.Match>): List<CardEventDomain> {
        val matchesDomain = matchesList.map { match ->
            eventDomainMapper.toMatchDomain(match = match)
        }
        return competitionCardDomainConverter.convertEvents(events = matchesDomain)
    }

    /**
     * A null message still yields a CompetitionDomain, with null events, an empty name, no filters
     * and a null logoUrl. Fields not carried by the message get fixed defaults: id 0, not live,
     * not outright.
     */
    fun toCompetitionCard(
        message: MatchesOuter.CompetitionMessage?,
    ): CompetitionDomain {
        return CompetitionDomain(
            events = message?.matchesList?.map { match ->
                eventDomainMapper.toMatchDomain(match = match)
            },
            logo = null,
            isLive = false,
            id = 0L,
            name = message?.name ?: "",
            0,
            sport = null,
            marketFilters = toMarketFilters(message),
            logoUrl = message?.logoUrl,
            0.0,
            0,
            isOutright = false,
            showEmbeddedOutright = false,
            emptyList(),
            null,
            displayImage = "",
        )
    }
}
