/*
 * Declares Retrofit POST calls that send each login step's digest data (terms acceptance, limits,
 * IBAN, birthdate, identity documents) to a path scoped by login id, and each call returns a
 * LoginResponseDto. Each call substitutes its loginId into {login_id} and attaches the same three
 * literal headers.
 */
package com.jaldavex.feature.login.data.api

import com.jaldavex.feature.login.data.api.dto.digest.DigestBirthdateRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestIbanRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestLimitsRequestDto
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface DigestApi {

    /**
     * Takes no body, so the request is a POST with an empty body and the login id alone selects
     * what is accepted.
     */
    @POST("v2/logins/{login_id}/digests/terms_and_conditions")
    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
        "isPublic: true",
    )
    suspend fun submitTermsAndConditions(
        @Path("login_id") loginId: String,
    ): LoginResponseDto

    @POST("v2/logins/{login_id}/digests/limits")
    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
        "isPublic: true",
    )
    suspend fun submitLimits(
        @Path("login_id") loginId: String,
        @Body digestLimitsRequestDto: DigestLimitsRequestDto,
    ): LoginResponseDto

    @POST("v2/logins/{login_id}/digests/iban")
    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
        "isPublic: true",
    )
    suspend fun submitIban(
        @Path("login_id") loginId: String,
        @Body digestIbanRequestDto: DigestIbanRequestDto,
    ): LoginResponseDto

    @POST("v2/logins/{login_id}/digests/birthdate")
    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
        "isPublic: true",
    )
    suspend fun submitBirthdate(
        @Path("login_id") loginId: String,
        @Body digestBirthdateRequestDto: DigestBirthdateRequestDto,
    ): LoginResponseDto

    @Multipart
    @POST("v2/logins/{login_id}/digests/identity-documents")
    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
        "isPublic: true",
    )
    suspend fun submitIdentityDocuments(
        @Path("login_id") loginId: String,
        @PartMap partRequestBodies: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part parts: List<@JvmSuppressWildcards MultipartBody.Part>,
    ): LoginResponseDto
}
