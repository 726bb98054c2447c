/*
 * Supplies scoreboard repositories on demand: get takes the data source from the instance provider
 * and wraps it in a new ScoreboardRepositoryImpl. The companion's create builds the provider
 * itself, while createRepository builds a repository from a data source the caller already holds.
 */
package scoreboard

import inject.InstanceProvider
import provider.Provider

internal class ScoreboardRepositoryProvider(
    private val grpcScoreboardDataSource: InstanceProvider<com.jaldavex.core.scoreboard.data.api.GrpcScoreboardDataSource>
) : Provider<ScoreboardRepositoryImpl> {

    /**
     * Each call asks the instance provider again and builds a new repository; nothing is cached
     * here.
     */
    override fun get(): ScoreboardRepositoryImpl {
        return createRepository(
            grpcScoreboardDataSource = grpcScoreboardDataSource.get()
        )
    }

    companion object Companion {

        @JvmStatic
        fun create(
            grpcScoreboardDataSource: InstanceProvider<com.jaldavex.core.scoreboard.data.api.GrpcScoreboardDataSource>
        ): ScoreboardRepositoryProvider {
            return ScoreboardRepositoryProvider(
                grpcScoreboardDataSource = grpcScoreboardDataSource
            )
        }

        fun createRepository(
            grpcScoreboardDataSource: com.jaldavex.core.scoreboard.data.api.GrpcScoreboardDataSource
        ): ScoreboardRepositoryImpl {
            return ScoreboardRepositoryImpl(
                grpcScoreboardDataSource = grpcScoreboardDataSource
            )
        }
    }
}
