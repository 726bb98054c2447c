/*
 * Builds the domain Competition from a CompetitionDto plus a sport id that the caller supplies. It
 * fills nulls with defaults and delegates both top fields to the TopMapper.
 */
package app.sport.mapper

import com.jaldavex.sdk.extension.orZero
import com.jaldavex.sport.data.api.dto.CompetitionDto
import com.jaldavex.sport.domain.models.Competition

class CompetitionMapper(
    private val topMapper: TopMapper
) {

    /**
     * Nullable Booleans hasOutright, hasOnlyOutright and displayImage become false when absent. A
     * missing country gives the fixed fallback code. The empty string is passed by position, and
     * sportTop and allSportsTop each go through topMapper.map separately.
     */
    fun toCompetition(competitionDto: CompetitionDto, sportId: String): Competition =
        Competition(
            id = competitionDto.id,
            name = competitionDto.name,
            position = competitionDto.position,
            // fallback code when the DTO carries no country code
            countryCode = competitionDto.country?.code ?: "ZY",
            sportId = sportId,
            hasOutright = competitionDto.hasOutright ?: false,
            hasOnlyOutright = competitionDto.hasOnlyOutright ?: false,
            seasonId = competitionDto.seasonId,
            displayImage = competitionDto.displayImage ?: false,
            "",
            logoRatio = competitionDto.logoRatio.orZero(),
            sportTop = topMapper.map(competitionDto.sportTop),
            allSportsTop = topMapper.map(competitionDto.allSportsTop)
        )

}
