package com.jaldavex.feature.galsavex.data.api

import app.betting.GalsaVex
import app.auth2.ApiQueryBuilder
import com.jaldavex.feature.galsavex.data.api.dto.RefreshRequestDto
import com.jaldavex.feature.galsavex.data.api.dto.RefreshedSelectionDto
import io.reactivex.Single
import mappers.AmountViewState
import retrofit2.Retrofit
import app.lazy.PairFactory

/**
 * Fetches a refreshed copy of a betting slip from the server and maps the reply back into a
 * GalsaVex.
 */
class GalsaVexRemoteSource(
    retrofit: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder,
    private val mapper: AmountViewState
) {
    /**
     * Created once per instance, so every refresh call reuses the same service.
     */
    private val api: GalsaVexService = retrofit.create(GalsaVexService::class.java)

    fun refresh(galsaVex: GalsaVex, isGalsaVexOpen: Boolean): Single<GalsaVex> {
        // The slip's open state is sent as the query value "true" or "false", next to whatever the
        // helper adds.
        val queryMap = cacheKeyHelper.buildQueryParams(
            otherParams = *arrayOf(PairFactory.of("isGalsaVexOpen", isGalsaVexOpen.toString()))
        )

        // The Single fails if the request or the mapping fails.
        return api.refreshSelections(queryMap, RefreshRequestDto(mapper.toRefreshRequest(galsaVex)))
            .map(mapper::map)
    }

    companion object
}
