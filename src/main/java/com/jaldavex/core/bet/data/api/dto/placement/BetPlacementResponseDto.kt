/*
 * Response for a placed bet, with a generated Moshi adapter. Three JSON keys differ from their
 * property names: betSelections maps to selections, comboSelections to myCombis, and date to
 * betPlacedDate. status uses the imported BetStatus under the alias AmountViewState. The
 * properties declared with = null default to null when their key is absent.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.jaldavex.core.bet.data.api.dto.BetErrorDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import app.bet.model.BetStatus as AmountViewState

@JsonClass(generateAdapter = true)
data class BetPlacementResponseDto(
    @Json(name = "status")
    val status: AmountViewState,
    @Json(name = "betPlacedCount")
    val betPlacedCount: Int,
    @Json(name = "stakeId")
    val stakeId: Long,
    @Json(name = "isFreebet")
    val isFreebet: Boolean,
    @Json(name = "amount")
    val amount: Double,
    @Json(name = "betIds")
    val betIds: List<String>?,
    @Json(name = "reference")
    val reference: String?,
    @Json(name = "betError")
    val betError: BetErrorDto?,
    @Json(name = "systemBetInfo")
    val systemBetInfo: SystemBetInfoDto? = null,
    @Json(name = "betSelections")
    val selections: List<BetPlacementSelectionResponseDto>? = null,
    @Json(name = "comboSelections")
    val myCombis: List<BetPlacementMyCombiResponseDto>? = null,
    @Json(name = "multipleBoostId")
    val multipleBoostId: Long?,
    @Json(name = "tokenDelay")
    val tokenDelay: String?,
    @Json(name = "placementDelay")
    val placementDelay: Long?,
    @Json(name = "userSettings")
    val userSettings: UserSettingsDto? = null,
    @Json(name = "date")
    val betPlacedDate: Date?,
)
