/*
 * Retrofit endpoint that posts one push token as the request body to the relative tokens path.
 */
package com.jaldavex.rox.network

import com.jaldavex.rox.model.PushTokenDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface PushTokenService {

    @POST("tokens")
    suspend fun registerPushToken(@Body pushToken: PushTokenDto): Response<Unit>
}
