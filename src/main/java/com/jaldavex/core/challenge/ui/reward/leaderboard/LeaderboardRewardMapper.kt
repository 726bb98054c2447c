/*
 * Converts domain leaderboard rewards into the view state that LeaderboardRewards draws.
 * Amount-only rewards become formatted freebet text, while gifts carry their image URLs and label
 * through unchanged.
 */
package com.jaldavex.core.challenge.ui.reward.leaderboard

import com.jaldavex.core.challenge.domain.model.LeaderboardReward
import com.jaldavex.core.challenge.ui.amount.AmountFormatter

class LeaderboardRewardMapper(
    private val amountConverter: AmountFormatter
) {
    fun toViewState(
        rewards: List<LeaderboardReward>
    ): LeaderboardRewardType {
        // Gifts (priority 1) end up before freebets (priority 2). The sort is stable, so items of
        // one kind keep their input order, and an empty input gives an empty view state.
        val rewardItems = rewards.map {
            when (it) {
                is LeaderboardReward.AmountOnlyReward -> RewardItem.Freebet(amountConverter.format(it.amount))
                is LeaderboardReward.Gift -> RewardItem.Gift(
                    imageUrl = it.imageUrl,
                    description = it.label,
                    explanationImageUrl = it.explanationImageUrl
                )
            }
        }.sortedWith(RewardOrderComparator())

        return LeaderboardRewardType(rewardItems)
    }
}
