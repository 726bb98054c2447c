/*
 * Declares the Retrofit endpoint that returns a list of live data entries for a caller-supplied
 * query map, as one RxJava single.
 */
package com.jaldavex.core.scoreboard.data.api.legacy

import com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap
interface LiveDataService {

    @GET("pub/v3/livedata")
    @Headers("isPublic: true;", "isCdn: true")
    fun fetchLiveData(@QueryMap options: Map<String, String>): Single<List<LiveDataDto>>
}
