/*
 * Identifies a selection by its numeric id together with its live flag, both required.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectionIdentifierDto(@Json(name = "id") val id: Long,
                                  @Json(name = "isLive") val isLive: Boolean)
