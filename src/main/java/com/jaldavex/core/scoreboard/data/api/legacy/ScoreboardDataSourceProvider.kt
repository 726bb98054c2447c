/*
 * Dagger factory for ScoreboardDataSource. create wraps the client provider, and each get resolves
 * that provider and builds a fresh data source through createDataSource.
 */
package com.jaldavex.core.scoreboard.data.api.legacy

import dagger.internal.Factory
import javax.inject.Provider

class ScoreboardDataSourceProvider(private val scoreboardApiClient: Provider<LiveScoreboardApiClient>) :
    Factory<ScoreboardDataSource> {
    override fun get(): ScoreboardDataSource {
        return createDataSource(scoreboardApiClient.get())
    }

    companion object {

        @JvmStatic
        fun create(scoreboardApiClient: Provider<LiveScoreboardApiClient>): ScoreboardDataSourceProvider {
            return ScoreboardDataSourceProvider(scoreboardApiClient)
        }

        /**
         * A plain constructor call, for when a resolved client is already at hand.
         */
        fun createDataSource(scoreboardApiClient: LiveScoreboardApiClient): ScoreboardDataSource {
            return ScoreboardDataSource(scoreboardApiClient)
        }
    }
}
