/*
 * Converts the guess and super rewards through toMissionPrizePool; both are called without null
 * checks, so both must be present.
 */
package mission.mapping

import com.jaldavex.mission.dto.ZenvazaPrizePoolDto
import com.jaldavex.mission.model.zenvaza.ZenvazaPrizePool

fun ZenvazaPrizePoolDto.toZenvazaPrizePool(): ZenvazaPrizePool {
    return ZenvazaPrizePool(
        guessReward = guessReward.toMissionPrizePool(),
        superReward = superReward.toMissionPrizePool()
    )
}
