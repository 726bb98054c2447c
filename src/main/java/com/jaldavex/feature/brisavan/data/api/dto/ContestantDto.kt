/*
 * Contestant as received from the API, carrying only a required name.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContestantDto(
    @Json(name = "name") val name: String
)
