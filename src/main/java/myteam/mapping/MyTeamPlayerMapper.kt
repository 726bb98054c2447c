/*
 * Builds a MyTeamPlayer from its DTO. Identifiers and names are copied as they are, and a compact
 * scoreboard is put together from the match date, the contestant logo ids and any live data. The
 * image URLs come from ImageUrls, looked up by competition and jersey.
 */
package myteam.mapping

import app.myteam.domain.MyTeamPlayer
import app.offering.market.ImageUrls
import app.scoreboard.mapper.ScoreboardMapper
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.feature.myteam.data.api.dto.MyTeamPlayerDto

class MyTeamPlayerMapper(
  private val scoreboardMapper: ScoreboardMapper,
  private val jerseyBackgroundOverlayMapper: ImageUrls
) {

  fun map(dto: MyTeamPlayerDto): MyTeamPlayer {
    return MyTeamPlayer(
      id = dto.id,
      sportId = dto.sportId,
      competitionId = dto.competitionId,
      eventId = dto.eventId,
      matchName = dto.matchName,
      scoreboard = Scoreboard(
        event = EventScoreboard.Compact(
          date = dto.matchDate,
          opponent1Id = dto.homeContestantLogoId.toLong(),
          opponent2Id = dto.awayContestantLogoId.toLong(),
          opponent1 = "",
          opponent2 = "",
          homeLogoUrl = "",
          awayLogoUrl = "",
        ),
        data = scoreboardMapper.mapScoreboard(dto.liveData?.scoreboard),

        ),
      keys = dto.keys,
      playerFirstname = dto.playerFirstname,
      playerLastname = dto.playerLastname,
      backgroundUrl = jerseyBackgroundOverlayMapper.backgroundImageUrl(dto.competitionId),
      jerseyUrl = jerseyBackgroundOverlayMapper.jerseyImageUrl(dto.jerseyId),
      overlayUrl = jerseyBackgroundOverlayMapper.gradientImageUrl(dto.competitionId)
    )
  }
}
