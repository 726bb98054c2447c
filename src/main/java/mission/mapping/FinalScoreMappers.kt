/*
 * Copies the home and away values of a score transfer object into the final score model.
 */
package mission.mapping

import com.jaldavex.mission.dto.FinalScoreDto
import com.jaldavex.mission.model.zenvaza.FinalScore

fun FinalScoreDto.toFinalScore(): FinalScore {
    return FinalScore(
        home = home,
        away = away
    )
}
