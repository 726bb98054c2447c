/*
 * Holds one experiment result read from JSON: a required name and an optional experience.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoxAbTestResponse(
    @Json(name = "name") val name: String,
    @Json(name = "experience") val experience: String?
)
