/*
 * Turns leaderboard rank dtos into domain ranks, keeping list order, and wraps them with the next
 * page number for a paged ranking.
 */
package leaderboard

import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardRankDto
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardRankingDto
import javax.inject.Inject
import model.LeaderboardRank
import model.LeaderboardRanking
import reward.leaderboard.RewardDtoMapper

class RankingMapper @Inject constructor(
    private val rewardMapper: RewardDtoMapper
) {

    fun mapRanks(dtos: List<LeaderboardRankDto>): List<LeaderboardRank> {
        // Name falls back to pseudo when firstName is null; a score of -5 is clamped to 0; a
        // missing remainingPositions or rewards becomes 0 or an empty list.
        return dtos.map { dto ->
            LeaderboardRank(
                name = dto.firstName ?: dto.pseudo,
                position = dto.position,
                score = dto.score.coerceAtLeast(0),
                isCurrentPlayer = dto.isCurrentPlayer,
                remainingPositions = dto.remainingPositions ?: 0,
                rewards = dto.rewards?.let(rewardMapper::toLeaderboardRewards).orEmpty()
            )
        }
    }

    fun mapRanking(dto: LeaderboardRankingDto): LeaderboardRanking = LeaderboardRanking(
        ranks = mapRanks(dto.ranks),
        nextPageNumber = dto.nextPageNumber
    )
}
