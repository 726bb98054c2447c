/*
 * Retrofit endpoints for placing a cashout, changing the user's cashout confirmation setting and
 * checking a bet's cashout delay, wrapped in RxJava types that CashoutRemoteDataSource maps to
 * domain objects.
 */
package com.jaldavex.feature.cashout.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import com.jaldavex.feature.cashout.data.model.CashoutPlacementDelayDto
import com.jaldavex.feature.cashout.data.model.CashoutPlacementDto
import com.jaldavex.feature.cashout.data.model.CashoutPlacementResultDto
import io.reactivex.Completable
import io.reactivex.Single

interface CashoutApi {
    @POST("v1/me/cashout")
    fun placeCashout(@Body placeCashout: CashoutPlacementDto): Single<CashoutPlacementResultDto>


    /**
     * Only the confirmation flag is sent, and the Completable carries no response body.
     */
    @PATCH("v1/me/settings")
    fun updateSettings(
        @Body settings: CashoutConfirmationRequestDto
    ): Completable


    @GET("v1/me/cashout/check")
    fun checkCashoutDelay(
        @Query("betId") betId: String
    ): Single<CashoutPlacementDelayDto>
}
