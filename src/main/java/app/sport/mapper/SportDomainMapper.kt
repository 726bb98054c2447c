/*
 * Builds a Sport from a SportDto and a list of pinned competition DTOs. Competition groups, the
 * top section and each pinned competition are delegated to their own mappers. The raw layout
 * number is turned into a CompetitionLayout here.
 */
package app.sport.mapper

import com.jaldavex.sport.data.api.dto.PinnedCompetitionDto
import com.jaldavex.sport.data.api.dto.SportDto
import com.jaldavex.sport.domain.models.Sport
import model.CompetitionLayout

class SportDomainMapper(
  private val competitionGroupMapper: CompetitionGroupMapper,
  private val topDomainMapper: TopMapper,
  private val pinnedCompetitionDomainMapper: PinnedCompetitionDomainMapper,
) {

  /**
   * A null competitionGroups becomes an empty list. The pinned list yields one PinnedCompetition
   * per DTO in the same order. It is not filtered by sport id here, so callers pass only this
   * sport's entries.
   */
  fun mapSport(sportDto: SportDto, sportPinnedCompetitionsDtos: List<PinnedCompetitionDto>) = Sport(
    id = sportDto.id,
    name = sportDto.name,
    position = sportDto.position,
    competitionGroups = sportDto.competitionGroups
      ?.map { competitionGroupMapper.toCompetitionGroup(it) }
      ?: emptyList(),
    competitionLayout = mapCompetitionType(sportDto.mobileSportTypeLayout),
    top = topDomainMapper.map(sportDto.top),
    pinnedCompetitions = sportPinnedCompetitionsDtos.map { pinnedCompetition ->
      pinnedCompetitionDomainMapper.mapPinnedCompetition(pinnedCompetition)
    },
  )

  /**
   * Example: 1 gives COUNTRY and 3 gives CATEGORY. Any unlisted value, such as 0 or 4, falls back
   * to COMPETITION, the same result as 2.
   */
  private fun mapCompetitionType(competitionRaw: Int) = when (competitionRaw) {
    1 -> CompetitionLayout.COUNTRY
    2 -> CompetitionLayout.COMPETITION
    3 -> CompetitionLayout.CATEGORY
    else -> CompetitionLayout.COMPETITION
  }
}
