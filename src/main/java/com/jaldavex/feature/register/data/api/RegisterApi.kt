/*
 * Declares the public registration endpoint: a POST that sends a RegisterRequestDto body and emits
 * one RegisterResponseDto, alongside the document and username calls it inherits from
 * RegistrationApi.
 */
package com.jaldavex.feature.register.data.api

import annotations.Body
import annotations.Headers
import app.annotations.HttpPost
import com.jaldavex.feature.register.data.api.dto.RegisterRequestDto
import com.jaldavex.feature.register.data.api.dto.RegisterResponseDto
import io.reactivex.Single

interface RegisterApi : RegistrationApi {
    @Headers(
        "isPublic: true",
        "X-BG-REQUESTER-CORRELATION-ID: true"
    )
    @HttpPost("v1/pub/registration/register")
    fun registerUser(
        @Body registerRequest: RegisterRequestDto
    ): Single<RegisterResponseDto>
}
