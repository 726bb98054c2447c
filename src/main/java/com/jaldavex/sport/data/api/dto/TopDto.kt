/*
 * Wire model whose "is_top" and "order" values may each be null or absent.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopDto(
    @Json(name = "is_top") val isTop: Boolean?,
    @Json(name = "order") val order: Int?
)
