/*
 * Posts a refresh request for a slip through BetSlipService. The shared query parameters plus one
 * open-state flag go in the URL, the slip converted by the AmountViewState mapper goes in the
 * body, and the same mapper turns the reply back into a BetSlip.
 */
package com.jaldavex.feature.galsavex.data.api

import app.betting.BetSlip
import app.auth2.ApiQueryBuilder
import com.jaldavex.feature.galsavex.data.api.dto.RefreshRequestDto
import com.jaldavex.feature.galsavex.data.api.dto.RefreshedSelectionDto
import io.reactivex.Single
import mappers.AmountViewState
import retrofit2.Retrofit
import app.lazy.PairFactory

/**
 * Fetches a refreshed copy of a betting slip from the server and maps the reply back into a
 * BetSlip.
 */
class BetSlipRemoteSource(
    retrofit: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder,
    private val mapper: AmountViewState
) {
    /**
     * Created once per instance from the Retrofit it was given.
     */
    private val api: BetSlipService = retrofit.create(BetSlipService::class.java)

    fun refresh(betSlip: BetSlip, isBetSlipOpen: Boolean): Single<BetSlip> {
        // The flag is sent as the text "true" or "false" under isGalsaVexOpen, spread into the
        // builder's extra parameters.
        val queryMap = cacheKeyHelper.buildQueryParams(
            otherParams = *arrayOf(PairFactory.of("isGalsaVexOpen", isBetSlipOpen.toString()))
        )

        // With Retrofit's Rx adapter, nothing is sent until the Single is subscribed. A failed
        // call reaches the subscriber as an error.
        return api.refreshSelections(queryMap, RefreshRequestDto(mapper.toRefreshRequest(betSlip)))
            .map(mapper::map)
    }

    companion object
}
