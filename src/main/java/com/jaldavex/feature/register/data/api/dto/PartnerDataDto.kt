/*
 * Two optional strings, partner and area, each under the JSON key of the same name.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartnerDataDto(
    @Json(name = "partner") val partner: String?,
    @Json(name = "area") val area: String?
)
