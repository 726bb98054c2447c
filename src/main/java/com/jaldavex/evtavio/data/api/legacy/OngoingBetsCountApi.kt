package com.jaldavex.evtavio.data.api.legacy

import io.reactivex.x_2
import app.annotations.g_2
import app.annotations.t_2
import retrofit2.Response

interface OngoingBetsCountApi {

    /**
     * The body is Void; only the response headers are read, for the total count.
     */
    @g_2("v2/me/bets/ongoing")
    fun fetchOngoingBetsCount(
        @t_2("only_cashoutable") onlyCashoutable: Boolean,
        @t_2("only_live_bets") onlyLiveBets: Boolean,
    ): x_2<Response<Void>>

}
