/*
 * Declares two Retrofit GET calls on the bets paths. Each takes paging limit and offset, embed
 * names and boolean filters. Each returns the raw Response in an RxJava Single, so callers can
 * read both the headers and the body.
 */
package com.jaldavex.evtavio.data.api.legacy

import com.jaldavex.match.data.api.bet.PaginatedCollectionResponseDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response

interface BetsApi {

    /**
     * Limit and offset are nullable here, and Retrofit leaves out a query parameter whose value is
     * null.
     */
    @GET("v2/me/bets/ongoing")
    fun fetchOngoingBets(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("embed") embed: List<String>,
        @Query("only_cashoutable") onlyCashoutable: Boolean,
        @Query("only_live_bets") onlyLiveBets: Boolean,
    ): Single<Response<PaginatedCollectionResponseDto>>

    /**
     * Retrofit repeats a List query parameter once per element, and a null betIds drops the
     * parameter entirely.
     */
    @GET("v2/me/bets/ended")
    fun fetchEndedBets(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("embed") embed: List<String>,
        @Query("only_won_bets") onlyWonBets: Boolean,
        @Query("bet_ids") betIds: List<Long>?,
    ): Single<Response<PaginatedCollectionResponseDto>>
}
