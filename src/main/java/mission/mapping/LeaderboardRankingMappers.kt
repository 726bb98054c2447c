/*
 * Turns a leaderboard ranking transfer object into the domain model. It formats the score as a
 * percentage and maps nested prize details through their own mapper. Missing flags, counts and
 * reward lists are replaced with defaults.
 */
package mission.mapping

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.jaldavex.core.challenge.domain.model.LeaderboardReward
import com.jaldavex.mission.dto.LeaderboardRankingDto
import com.jaldavex.mission.model.LeaderboardRanking
import formatting.toPercentage

fun LeaderboardRankingDto.toLeaderboardRanking(): LeaderboardRanking {
  // Each reward subtype becomes its matching domain reward and empty rewards are dropped by
  // mapNotNull, so [Freebet(10), Empty] yields [Freebet(10)]; a null list becomes empty and
  // missing gift image URLs become empty text.
  return LeaderboardRanking(
    pseudo = pseudo,
    rank = rank,
    score = score?.toPercentage(),
    prize = prize,
    isMe = isMe ?: false,
    prizeDetails = prizeDetails?.toLeaderboardRankingPrizeDetails(),
    remainingRanks = remainingRanks ?: 0,
    rewards = rewards?.mapNotNull { reward ->
      when (reward) {
        is ChallengeRewardDto.FreebetDto -> LeaderboardReward.Freebet(reward.amount)
        is ChallengeRewardDto.FreespinDto -> LeaderboardReward.Freespin(reward.amount)
        is ChallengeRewardDto.CasinoVirtualMoneyDto -> LeaderboardReward.CasinoVirtualMoney(
          reward.amount
        )
        is ChallengeRewardDto.GiftDto -> LeaderboardReward.Gift(
          reward.label,
          reward.image.imageUrl ?: "",
          reward.image.explanationImageUrl ?: ""
        )
        is ChallengeRewardDto.EmptyRewardDto -> null
      }

    } ?: emptyList()
  )
}
