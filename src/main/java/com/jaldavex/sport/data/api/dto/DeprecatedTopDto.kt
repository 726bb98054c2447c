/*
 * Holds an optional top flag and an optional sort order, both nullable.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeprecatedTopDto(
    @Json(name = "isTop")
    val isTop: Boolean?,

    @Json(name = "order")
    val order: Int?
)
