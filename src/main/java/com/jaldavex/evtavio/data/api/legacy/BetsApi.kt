package com.jaldavex.evtavio.data.api.legacy

import com.jaldavex.match.data.api.bet.PaginatedCollectionResponseDto
import io.reactivex.x_2
import app.annotations.f_2
import app.annotations.t_2
import retrofit2.Response

interface BetsApi {

    /**
     * limit and offset accept null here, unlike fetchEndedBets. The path must match the one
     * removed by clearBetsCache.
     */
    @f_2("v2/me/bets/ongoing")
    fun fetchOngoingBets(
        @t_2("limit") limit: Int?,
        @t_2("offset") offset: Int?,
        @t_2("embed") embed: List<String>,
        @t_2("only_cashoutable") onlyCashoutable: Boolean,
        @t_2("only_live_bets") onlyLiveBets: Boolean,
    ): x_2<Response<PaginatedCollectionResponseDto>>

    /**
     * betIds is the only nullable parameter. The path must stay in step with clearBetsCache.
     */
    @f_2("v2/me/bets/ended")
    fun fetchEndedBets(
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
        @t_2("embed") embed: List<String>,
        @t_2("only_won_bets") onlyWonBets: Boolean,
        @t_2("bet_ids") betIds: List<Long>?,
    ): x_2<Response<PaginatedCollectionResponseDto>>
}
