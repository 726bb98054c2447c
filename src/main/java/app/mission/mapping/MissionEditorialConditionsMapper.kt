/*
 * Maps editorial condition texts straight across. Only prizes is converted, each element through
 * toMissionPrize, and a null prizes list stays null instead of becoming empty.
 */
package app.mission.mapping

import com.jaldavex.mission.dto.MissionEditorialConditionsDto
import com.jaldavex.mission.model.MissionEditorialConditions

fun MissionEditorialConditionsDto.toMissionEditorialConditions(): MissionEditorialConditions {
    return MissionEditorialConditions(
        events = events,
        eligibleBets = eligibleBets,
        access = access,
        order = order,
        reward = reward,
        rules = rules,
        prizes = prizes?.map { it.toMissionPrize() },
        betType = betType
    )
}
