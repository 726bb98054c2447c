/*
 * Builds CompetitionDomain cards from a nullable CompetitionMessage and turns raw match lists into
 * card events. In both paths each match is first mapped by MatchDomainMapper. convertMatches then
 * passes the domain list to CardEventDomainMapper. Fields the message does not carry are set to
 * fixed defaults: id 0, position 0, no sport, no country, and both outright flags false.
 */
package app.cardevent

import app.competition.info.CompetitionCardEvent
import app.competition.info.CompetitionDomain
import app.match.mapping2.MatchDomainMapper
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.MatchesOuter

class CompetitionMapper constructor(
    private val eventDomainMapper: MatchDomainMapper,
    private val competitionCardDomainConverter: CardEventDomainMapper,
) {
    private fun toMarketFilters(
        message: MatchesOuter.CompetitionMessage?,
    ): List<CompetitionMarketFilter> {
        // A null message gives an empty filter list, and each filter uses the type code as both
        // its id and code.
        return message?.marketTypeCodesList?.map {
            CompetitionMarketFilter(
                id = it.code,
                code = it.code,
                name = it.label,
            )
        } ?: emptyList()
    }

    /**
     * The two steps run in order: all matches are mapped to domain objects first, then the whole
     * list is converted in a single convertEvents call.
     */
    fun convertMatches(matchesList: List<PellaDexProto.Match>): List<CompetitionCardEvent> {
        val matchesDomain = matchesList.map { match ->
            eventDomainMapper.toMatchDomain(matchDto = match)
        }
        return competitionCardDomainConverter.convertEvents(eventDomain = matchesDomain)
    }

    fun toCompetitionCard(
        message: MatchesOuter.CompetitionMessage?,
    ): CompetitionDomain {
        // With a null message, matches is null rather than empty, name and logo URL are empty
        // strings, and the market filters are empty.
        return CompetitionDomain(
            matches = message?.matchesList?.map { match ->
                eventDomainMapper.toMatchDomain(matchDto = match)
            },
            country = null,
            displayImage = false,
            id = 0L,
            name = message?.name ?: "",
            position = 0,
            sport = null,
            marketTypeCategories = toMarketFilters(message),
            defaultMarketTypeId = null,
            logoRatio = 0.0,
            seasonId = 0,
            hasOutright = false,
            hasOnlyOutright = false,
            eventsOrdered = emptyList(),
            imgArenaInfo = null,
            competitionLogoUrl = message?.logoUrl ?: "",
        )
    }
}
