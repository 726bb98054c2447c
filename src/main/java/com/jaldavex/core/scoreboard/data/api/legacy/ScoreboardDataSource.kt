/*
 * Passes match ids straight to the live scoreboard client and returns its single unchanged, with
 * no filtering or caching here.
 */
package com.jaldavex.core.scoreboard.data.api.legacy

import com.jaldavex.core.scoreboard.domain.ScoreboardData
import io.reactivex.Single

class ScoreboardDataSource(private val scoreboardApiClient: LiveScoreboardApiClient) {

    fun fetchScoreboards(matchesIds: List<Long>): Single<List<ScoreboardData>> {
        return scoreboardApiClient.fetchLiveScoreboards(matchesIds)
    }
}
