/*
 * Copies a challenge prize transfer object's image URL and label into the display model unchanged.
 */
package mission.mapping

import com.jaldavex.mission.dto.ChallengePrizeDto
import com.jaldavex.mission.model.display.ChallengePrize

fun ChallengePrizeDto.toChallengePrize(): ChallengePrize {
    return ChallengePrize(
        imageUrl = imageUrl,
        label = label
    )
}
