/*
 * Copies a prize pool's amount and converts its type through toPrizeType, leaving a missing type
 * null.
 */
package mission.mapping

import com.jaldavex.mission.dto.MissionPrizePoolDto
import com.jaldavex.mission.model.MissionPrizePool

fun MissionPrizePoolDto.toMissionPrizePool(): MissionPrizePool {
    return MissionPrizePool(
        type = type?.toPrizeType(),
        amount = amount
    )
}
