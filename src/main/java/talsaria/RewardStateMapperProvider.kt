/*
 * Builds a new RewardStateMapper on each get(), asking the two providers for converters at that
 * call rather than at construction. create is the static way to build this factory, and
 * createRewardStateMapper wires converters that are already resolved.
 */
package talsaria

import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardMapper
import com.jaldavex.mission.ui.reward.RewardViewStateMapper
import factory.Factory
import provider.Provider

class RewardStateMapperProvider(
    private val leaderboardRewardsConverter: Provider<LeaderboardRewardMapper>,
    private val missionRewardConverter: Provider<RewardViewStateMapper>,
) : Factory<RewardStateMapper> {

    override fun get(): RewardStateMapper {
        return createRewardStateMapper(
            leaderboardRewardsConverter = leaderboardRewardsConverter.get(),
            missionRewardConverter = missionRewardConverter.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            leaderboardRewardsConverter: Provider<LeaderboardRewardMapper>,
            missionRewardConverter: Provider<RewardViewStateMapper>
        ): RewardStateMapperProvider {
            return RewardStateMapperProvider(leaderboardRewardsConverter, missionRewardConverter)
        }

        fun createRewardStateMapper(
            leaderboardRewardsConverter: LeaderboardRewardMapper,
            missionRewardConverter: RewardViewStateMapper
        ) = RewardStateMapper(leaderboardRewardsConverter, missionRewardConverter)
    }
}
