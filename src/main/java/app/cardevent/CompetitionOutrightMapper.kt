/*
 * Converts a unified competition-outright DTO into an OutrightDomain. The header is built here
 * from the DTO's competition fields, and the markets come from the injected EventMarketsMapper
 * reading the same DTO. map is the only public entry point; it builds the header first and the
 * markets second.
 */
package app.cardevent

import com.jaldavex.offer.competition.data.api.dto.UnifiedCompetitionOutrightDto
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero
import app.competition.info.OutrightCompetitionHeader
import app.match.mapping2.EventMarketsMapper
import bp.toCompetitionMarketFilter
import outright.OutrightDomain
import app.parse.findSportCode

class CompetitionOutrightMapper(
    private val eventMarketsDomainMapper: EventMarketsMapper
) {
    /**
     * Nullable DTO fields are given defaults rather than passed on as null. Absent flags become
     * false through isTrue, a missing logo ratio becomes zero through orZero, and missing market
     * categories become an empty list. The country code is the one field left nullable.
     */
    private fun mapCompetition(competition: UnifiedCompetitionOutrightDto): OutrightCompetitionHeader {
        return OutrightCompetitionHeader(
            marketTypeCategories = competition.marketTypeCategories?.map {
                // Each category is converted on its own, so the filter list keeps the DTO's order
                // and length.
                it.toCompetitionMarketFilter()
            }.orEmpty(),
            competitionId = competition.id,
            competitionName = competition.name,
            sportEnum = (competition.sport?.id).findSportCode(),
            countryCode = competition.country?.code,
            sportName = competition.sport?.name.orEmpty(),
            displayImage = competition.displayImage.isTrue(),
            logoRatio = competition.logoRatio.orZero(),
            hasOnlyOutright = competition.hasOnlyOutright.isTrue(),
            hasOutright = competition.hasOutright.isTrue(),
            competitionLogoUrl = "",
        )
    }

    fun map(dto: UnifiedCompetitionOutrightDto): OutrightDomain {

        return OutrightDomain(
            header = mapCompetition(dto),
            markets = eventMarketsDomainMapper.toOutrightMarkets(dto),
        )
    }
}
