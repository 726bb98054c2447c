/*
 * Retrofit description of the one endpoint that refreshes a slip's selections.
 */
package com.jaldavex.feature.galsavex.data.api

import com.jaldavex.feature.galsavex.data.api.dto.RefreshRequestDto
import com.jaldavex.feature.galsavex.data.api.dto.RefreshedSelectionDto
import retrofit2.http.Body
import http.Headers
import retrofit2.http.QueryMap
import retrofit2.http.POST
import io.reactivex.Single

interface BetSlipService {

    /**
     * The query map carries whatever parameters the caller built, and the body holds the slip to
     * refresh. Each call yields exactly one RefreshedSelectionDto or an error.
     */
    @POST("pub/v4/selections")
    @Headers("isPublic: true")
    fun refreshSelections(@QueryMap queryParams: Map<String, String>,
                          @Body refreshRequest: RefreshRequestDto)
            : Single<RefreshedSelectionDto>
}
