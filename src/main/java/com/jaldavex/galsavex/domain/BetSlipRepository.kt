/*
 * Sends bet-slip requests through BetSlipApi services built from the given Retrofit instances and
 * returns Rx Singles of app model types. Each method wraps its arguments in a request DTO, makes
 * one service call and maps the response inside the Single. placeBets and editBet go through the
 * betting service. refreshBets goes through the default service and adds query parameters from the
 * ApiQueryBuilder.
 */
package com.jaldavex.galsavex.domain

import app.auth2.ApiQueryBuilder
import com.jaldavex.galsavex.api.ComboSelectionRequestDto
import com.jaldavex.galsavex.api.PlaceBetsRequestDto
import com.jaldavex.galsavex.api.PlaceRequestDto
import com.jaldavex.galsavex.api.RefreshRequestDto
import com.jaldavex.galsavex.domain.models.Bet
import pelmevo.EditBetResponse
import io.reactivex.Single
import app.galsavex.mapping.BetEditionRequestMapper
import app.galsavex.mapping.BetEditionResponseMapper
import app.bet.model.PlaceBetsResponse
import app.bet.model.RefreshDorroTia
import app.bet.model.toPlaceBetsResult
import app.bet.model.toRefreshDorroTia
import retrofit2.Retrofit

class BetSlipRepository(
    retrofit: Retrofit,
    retrofitBetting: Retrofit,
    retrofitKong: Retrofit,
    private val cacheKeyHelper: ApiQueryBuilder
) {

    /**
     * There is one BetSlipApi per Retrofit instance, and each call's configuration depends on
     * which of these services it uses.
     */
    private val apiService = retrofit.create(BetSlipApi::class.java)
    private val bettingApiService = retrofitBetting.create(BetSlipApi::class.java)
    private val kongApiService = retrofitKong.create(BetSlipApi::class.java)

    /**
     * All bets go out together in one PlaceRequestDto. Each response element is converted on its
     * own, so the result list keeps the response's order and length.
     */
    fun placeBets(betsRequest: List<PlaceBetsRequestDto>): Single<List<PlaceBetsResponse>> =
        bettingApiService.placeBets(PlaceRequestDto(bets = betsRequest))
            .map { list -> list.map { it.toPlaceBetsResult() } }

    /**
     * A null list is passed on unchanged as comboSelections. buildQueryParams runs when
     * refreshBets is called, not when the Single is subscribed, so a Single that is kept and
     * subscribed later sends the earlier parameters.
     */
    fun refreshBets(list: List<ComboSelectionRequestDto>?): Single<RefreshDorroTia> =
        apiService
            .refreshSelections(
                cacheKeyHelper.buildQueryParams(),
                RefreshRequestDto(comboSelections = list)
            )
            .map { it.toRefreshDorroTia() }

    /**
     * The mapper takes the bet first and the id second, the reverse of this method's parameter
     * order.
     */
    fun editBet(betId: String, bet: Bet): Single<EditBetResponse> =
        bettingApiService
            .editBet(BetEditionRequestMapper.toBetEditionRequestDto(bet, betId))
            .map { BetEditionResponseMapper.toBetEditionResponse(it) }
}
