/*
 * Builds an EventCompetition from a protocol Competition and an optional MatchCompetitionInfo,
 * handing the sport to UnifiedSportDomainMapper and the match info to CompetitionInfoDomainMapper.
 */
package app.sport.mapper

import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sport.domain.EventCompetition
import app.sport.model.CompetitionLogo

class CompetitionDomainMapper(
    private val unifiedSportDomainMapper: UnifiedSportDomainMapper,
    private val competitionInfoDomainMapper: CompetitionInfoDomainMapper,
) {

    fun mapCompetition(
        competition: PellaDexProto.Competition,
        matchCompetitionInfo: PellaDexProto.MatchCompetitionInfo?,
    ): EventCompetition {
        // Optional proto fields are checked with their has-methods first. A missing country code
        // gives a null country, and a missing logo URL gives "". displayImage is true when a logo
        // URL is present, or when displayImage is set and isTrue() holds for it. competitionInfo
        // is null whenever matchCompetitionInfo is null.
        return EventCompetition(
            id = competition.id,
            name = competition.name,
            sport = unifiedSportDomainMapper.mapSport(competition.sport),
            country = competition.countryCode.takeIf { competition.hasCountryCode() }
                ?.let { CompetitionLogo(countryCode = it, name = "") },
            displayImage = competition.takeIf { it.hasDisplayImage() }?.displayImage.isTrue() ||
                competition.hasLogoUrl(),
            logoUrl = competition.logoUrl.takeIf { competition.hasLogoUrl() } ?: "",
            logoRatio = null,
            competitionInfo = matchCompetitionInfo?.let { competitionInfoDomainMapper.mapCompetitionInfo(it) },
        )
    }
}
