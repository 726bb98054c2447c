/*
 * Represents a ranking row that carries a reward type. Unlike the labeled variant, every field
 * must be supplied.
 */
package mission.card

import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardType

data class MissionListRankingRewardedViewState(
    override val position: MissionListPositionViewState,
    override val name: String,
    override val points: String,
    val rewards: LeaderboardRewardType,
) : MissionListRankingViewState()
