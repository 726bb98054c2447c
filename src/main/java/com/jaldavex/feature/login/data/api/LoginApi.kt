/*
 * Declares Retrofit calls that start a login with credentials and post a login to the ICJE mails
 * endpoint.
 */
package com.jaldavex.feature.login.data.api

import com.jaldavex.feature.login.data.api.dto.IcjeTestRequestDto
import com.jaldavex.feature.login.data.api.dto.LoginRequestDto
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginApi {

    @POST("v2/logins")
    @Headers(
        "X-Correlation-ID: true",
        "isPublic: true",
    )
    suspend fun login(
        @Body loginRequestDto: LoginRequestDto,
    ): LoginResponseDto

    /**
     * Returns Unit, so any response body is ignored. Unlike login, it sends no X-Correlation-ID
     * header.
     */
    @POST("v1/ICJE/mails")
    @Headers(
        "isPublic: true",
    )
    suspend fun sendIcjeTest(
        @Body credentials: IcjeTestRequestDto,
    )
}
