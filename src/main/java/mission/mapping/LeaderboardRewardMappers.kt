/*
 * Copies the title, amount and tag line from the reward transfer object into the leaderboard
 * reward model.
 */
package mission.mapping

import com.jaldavex.mission.dto.LeaderboardRewardDto
import com.jaldavex.mission.model.leaderboard.LeaderboardReward

fun LeaderboardRewardDto.toLeaderboardReward(): LeaderboardReward {
    return LeaderboardReward(
        title = title,
        amount = amount,
        tagLine = tagLine
    )
}
