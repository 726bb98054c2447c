/*
 * Converts a MyTeamDto into domain form: event fields are copied into a MyTeamEvent, each player
 * passes through the player mapper, and the grouped markets pass through the market mapper.
 */
package myteam.mapping

import app.myteam.domain.MyTeamDomain
import app.myteam.domain.MyTeamEvent
import com.jaldavex.feature.myteam.data.api.dto.MyTeamDto

class MyTeamMapper(
  private val myTeamPlayerMapper: MyTeamPlayerMapper,
  private val myTeamMarketMapper: MyTeamMarketMapper
) {
  fun map(dto: MyTeamDto): MyTeamDomain {
    val event = MyTeamEvent(
      id = dto.id,
      name = dto.name,
      sportId = dto.sportId,
      competitionId = dto.competitionId
    )
    val players = dto.players.map { player ->
      myTeamPlayerMapper.map(player)
    }
    // mapNotNull drops the groups that the market mapper rejects, so markets can be shorter than
    // groupedMarkets, while players keeps one entry per DTO.
    val markets = dto.groupedMarkets.mapNotNull {
      myTeamMarketMapper.map(it)
    }
    return MyTeamDomain(
      event = event,
      players = players,
      markets = markets,
    )
  }
}
