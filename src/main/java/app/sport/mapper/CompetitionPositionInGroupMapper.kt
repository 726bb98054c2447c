/*
 * Copies competitionId and positionInGroup from the API DTO into the domain
 * CompetitionPositionInGroup, without changes.
 */
package app.sport.mapper

import com.jaldavex.sport.data.api.dto.CompetitionPositionInGroupDto
import com.jaldavex.sport.domain.models.CompetitionPositionInGroup

class CompetitionPositionInGroupMapper {

    /**
     * Both fields go across as they are, with no sorting, validation or defaults.
     */
    fun toCompetitionPositionInGroup(competitionPositionInGroupDto: CompetitionPositionInGroupDto) =
        CompetitionPositionInGroup(
            competitionId = competitionPositionInGroupDto.competitionId,
            positionInGroup = competitionPositionInGroupDto.positionInGroup
        )
}
