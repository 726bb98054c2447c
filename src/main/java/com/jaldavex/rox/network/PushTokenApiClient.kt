/*
 * Thin wrapper that builds the push token Retrofit service once and forwards each registration,
 * returning the raw HTTP response uncaught.
 */
package com.jaldavex.rox.network

import com.jaldavex.rox.model.PushTokenDto
import javax.inject.Inject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.create

internal class PushTokenApiClient @Inject constructor(retrofit: Retrofit) {

    private val service = retrofit.create<PushTokenService>()

    suspend fun registerPushToken(dto: PushTokenDto): Response<Unit> {
        return service.registerPushToken(dto)
    }
}
