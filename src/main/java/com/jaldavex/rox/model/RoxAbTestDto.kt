/*
 * An A/B test entry: a required name and an optional experience value.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RoxAbTestDto(
    @Json(name = "name") val name: String,
    @Json(name = "experience") val experience: String?,
)
