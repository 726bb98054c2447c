package scoreboard

import kotlinx.coroutines.flow.Flow
import repository.ScoreboardRepository

internal class ScoreboardRepositoryImpl(
    private val grpcScoreboardDataSource: com.jaldavex.core.scoreboard.data.api.GrpcScoreboardDataSource
) : ScoreboardRepository {

    /**
     * Passes the gRPC data source's Flow straight through, without transforming it.
     */
    override fun observeScoreboards(matchesIds: List<String>): Flow<ScoreboardsDTO> =
        grpcScoreboardDataSource.fetchScoreboards(matchesIds)
}
