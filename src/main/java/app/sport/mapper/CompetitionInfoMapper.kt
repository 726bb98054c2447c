/*
 * Builds domain CompetitionInfo from its DTO, carrying matchType and roundName over and turning
 * the optional first-leg result into a Score.
 */
package app.sport.mapper

import com.jaldavex.core.scoreboard.domain.Score
import com.jaldavex.sport.data.api.dto.CompetitionInfoDto
import com.jaldavex.sport.domain.CompetitionInfo

class CompetitionInfoMapper {

    fun toCompetitionInfo(competitionInfoDto: CompetitionInfoDto) =
        CompetitionInfo(
            matchType = competitionInfoDto.matchType,
            roundName = competitionInfoDto.roundName,
            firstLegScore = competitionInfoDto.firstLegScore?.let { resultDto ->
                Score(resultDto.contestant1, resultDto.contestant2)
            }
        )
}
