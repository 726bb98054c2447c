/*
 * Converts a prize DTO into MissionPrize, mapping its optional range and details and turning each
 * reward DTO into the matching LeaderboardReward type.
 */
package app.mission.mapping

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.jaldavex.core.challenge.domain.model.LeaderboardReward
import com.jaldavex.mission.dto.MissionPrizeDto
import com.jaldavex.mission.model.MissionPrize
import mission.mapping.toMissionPrizeDetails

fun MissionPrizeDto.toMissionPrize(): MissionPrize {
    // A null range or prizeDetails stays null. Rewards go through mapNotNull, so EmptyRewardDto
    // entries are dropped: [Freebet(5), Empty] becomes [Freebet(5)]. Null gift image URLs become
    // empty strings, so the model holds no nulls there.
    return MissionPrize(
        prize = prize,
        range = this.range?.toMissionPrizeRange(),
        prizeDetails = this.prizeDetails?.toMissionPrizeDetails(),
        rewards = this.rewards.mapNotNull { reward ->
            when (reward) {
                is ChallengeRewardDto.CasinoVirtualMoneyDto -> LeaderboardReward.CasinoVirtualMoney(amount = reward.amount)
                is ChallengeRewardDto.FreebetDto -> LeaderboardReward.Freebet(amount = reward.amount)
                is ChallengeRewardDto.FreespinDto -> LeaderboardReward.Freespin(amount = reward.amount)
                is ChallengeRewardDto.GiftDto -> LeaderboardReward.Gift(label = reward.label, imageUrl = reward.image.imageUrl.orEmpty(), explanationImageUrl = reward.image.explanationImageUrl.orEmpty())
                is ChallengeRewardDto.EmptyRewardDto -> null
            }
        }
    )
}
