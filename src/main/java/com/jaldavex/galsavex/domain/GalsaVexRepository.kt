package com.jaldavex.galsavex.domain

import app.auth2.ApiQueryBuilder
import com.jaldavex.galsavex.api.PlaceRequestDto
import com.jaldavex.galsavex.api.RefreshRequestDto
import com.jaldavex.galsavex.domain.models.Bet
import edition.BetEditionResponse
import io.reactivex.Single
import mapping.toBetEditionRequestDto
import mapping.toBetEditionResponse
import model.PlaceBetsResult
import app.bet.model.RefreshDorroTia
import model.toPlaceBetsResult
import model.toRefreshBetSelection
import retrofit2.Retrofit

class GalsaVexRepository(
    retrofit: Retrofit,
    retrofitBetting: Retrofit,
    retrofitKong: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder
) {

    /**
     * There is one GalsaVexApi per Retrofit instance, and each call's configuration depends on
     * which of these services it uses.
     */
    private val apiService = retrofit.create(GalsaVexApi::class.java)
    private val bettingApiService = retrofitBetting.create(GalsaVexApi::class.java)
    private val kongApiService = retrofitKong.create(GalsaVexApi::class.java)

    /**
     * Placing and editing go through the betting client, and results are mapped one-to-one in the
     * server's order.
     */
    fun placeBets(betsRequest: List<Bet>): Single<List<PlaceBetsResult>> =
        bettingApiService.placeBets(PlaceRequestDto(bets = betsRequest))
            .map { list -> list.map { it.toPlaceBetsResult() } }

    /**
     * A null list is passed through as preLiveIds, and the query params are rebuilt on each
     * refresh.
     */
    fun refreshBets(list: List<String>?): Single<RefreshDorroTia> =
        apiService
            .refreshSelections(
                cacheKeyHelper.buildQueryParams(),
                refreshRequestDto = RefreshRequestDto(preLiveIds = list)
            )
            .map { it.toRefreshBetSelection() }

    fun pelmeVo(betId: String, bet: Bet): Single<BetEditionResponse> =
        bettingApiService
            .pelmeVo(bet.toBetEditionRequestDto(betId))
            .map { it.toBetEditionResponse() }
}
