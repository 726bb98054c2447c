/*
 * Counts ongoing bets by sending the HEAD request with both filters set to false and reading the
 * total from the headers.
 */
package com.jaldavex.evtavio.data.api.legacy

import com.jaldavex.sdk.paging.parseTotalCount
import io.reactivex.Single
import retrofit2.Retrofit

class OngoingBetsCountRepository(retrofitBetting: Retrofit) {
    private val api = retrofitBetting.create(OngoingBetsCountApi::class.java)

    fun getOngoingBetsCount(): Single<Int> = api.fetchOngoingBetsCount(false, false)
        .map { parseTotalCount(it.headers()) ?: 0 }
}
