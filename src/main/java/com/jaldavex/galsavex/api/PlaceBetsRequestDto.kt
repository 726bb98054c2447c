/*
 * Top-level request in which placed selections, an amount and a free-bet flag are required, while
 * system bet info, token delay, boost id and combo selections default to null when their keys are
 * absent.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetsRequestDto(
        @Json(name = "betSelections")
        val betSelections: List<PlacedSelectionDto>,
        @Json(name = "systemBetInfo")
        val systemBetInfo: SystemBetInfoDto? = null,
        @Json(name = "amount")
        val amount: Double,
        @Json(name = "tokenDelay")
        val tokenDelay: String? = null,
        @Json(name = "multipleBoostId")
        val multipleBoostId: Long? = null,
        @Json(name = "isFreebet")
        val isFreebet: Boolean,
        @Json(name = "comboSelections")
        val comboSelections: List<ComboSelectionDto>? = null
)
