/*
 * Holds required access and refresh tokens, plus a nested TokenDto under x_client_token that may
 * be null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokensDto(
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "refresh_token")
    val refreshToken: String,
    @Json(name = "x_client_token")
    val xClientToken: TokenDto?
)
