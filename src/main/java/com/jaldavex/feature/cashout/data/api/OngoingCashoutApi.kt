/*
 * Fetches cashout offers for one batch of bets; Retrofit repeats the bet_ids query parameter once
 * for each id.
 */
package com.jaldavex.feature.cashout.data.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.jaldavex.feature.cashout.data.model.OngoingCashoutPaginatedDto
import io.reactivex.Single

interface OngoingCashoutApi {
    @GET("v2/me/bets/cashout")
    fun getOngoingCashouts(
        @Query("bet_ids") betIds: List<String>
    ): Single<OngoingCashoutPaginatedDto>
}
