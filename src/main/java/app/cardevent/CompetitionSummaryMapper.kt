package app.cardevent

import app.competition.info.CompetitionDomain
import app.match.mapping2.MatchDomainMapper
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.MatchesOuter

class CompetitionSummaryMapper(
    private val eventDomainMapper: MatchDomainMapper,
) {
    /**
     * A null list yields an empty list. Each filter uses the market type code as both its id and
     * its code.
     */
    private fun toMarketFilters(
        list: List<PellaDexProto.MarketTypeCode>?,
    ): List<CompetitionMarketFilter> {
        return list?.map {
            CompetitionMarketFilter(
                id = it.code,
                code = it.code,
                label = it.label,
            )
        } ?: emptyList()
    }

    /**
     * Id is always 0 and name is always empty, whatever the message holds. A null message gives
     * null events, no filters and a null logoUrl.
     */
    fun toCompetitionSummary(
        message: MatchesOuter.MatchesMessage?,
    ): CompetitionDomain {
        return CompetitionDomain(
            events = message?.matchesList?.map { match ->
                eventDomainMapper.toMatchDomain(match = match)
            },
            logo = null,
            isLive = false,
            id = 0L,
            name = "",
            0,
            sport = null,
            marketFilters = toMarketFilters(message?.marketTypeCodesList),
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
