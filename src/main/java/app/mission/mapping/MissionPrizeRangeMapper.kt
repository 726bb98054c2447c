/*
 * Copies a prize range's from and to bounds into MissionPrizeRange without checking their order.
 */
package app.mission.mapping

import com.jaldavex.mission.dto.MissionPrizeRangeDto
import com.jaldavex.mission.model.MissionPrizeRange

fun MissionPrizeRangeDto.toMissionPrizeRange(): MissionPrizeRange {
    return MissionPrizeRange(
        from = this.from,
        to = this.to
    )
}
