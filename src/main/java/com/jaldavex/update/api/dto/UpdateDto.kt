/*
 * Describes the update check response for Moshi: a required requirement level, plus an optional
 * distribution channel and download URL that default to null when absent.
 */
package com.jaldavex.update.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import distribution.DistributionChannel
import distribution.RequirementLevel

@JsonClass(generateAdapter = true)
data class UpdateDto(
    @param:Json(name = "updateStatus") val updateStatus: RequirementLevel,
    @param:Json(name = "store") val store: DistributionChannel? = null,
    @param:Json(name = "downloadUrl") val downloadUrl: String? = null,
)
