/*
 * Declares the Retrofit endpoints for competition data. Each one carries the isPublic and isCdn
 * headers and takes extra query parameters as a string map. The two list endpoints return a
 * Response so callers can read pagination headers, while the single competition and outright
 * endpoints return only the body.
 */
package com.jaldavex.offer.competition.data.api

import app.annotations.Headers
import app.annotations.HttpGet
import app.annotations.Path
import app.annotations.QueryMap
import com.jaldavex.offer.competition.data.api.dto.UnifiedCompetitionDto
import com.jaldavex.offer.competition.data.api.dto.UnifiedCompetitionOutrightDto
import io.reactivex.Single
import retrofit2.Response

interface CompetitionCdnService {

    /**
     * Unlike the others, this path uses v4 and is keyed by sportId.
     */
    @HttpGet("pub/v4/sports/{sportId}")
    @Headers("isPublic:true", "isCdn: true")
    fun getSportCompetitions(
        @Path("sportId") sportId: String,
        @QueryMap options: Map<String, String>
    ): Single<Response<UnifiedCompetitionDto>>

    @HttpGet("pub/v3/competitions")
    @Headers("isPublic: true", "isCdn: true")
    fun getCompetitions(@QueryMap options: Map<String, String>): Single<Response<UnifiedCompetitionDto>>

    @HttpGet("pub/v3/competitions/{competitionId}")
    @Headers("isPublic: true", "isCdn: true")
    fun getCompetition(
        @Path("competitionId") competitionId: Long,
        @QueryMap options: Map<String, String>
    ): Single<UnifiedCompetitionDto>

    @HttpGet("pub/v3/competitions/{competitionId}/outrights")
    @Headers("isPublic: true", "isCdn: true")
    fun getCompetitionOutrights(
        @Path("competitionId") competitionId: Long,
        @QueryMap options: Map<String, String>
    ): Single<UnifiedCompetitionOutrightDto>
}
