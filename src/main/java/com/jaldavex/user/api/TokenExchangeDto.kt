/*
 * Wraps a single required token string under the JSON key token.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenExchangeDto(
    @Json(name = "token")
    val token: String
)
