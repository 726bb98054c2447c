/*
 * Holds the decoded login reply: a required status and three optional blocks for digest, failure
 * and validated details, each mapped from a snake_case JSON key.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import loginstatus.LoginStatusDto

@JsonClass(generateAdapter = true)
data class LoginResponseDto(
    @Json(name = "digest_info") val digestInfo: DigestInfoDto?,
    @Json(name = "failed_info") val failedInfo: LoginFailedInfoDto?,
    @Json(name = "status") val status: LoginStatusDto,
    @Json(name = "validated_info") val validatedInfo: LoginValidatedInfoDto?
)
