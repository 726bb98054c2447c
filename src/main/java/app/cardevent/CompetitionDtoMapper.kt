/*
 * Converts one CompetitionMatches message into a CompetitionDomain. Each match goes through the
 * injected MatchDomainMapper and the sport goes through the sport mapper. Optional competition
 * fields are read only after their has-checks, so absent values become null, false or an empty
 * string instead of the message's default values.
 */
package app.cardevent

import app.sport.model.CompetitionLogo
import app.competition.info.CompetitionDomain
import app.match.mapping2.MatchDomainMapper
import app.sport.mapper.UnifiedSportDomainMapper
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.offering.access.api.MatchesOuter
import com.jaldavex.sdk.extension.isTrue

class CompetitionDtoMapper(
    private val eventDomainMapper: MatchDomainMapper,
    private val sportDomainMapper: UnifiedSportDomainMapper,
) {
    fun toCompetition(
        dto: MatchesOuter.CompetitionMatches,
    ): CompetitionDomain {
        // Matches keep the order they have in the message, and an empty match list gives an empty
        // list, not null.
        val matches = dto.matchesList.map(eventDomainMapper::toMatchDomain)
        // A logo object exists only when a country code is present, and its name is always empty;
        // without a country code, country is null.
        val logo = dto.competition.takeIf { it.hasCountryCode() }?.let {
            CompetitionLogo(
                countryCode = it.countryCode,
                name = ""
            )
        }

        // displayImage is true only when the display image flag is set and true.
        // Embedded outright is shown only for outright competitions that carry no matches.
        return CompetitionDomain(
            matches = matches,
            country = logo,
            displayImage = dto.competition.takeIf { it.hasDisplayImage() }?.displayImage.isTrue(),
            id = dto.competition.id,
            name = dto.competition.name ?: "",
            null,
            sport = sportDomainMapper.mapSport(dto.competition.sport),
            marketTypeCategories = dto.marketTypeCodesList.map {
                // Both id and code take the same market type code, and the label becomes the
                // filter name.
                CompetitionMarketFilter(
                    id = it.code,
                    code = it.code,
                    name = it.label,
                )
            },
            defaultMarketTypeId = "0",
            null,
            null,
            hasOutright = dto.isOutright,
            hasOnlyOutright = dto.isOutright && dto.matchesList.isEmpty(),
            null,
            null,
            competitionLogoUrl = dto.competition.takeIf { it.hasLogoUrl() }?.logoUrl ?: ""
        )
    }
}
