/*
 * Holds the one login string sent by the ICJE test call.
 */
package com.jaldavex.feature.login.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcjeTestRequestDto(
    @Json(name = "login")
    val login: String,
)
