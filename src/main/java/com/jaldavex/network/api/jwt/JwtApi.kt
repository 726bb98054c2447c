/*
 * Declares a Retrofit endpoint that posts a body and emits one reply.
 */
package com.jaldavex.network.api.jwt

import io.reactivex.Single
import retrofit2.http.Body
import app.annotations.o

interface JwtApi {

    @o("v1/handshake")
    fun handshake(@Body body: JwtRequestBodyDto): Single<JwtDto>
}
