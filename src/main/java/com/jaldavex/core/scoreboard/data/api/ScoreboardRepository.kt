/*
 * Sends one scoreboard request for the given match ids in the current language, and maps each
 * streamed response to a list of domain scoreboard data.
 */
package com.jaldavex.core.scoreboard.data.api

import com.jaldavex.core.scoreboard.domain.ScoreboardData
import app.collections2.ScoreboardMapper
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.offering.access.api.ScoreboardProtos
import com.jaldavex.offering.access.api.MatchIdsBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import locale.LanguageCodeHolder

class ScoreboardRepository(
    private val scoreboardGrpcClient: ScoreboardGrpcClient,
    private val languageCodeManager: LanguageCodeHolder,
    private val grpcScoreboardMapper: ScoreboardMapper,
) {
    /**
     * Each call gets its own cachedResults, but the map lambda captures it, so collecting the same
     * returned flow again reuses the earlier cache.
     */
    fun fetchScoreboards(matchesIds: List<String>): Flow<List<ScoreboardData>> {
        // Last non-empty payload, re-emitted when a response carries no scoreboards
        var cachedResults: List<ScoreboardData>? = null
        return MatchIdsBuilder.wrap(ScoreboardProtos.ScoreboardRequest.newBuilder())
            .apply {
                // The language is read once, when the request is built, and not on each
                // collection.
                language = languageCodeManager.getLanguage()
                matchIds.addAllMatchIds(matchesIds)
            }
            .build()
            .let { request ->
                scoreboardGrpcClient.getScoreboard(request)
                    .map { response ->
                        if (response.payloadList.isNotEmpty()) {
                            cachedResults = response.payloadList.map {
                                grpcScoreboardMapper.toScoreboardData(it)
                            }
                        }
                        // For example, payloads [A,B], then an empty one, then [C] emit [A,B],
                        // [A,B] and [C]. An empty first response emits an empty list.
                        cachedResults ?: listOf()
                    }
            }
            .retryWithBackoff()
    }
}
