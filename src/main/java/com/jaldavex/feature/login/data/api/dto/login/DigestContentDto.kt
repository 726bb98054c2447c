/*
 * Holds a digest's optional content: a popup text and a list of profile limits, either of which
 * may be absent.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.jaldavex.feature.limits.data.api.dto.ProfileLimitsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigestContentDto(
    @Json(name = "popup_text")
    val popupText: String?,
    @Json(name = "profiles")
    val profiles: List<ProfileLimitsDto>?,
)
