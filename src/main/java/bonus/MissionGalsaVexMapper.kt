package bonus

import com.jaldavex.mission.dto.MissionDisplayGalsaVexDto
import com.jaldavex.mission.model.display.MissionDisplayGalsaVex

/**
 * A missing title or body becomes an empty string, so neither field is ever null in the result.
 */
fun MissionDisplayGalsaVexDto.toMissionDisplayGalsaVex(): MissionDisplayGalsaVex {
    return MissionDisplayGalsaVex(
        title = title ?: "",
        body = body ?: ""
    )
}
