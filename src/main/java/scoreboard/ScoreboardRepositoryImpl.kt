/*
 * Implements ScoreboardRepository by passing the match ids straight to the data source and
 * returning its flow of scoreboard lists unchanged.
 */
package scoreboard

import com.jaldavex.core.scoreboard.domain.ScoreboardData
import kotlinx.coroutines.flow.Flow

internal class ScoreboardRepositoryImpl(
    private val grpcScoreboardDataSource: com.jaldavex.core.scoreboard.data.api.ScoreboardRepository
) : ScoreboardRepository {

    override fun observeScoreboards(matchesIds: List<String>): Flow<List<ScoreboardData>> =
        grpcScoreboardDataSource.fetchScoreboards(matchesIds)
}
