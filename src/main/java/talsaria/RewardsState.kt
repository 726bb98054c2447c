package talsaria

import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardType
import com.jaldavex.mission.ui.reward.RewardViewState

/**
 * The reward a finished card shows: a leaderboard's rewards or a mission's reward.
 */
sealed interface RewardsState {

    data class LeaderboardRewardsState(val leaderboardRewards: LeaderboardRewardType) : RewardsState

    data class MissionRewardsState(val reward: RewardViewState) : RewardsState
}
