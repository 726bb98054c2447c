/*
 * Declares the Retrofit endpoints the slip calls: placing bets, refreshing selections and editing
 * a placed bet. Each call returns an RxJava Single that emits the decoded response body once, or
 * emits an error.
 */
package com.jaldavex.galsavex.domain

import com.jaldavex.galsavex.api.PlaceBetsResponseDto
import com.jaldavex.galsavex.api.PlaceRequestDto
import com.jaldavex.galsavex.api.RefreshDorroTiaDto
import com.jaldavex.galsavex.api.RefreshRequestDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionRequestDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionResponseDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import app.annotations.o
import retrofit2.http.QueryMap
interface BetSlipApi {

    @o("v5/bets")
    fun placeBets(
        @Body placeRequest: PlaceRequestDto
    ): Single<List<PlaceBetsResponseDto>>

    @Headers("isPublic: true")
    @o("pub/v4/selections")
    fun refreshSelections(
        @QueryMap queryParams: @JvmSuppressWildcards Map<String, String>,
        @Body refreshRequest: RefreshRequestDto
    ): Single<RefreshDorroTiaDto>

    /**
     * This endpoint uses the same v5/bets path as placeBets, but with PATCH.
     */
    @PATCH("v5/bets")
    fun editBet(
        @Body updateBetRequest: BetEditionRequestDto
    ): Single<BetEditionResponseDto>
}
