/*
 * Turns a CompetitionGroupDto into the domain CompetitionGroup, passing each entry of its
 * competitionsIds through the injected position mapper.
 */
package app.sport.mapper

import com.jaldavex.sport.data.api.dto.CompetitionGroupDto
import com.jaldavex.sport.domain.models.CompetitionGroup

class CompetitionGroupMapper constructor(
    private val positionMapper: CompetitionPositionInGroupMapper
) {

    fun toCompetitionGroup(competitionGroupDto: CompetitionGroupDto) =
        CompetitionGroup(
            name = competitionGroupDto.name,
            flatIndex = competitionGroupDto.flatIndex,
            competitionsIds = competitionGroupDto.competitionsIds.map { competitionId ->
                positionMapper.toCompetitionPositionInGroup(competitionId)
            }
        )

}
