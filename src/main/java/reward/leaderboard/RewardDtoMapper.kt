/*
 * Converts challenge reward DTOs into leaderboard reward models, with one case per DTO subtype,
 * keeping the input order.
 */
package reward.leaderboard

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.jaldavex.core.challenge.domain.model.LeaderboardReward

class RewardDtoMapper {

    /**
     * Gift image URLs that are null become empty strings, so gift rewards never carry null URLs.
     */
    fun toLeaderboardRewards(dtos: List<ChallengeRewardDto>): List<LeaderboardReward> {
        // mapNotNull drops EmptyRewardDto entries, so the result can be shorter than the input; an
        // empty list gives an empty list.
        return dtos.mapNotNull { dto ->
            when (dto) {
                is ChallengeRewardDto.FreebetDto -> LeaderboardReward.Freebet(
                    amount = dto.amount
                )
                is ChallengeRewardDto.FreespinDto -> LeaderboardReward.Freespin(
                    amount = dto.amount
                )
                is ChallengeRewardDto.CasinoVirtualMoneyDto -> LeaderboardReward.CasinoVirtualMoney(
                    amount = dto.amount
                )
                is ChallengeRewardDto.GiftDto -> LeaderboardReward.Gift(
                    label = dto.label,
                    imageUrl = dto.image.imageUrl.orEmpty(),
                    explanationImageUrl = dto.image.explanationImageUrl.orEmpty()
                )
                is ChallengeRewardDto.EmptyRewardDto -> null
            }
        }
    }
}
