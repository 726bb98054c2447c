/*
 * Holds an amount, a count, a date and a nested error object, all nullable; the nested error is
 * read from the JSON key error.
 */
package com.jaldavex.core.bet.data.api.dto.cancel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CancelPlacementDto(
    @Json(name = "amount") val amount: Double?,
    @Json(name = "remainingCancelations") val remainingCancelations: Int?,
    @Json(name = "nextCancelationDate") val nextCancelationDate: Date?,
    @Json(name = "error") val cancelErrorInfoDto: CancelErrorInfoDto?
)
