/*
 * Maps a pinned competition DTO to a PinnedCompetition, replacing null label and id list with
 * empty values.
 */
package app.sport.mapper

import com.jaldavex.sport.data.api.dto.PinnedCompetitionDto
import com.jaldavex.sport.domain.models.PinnedCompetition

class PinnedCompetitionDomainMapper {

    /**
     * displayImage, logoRatio and logoUrl are fixed at false, 1.0 and "" whatever the DTO holds.
     * countryCode and competitionDate are passed through unchanged.
     */
    fun mapPinnedCompetition(pinnedCompetitionDto: PinnedCompetitionDto) = PinnedCompetition(
        id = pinnedCompetitionDto.id,
        sportId = pinnedCompetitionDto.sportId,
        name = pinnedCompetitionDto.label ?: "",
        countryCode = pinnedCompetitionDto.countryCode,
        competitionIds = pinnedCompetitionDto.competitionIds ?: emptyList(),
        competitionDate = pinnedCompetitionDto.competitionDate,
        displayImage = false,
        logoRatio = 1.0,
        logoUrl = "",
    )
}
