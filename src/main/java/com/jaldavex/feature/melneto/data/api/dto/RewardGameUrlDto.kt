/*
 * Carries the reward game URL, read from the JSON key view_url.
 */
package com.jaldavex.feature.melneto.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardGameUrlDto(
    @Json(name = "view_url")
    val url: String,
)
