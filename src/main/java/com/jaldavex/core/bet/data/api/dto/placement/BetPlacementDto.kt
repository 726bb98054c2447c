/*
 * Describes the request body for placing a bet: the stake amount and free-bet flag are required,
 * while selections, combo selections, system-bet info, both delays and the boost id are optional
 * and default to null.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetPlacementDto(
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "isFreebet")
    val isFreebet: Boolean,
    @Json(name = "betSelections")
    val selections: List<BetPlacementSelectionDto>? = null,
    @Json(name = "comboSelections")
    val myCombis: List<BetPlacementMyCombiDto>? = null,
    @Json(name = "systemBetInfo")
    val systemBetInfo: SystemBetInfoDto? = null,
    @Json(name = "tokenDelay")
    val tokenDelay: String? = null,
    @Json(name = "placementDelay")
    val placementDelay: Long? = null,
    @Json(name = "multipleBoostId")
    val multipleBoostId: Long? = null,
)
