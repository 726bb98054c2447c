package model

import com.jaldavex.core.challenge.domain.model.LeaderboardReward

/**
 * One row of a ranking. remainingPositions is how many ranks the player must climb to score.
 */
data class LeaderboardRank(
    val name: String,
    val position: Long,
    val score: Long,
    val isCurrentPlayer: Boolean,
    val remainingPositions: Int,
    val rewards: List<LeaderboardReward>,
)
