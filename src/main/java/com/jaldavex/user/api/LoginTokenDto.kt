/*
 * Holds login token data read from JSON; all four properties are nullable and default to null, so
 * any may be missing.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginTokenDto(
    @Json(name = "context") val context: String? = null,
    @Json(name = "auth") val auth: String? = null,
    @Json(name = "expiresIn") val expiresIn: Long? = null,
    @Json(name = "refreshToken") val refreshToken: String? = null
)
