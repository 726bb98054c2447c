/*
 * Declares a HEAD request on the ongoing bets path with two filter flags, so callers can read the
 * count headers without downloading a body.
 */
package com.jaldavex.evtavio.data.api.legacy

import io.reactivex.Single
import retrofit2.http.HEAD
import retrofit2.http.Query
import retrofit2.Response

interface OngoingBetsCountApi {

    @HEAD("v2/me/bets/ongoing")
    fun fetchOngoingBetsCount(
        @Query("only_cashoutable") onlyCashoutable: Boolean,
        @Query("only_live_bets") onlyLiveBets: Boolean,
    ): Single<Response<Void>>

}
