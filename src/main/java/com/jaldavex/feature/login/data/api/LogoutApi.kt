/*
 * Declares the Retrofit call that logs out the current user.
 */
package com.jaldavex.feature.login.data.api

import retrofit2.http.Headers
import retrofit2.http.POST

interface LogoutApi {

    @POST("v2/me/logout")
    @Headers(
        "X-Correlation-ID: true"
    )
    suspend fun logout()
}
