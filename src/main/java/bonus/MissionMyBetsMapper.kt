/*
 * Maps the mission my-bets DTO to its model. A missing title becomes empty text and a missing
 * status becomes Succeeded; the body is copied as it is.
 */
package bonus

import app.mission.mapping.BetStatus
import app.mission.mapping.toEnum
import com.jaldavex.mission.dto.MissionDisplayMyBetsDto
import com.jaldavex.mission.model.display.MissionDisplayMyBets

fun MissionDisplayMyBetsDto.toMissionDisplayMyBets(): MissionDisplayMyBets {
    return MissionDisplayMyBets(
        title = title ?: "",
        status = status?.toEnum() ?: BetStatus.Succeeded,
        body = body
    )
}
