/*
 * Fetches scoreboards for a list of live ids. The ids go into one comma-joined query parameter,
 * the service returns live data entries, and each entry's scoreboard goes through the mapper,
 * keeping only non-null results.
 */
package com.jaldavex.core.scoreboard.data.api.legacy

import com.jaldavex.core.scoreboard.domain.ScoreboardData
import io.reactivex.Single
import app.scoreboard.mapper.ScoreboardMapper
import app.auth2.ApiQueryBuilder
import app.providers2.StringResolver
import retrofit2.Retrofit

class LiveScoreboardApiClient(
    liveRetrofit: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder,
    private val scoreboardMapper: ScoreboardMapper,
    private val resourceProvider: StringResolver
) {

    private val liveDataService: LiveDataService = liveRetrofit.create<LiveDataService>(LiveDataService::class.java)

    fun fetchLiveScoreboards(livesIds: List<Long>): Single<List<ScoreboardData>> {
        // Example: ids 12 and 34 become liveIds=12,34, alongside whatever parameters the query
        // builder adds.
        return liveDataService.fetchLiveData(
            cacheKeyHelper.buildQueryParams(
                otherParams = *arrayOf(LIVE_IDS_QUERY to livesIds.joinToString(",")),
            ),
        ).map { listData ->
            val listScoreboardDto = mutableListOf<ScoreboardData>()
            // Entries whose mapped scoreboard is null are dropped, so the result can be shorter
            // than the response.
            listData.forEach { liveScoreboardDto ->
                scoreboardMapper.mapScoreboard(liveScoreboardDto.scoreboard)?.let { scoreboardDto ->
                    listScoreboardDto.add(scoreboardDto)
                }
            }
            listScoreboardDto
        }
    }

    companion object {

        private const val LIVE_IDS_QUERY = "liveIds"
    }
}
