/*
 * Maps the mission bet slip DTO to its model, turning a missing title or body into empty text.
 */
package bonus

import com.jaldavex.mission.dto.MissionDisplayBetSlipDto
import com.jaldavex.mission.model.display.MissionDisplayBetSlip

fun MissionDisplayBetSlipDto.toMissionDisplayBetSlip(): MissionDisplayBetSlip {
    return MissionDisplayBetSlip(
        title = title ?: "",
        body = body ?: ""
    )
}
