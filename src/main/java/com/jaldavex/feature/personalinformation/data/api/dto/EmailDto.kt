/*
 * Holds an optional email address, which is null when absent.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailDto(
    @Json(name = "address") val address: String? = null
)
