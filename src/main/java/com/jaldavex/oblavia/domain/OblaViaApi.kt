/*
 * Retrofit endpoints that return the raw script body for a game id as a Single. The fun variant
 * uses the public path and sends an isPublic header, while the real variant uses the me path.
 */
package com.jaldavex.oblavia.domain

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import okhttp3.ResponseBody

interface OblaViaApi {

    @Headers("isPublic: true;")
    @GET("/api/v1/pub/games/{guid}/fun")
    fun getFunGameScript(@Path("guid") gameId: String): Single<ResponseBody>

    @GET("/api/v1/me/games/{guid}/real")
    fun getRealGameScript(@Path("guid") gameId: String): Single<ResponseBody>
}
