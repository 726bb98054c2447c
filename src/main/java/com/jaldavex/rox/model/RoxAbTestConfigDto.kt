/*
 * Pairs a required device id with an optional user id and an optional list of A/B test entries
 * under experiences.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RoxAbTestConfigDto(
    @Json(name = "device_uuid") val deviceId: String,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "experiences") val abTests: List<RoxAbTestDto>?,
)
