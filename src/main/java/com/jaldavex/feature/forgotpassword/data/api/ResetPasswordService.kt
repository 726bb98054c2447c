/*
 * Declares the Retrofit interface for the password-reset resource: ask for a reset email, check a
 * token, and replace the password under that token. Every call sends isPublic and X-Correlation-ID
 * header values of true.
 */
package com.jaldavex.feature.forgotpassword.data.api

import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordRequestDto
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordWithEmailRequestDto
import retrofit2.http.Body
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ResetPasswordService {

    @POST("v2/password-resets/email")
    @Headers("isPublic: true", "X-Correlation-ID: true")
    suspend fun requestPasswordResetEmail(@Body request: ResetPasswordWithEmailRequestDto)

    /**
     * HEAD returns no body, so the token check reports validity only through success or a thrown
     * HTTP error.
     */
    @HEAD("v2/password-resets/{token}")
    @Headers("isPublic: true", "X-Correlation-ID: true")
    suspend fun checkResetToken(@Path("token") token: String)

    @PUT("v2/password-resets/{token}")
    @Headers("isPublic: true", "X-Correlation-ID: true")
    suspend fun changePassword(
        @Path("token") token: String,
        @Body request: ResetPasswordRequestDto
    )
}
