package scoreboard

import com.jaldavex.core.scoreboard.domain.ScoreboardData
import kotlinx.coroutines.flow.Flow

/**
 * The live scoreboards of the given events, as the scoreboard service streams them.
 */
class GetScoreboardByMatchUseCase(
    private val scoreboardRepository: ScoreboardRepository
) {
    fun observe(eventIds: List<Long>): Flow<List<ScoreboardData>> =
        scoreboardRepository.observeScoreboards(eventIds.map { it.toString() })
}
