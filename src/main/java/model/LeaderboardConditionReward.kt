package model

import com.jaldavex.core.challenge.domain.model.LeaderboardReward
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRange

/**
 * The rewards given to the ranks of one range.
 */
data class LeaderboardConditionReward(
    val range: LeaderboardRange,
    val rewards: List<LeaderboardReward>,
)
