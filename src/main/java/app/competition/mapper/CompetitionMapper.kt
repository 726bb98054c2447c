/*
 * Builds CompetitionInfo.Details from either a CompetitionDomain with nullable fields or an
 * OutrightCompetitionHeader. The first path fills in defaults for anything absent: sport UNKNOWN,
 * an empty sport name, false flags and an empty filter list. It then sets marketFilters. The
 * second path copies the header's fields directly and sets outrightFilters instead, with an extra
 * all-markets entry placed first. Both paths map each market type category to a
 * CompetitionMarketFilter with its code, id and name. The class keeps no state, so its methods can
 * be called in any order.
 */
package app.competition.mapper

import app.competition.info.CompetitionDomain
import app.competition.info.CompetitionInfo
import app.competition.info.OutrightCompetitionHeader
import app.parse.findSportCode
import app.parse.SportType
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.sdk.extension.orZero

class CompetitionMapper {
    
    fun toCompetition(competitionDomain: CompetitionDomain): CompetitionInfo {
        // A null sport, a null id, or a null from findSportCode all make the elvis fall back to
        // SportType.UNKNOWN.
        val sportEnum = competitionDomain.sport?.id?.let { it.findSportCode() } ?: SportType.UNKNOWN
        val sportName = competitionDomain.sport?.name ?: ""
        
        return CompetitionInfo.Details(
            sportEnum = sportEnum,
            sportName = sportName,
            competitionName = competitionDomain.name,
            competitionId = competitionDomain.id,
            displayImage = competitionDomain.displayImage ?: false,
            logoRatio = competitionDomain.logoRatio.orZero(),
            countryCode = competitionDomain.country?.countryCode,
            seasonId = competitionDomain.seasonId,
            hasOutright = competitionDomain.hasOutright ?: false,
            hasOnlyOutright = competitionDomain.hasOnlyOutright ?: false,
            marketFilters = competitionDomain.marketTypeCategories?.map {
                CompetitionMarketFilter(
                    code = it.code,
                    id = it.id,
                    name = it.name
                )
            } ?: emptyList(),
            competitionLogoUrl = competitionDomain.competitionLogoUrl
        )
    }

    /**
     * Only outrightFilters is passed here, so marketFilters keeps the default declared by Details.
     * For example, categories A and B give the filters [all markets, A, B].
     */
    fun toCompetitionWithAllMarkets(competitionDomain: OutrightCompetitionHeader, allMarketsFilterName: String): CompetitionInfo {
        return CompetitionInfo.Details(
            sportEnum = competitionDomain.sportEnum,
            sportName = competitionDomain.sportName,
            competitionName = competitionDomain.competitionName,
            competitionId = competitionDomain.competitionId,
            displayImage = competitionDomain.displayImage,
            logoRatio = competitionDomain.logoRatio.orZero(),
            countryCode = competitionDomain.countryCode,
            seasonId = competitionDomain.seasonId,
            hasOutright = competitionDomain.hasOutright,
            hasOnlyOutright = competitionDomain.hasOnlyOutright,
            outrightFilters = competitionDomain.marketTypeCategories.map {
                // The mapped list is copied into a mutable list so that the all-markets filter,
                // built from the name alone, can be inserted at index 0.
                CompetitionMarketFilter(
                    code = it.code,
                    id = it.id,
                    name = it.name
                )
            }.toMutableList().apply {
                // prepend the filter that shows all markets
                add(0, CompetitionMarketFilter(name = allMarketsFilterName))
            },
            competitionLogoUrl = competitionDomain.competitionLogoUrl
        )
    }
}
