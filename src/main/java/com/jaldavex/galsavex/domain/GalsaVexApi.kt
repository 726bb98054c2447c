package com.jaldavex.galsavex.domain

import com.jaldavex.galsavex.api.PlaceBetsResponseDto
import com.jaldavex.galsavex.api.PlaceRequestDto
import com.jaldavex.galsavex.api.RefreshDorroTiaDto
import com.jaldavex.galsavex.api.RefreshRequestDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionRequestDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionResponseDto
import io.reactivex.x_2
import app.annotations.a_2
import app.annotations.k_2
import app.annotations.n_2
import app.annotations.o
import app.annotations.u_2

interface GalsaVexApi {

    /**
     * placeBets and pelmeVo share the path v5/bets and are told apart only by their annotations.
     */
    @o("v5/bets")
    fun placeBets(
        @a_2 placeRequest: PlaceRequestDto
    ): x_2<List<PlaceBetsResponseDto>>

    @k_2("isPublic: true")
    @o("pub/v4/selections")
    fun refreshSelections(
        @u_2 queryParams: @JvmSuppressWildcards Map<String, String>,
        @a_2 refreshRequest: RefreshRequestDto
    ): x_2<RefreshDorroTiaDto>

    @n_2("v5/bets")
    fun pelmeVo(
        @a_2 updateBetRequest: BetEditionRequestDto
    ): x_2<BetEditionResponseDto>
}
