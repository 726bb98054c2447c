package scoreboard

import com.jaldavex.core.scoreboard.domain.ScoreboardData
import kotlinx.coroutines.flow.Flow

/**
 * Live scoreboards of the given matches, as the winnings enrich their live bets with them.
 */
interface ScoreboardRepository {
    fun observeScoreboards(matchesIds: List<String>): Flow<List<ScoreboardData>>
}
