/*
 * Maps a JSON object whose encryptedData and delay fields may each be absent or null.
 */
package com.jaldavex.feature.cashout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CashoutPlacementDelayDto(
    @Json(name = "encryptedData") val encryptedData: String?,
    @Json(name = "delay") val delay: Int?
)
