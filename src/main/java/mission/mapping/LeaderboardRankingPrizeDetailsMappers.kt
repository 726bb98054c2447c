/*
 * Copies ranking prize details, converting the type with toPrizeType only when it is present and
 * keeping the amount.
 */
package mission.mapping

import com.jaldavex.mission.dto.LeaderboardRankingPrizeDetailsDto
import com.jaldavex.mission.model.LeaderboardRankingPrizeDetails

fun LeaderboardRankingPrizeDetailsDto.toLeaderboardRankingPrizeDetails(): LeaderboardRankingPrizeDetails {
  return LeaderboardRankingPrizeDetails(
    type = type?.toPrizeType(),
    amount = amount
  )
}
