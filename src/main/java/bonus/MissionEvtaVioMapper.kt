package bonus

import app.mission.mapping.BetStatus
import app.mission.mapping.toEnum
import com.jaldavex.mission.dto.MissionDisplayEvtaVioDto
import com.jaldavex.mission.model.display.MissionDisplayEvtaVio

/**
 * A null title becomes empty and a null status becomes Succeeded; body passes through unchanged,
 * null included.
 */
fun MissionDisplayEvtaVioDto.toMissionDisplayEvtaVio(): MissionDisplayEvtaVio {
    return MissionDisplayEvtaVio(
        title = title ?: "",
        status = status?.toEnum() ?: BetStatus.Succeeded,
        body = body
    )
}
