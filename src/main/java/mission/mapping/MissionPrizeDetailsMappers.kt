/*
 * Copies mission prize details, converting the type through toPrizeType only when present; the
 * amount passes through unchanged.
 */
package mission.mapping

import com.jaldavex.mission.dto.MissionPrizeDetailsDto
import com.jaldavex.mission.model.MissionPrizeDetails

fun MissionPrizeDetailsDto.toMissionPrizeDetails(): MissionPrizeDetails {
    return MissionPrizeDetails(
        type = type?.toPrizeType(),
        amount = amount
    )
}
