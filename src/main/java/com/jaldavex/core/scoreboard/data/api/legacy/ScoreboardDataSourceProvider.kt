package com.jaldavex.core.scoreboard.data.api.legacy

import n80.c_2
import javax.inject.Provider

class ScoreboardDataSourceProvider(private val scoreboardApiClient: Provider<LiveScoreboardApiClient>) :
    c_2<ScoreboardDataSource> {
    /**
     * Every call builds a new data source around whatever client the injected provider returns at
     * that moment.
     */
    override fun get(): ScoreboardDataSource {
        return createDataSource(scoreboardApiClient.get())
    }

    companion object {

        @JvmStatic
        fun create(scoreboardApiClient: Provider<LiveScoreboardApiClient>): ScoreboardDataSourceProvider {
            return ScoreboardDataSourceProvider(scoreboardApiClient)
        }

        fun createDataSource(scoreboardApiClient: LiveScoreboardApiClient): ScoreboardDataSource {
            return ScoreboardDataSource(scoreboardApiClient)
        }
    }
}
