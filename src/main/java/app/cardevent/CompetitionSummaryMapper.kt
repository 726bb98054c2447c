/*
 * Maps a nullable MatchesMessage into a CompetitionDomain summary. Only the matches, the market
 * type filters and the logo URL come from the message. Matches go through MatchDomainMapper, and
 * every other field takes a fixed default, including an always-empty name and id 0.
 */
package app.cardevent

import app.competition.info.CompetitionDomain
import app.match.mapping2.MatchDomainMapper
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.MatchesOuter

class CompetitionSummaryMapper(
    private val eventDomainMapper: MatchDomainMapper,
) {
    private fun toMarketFilters(
        list: List<PellaDexProto.MarketTypeCode>?,
    ): List<CompetitionMarketFilter> {
        // A null list, which is what a null message passes in, becomes an empty filter list; id
        // and code both take the type code.
        return list?.map {
            CompetitionMarketFilter(
                id = it.code,
                code = it.code,
                name = it.label,
            )
        } ?: emptyList()
    }

    fun toCompetitionSummary(
        message: MatchesOuter.MatchesMessage?,
    ): CompetitionDomain {
        // With a null message, matches is null rather than an empty list, while filters become
        // empty and the logo URL becomes an empty string through orEmpty.
        return CompetitionDomain(
            matches = message?.matchesList?.map { match ->
                eventDomainMapper.toMatchDomain(matchDto = match)
            },
            country = null,
            displayImage = false,
            id = 0L,
            name = "",
            position = 0,
            sport = null,
            marketTypeCategories = toMarketFilters(message?.marketTypeCodesList),
            defaultMarketTypeId = null,
            logoRatio = 0.0,
            seasonId = 0,
            hasOutright = false,
            hasOnlyOutright = false,
            eventsOrdered = emptyList(),
            imgArenaInfo = null,
            competitionLogoUrl = message?.logoUrl.orEmpty(),
        )
    }
}
