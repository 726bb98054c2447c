/*
 * Holds the parsed registration response: a required user and four optional token fields, each
 * defaulting to null when the JSON omits it.
 */
package com.jaldavex.feature.register.data.api.dto

import com.jaldavex.user.api.LoginTokenDto
import com.jaldavex.user.api.UserV1Dto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponseDto(
    @param:Json(name = "user") val user: UserV1Dto,
    @param:Json(name = "token") val token: LoginTokenDto? = null,
    @param:Json(name = "regulationToken") val regulationToken: String? = null,
    @param:Json(name = "access_token") val accessToken: String? = null,
    @param:Json(name = "refresh_token") val refreshToken: String? = null,
)
