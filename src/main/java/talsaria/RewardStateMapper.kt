/*
 * Builds reward view states from claimables for leaderboards and missions. The leaderboard path
 * narrows each claimable to a LeaderboardReward and drops kinds it cannot show, then passes the
 * list to its converter. The mission path hands the claimables unchanged to the mission converter.
 * The only state is the two injected converters.
 */
package talsaria

import com.jaldavex.core.challenge.domain.model.LeaderboardReward
import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapper
import com.jaldavex.mission.model.claimable.Claimable
import com.jaldavex.mission.ui.reward.RewardViewStateMapper

class RewardStateMapper(
    private val leaderboardRewardsConverter: LeaderboardRewardMapper,
    private val missionRewardConverter: RewardViewStateMapper,
) {

    fun mapLeaderboard(claimables: List<Claimable>): RewardsState.LeaderboardRewardsState {
        // mapNotNull drops unsupported kinds, so two freebets and one game give a two-item list,
        // and an empty input stays empty.
        val rewards = claimables.mapNotNull { claimable -> claimable.toReward() }
        return RewardsState.LeaderboardRewardsState(
            leaderboardRewardsConverter.toViewState(
                rewards = rewards,
            )
        )
    }

    fun mapMission(claimables: List<Claimable>): RewardsState.MissionRewardsState {
        return RewardsState.MissionRewardsState(
            reward = missionRewardConverter.toViewState(claimables),
        )
    }

    /**
     * Both freebet kinds become the same Freebet reward, and a gift uses its small image as the
     * icon and its large image for the explanation. The when has no else branch, so a new
     * Claimable kind must be added here before this compiles.
     */
    private fun Claimable.toReward(): LeaderboardReward? {
        return when (this) {
            is Claimable.FreebetSport -> LeaderboardReward.Freebet(amount = this.amount)
            is Claimable.Freebet -> LeaderboardReward.Freebet(amount = this.amount)
            is Claimable.Gift -> LeaderboardReward.Gift(
                label = description,
                imageUrl = imageUrls.smallUrl,
                explanationImageUrl = imageUrls.largeUrl,
            )

            is Claimable.BonusMoney,
            is Claimable.Freespin,
            is Claimable.RealMoney,
            is Claimable.VirtualMoneyCasino,
            is Claimable.Game,
            is Claimable.None,
            -> null
        }
    }
}
