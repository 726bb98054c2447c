/*
 * Holds a token and its status, both required non-null strings in JSON.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegulationTokenDto(
    @Json(name = "token")
    val token: String,
    @Json(name = "status")
    val status: String
)
