package com.jaldavex.oblavia.domain

import io.reactivex.x_2
import app.annotations.f_2
import app.annotations.k_2
import app.annotations.s_2
import okhttp3.ResponseBody

interface OblaViaApi {

    /**
     * Only the fun call carries the isPublic marker; the real call sits under the /me/ path.
     */
    @k_2("isPublic: true;")
    @f_2("/api/v1/pub/games/{guid}/fun")
    fun getFunGameScript(@s_2("guid") gameId: String): x_2<ResponseBody>

    @f_2("/api/v1/me/games/{guid}/real")
    fun getRealGameScript(@s_2("guid") gameId: String): x_2<ResponseBody>
}
