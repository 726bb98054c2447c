/*
 * Moshi model of a promo-code error body. traceId must be present and non-null, while type and
 * detail may be absent or null.
 */
package com.jaldavex.promocode.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import promocode.model.PromoErrorType

@JsonClass(generateAdapter = true)
public data class PromoErrorDto(
    @Json(name = "traceId") public val traceId: String,
    @Json(name = "type") public val type: PromoErrorType?,
    @Json(name = "detail") public val detail: String?,
)
