package com.jaldavex.network.api.jwt

import io.reactivex.Single
import app.annotations.a_2
import app.annotations.o

interface JwtApi {

    /**
     * Single emits exactly one JwtDto per call, or an error.
     */
    @o("v1/handshake")
    fun handshake(@a_2 body: JwtRequestBodyDto): Single<JwtDto>
}
