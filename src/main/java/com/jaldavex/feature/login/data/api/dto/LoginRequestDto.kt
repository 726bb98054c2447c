/*
 * Holds the fingerprint, login and password that the login call sends as JSON.
 */
package com.jaldavex.feature.login.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequestDto(
    @Json(name = "fingerprint")
    val fingerprint: String,
    @Json(name = "login")
    val login: String,
    @Json(name = "password")
    val password: String
)
