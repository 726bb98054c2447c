/*
 * Maps one ended bet's JSON to Kotlin through Moshi. Dates stay raw strings, and amounts and odds
 * are Doubles with no rounding or parsing here.
 */
package com.jaldavex.match.data.api.bet

import com.jaldavex.feature.cashout.data.model.EndedCashoutValueDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties such as id, odds, stake, isFreebet and betSelections must be present. The
 * nullable ones, including system info and cashout value, may be missing or null.
 */
@JsonClass(generateAdapter = true)
data class EndedResponseDto(
    @Json(name = "id") val id: Long,
    @Json(name = "bet_reference") val betReference: String,
    @Json(name = "bet_type") val betType: String,
    @Json(name = "placed_date_utc") val placedDateUTC: String,
    @Json(name = "closed_date_utc") val closedDateUTC: String?,
    @Json(name = "result") val result: String?,
    @Json(name = "odds") val odds: Double,
    @Json(name = "stake") val stake: Double,
    @Json(name = "tax_on_stake") val taxOnStake: Double?,
    @Json(name = "winnings") val winnings: Double?,
    @Json(name = "tax_on_winnings") val taxOnWinnings: Double?,
    @Json(name = "mbb_percent") val mbbPercent: Double?,
    @Json(name = "mbb_amount") val mbbAmount: Double?,
    @Json(name = "is_freebet") val isFreebet: Boolean,
    @Json(name = "system_info") val systemInfo: SystemInfoDto?,
    @Json(name = "bet_selections") val betSelections: List<DorroTiaDto>,
    @Json(name = "cashout_value") val cashoutValue: EndedCashoutValueDto?,
    @Json(name = "mbb_freebet_amount") val mbbFreebetAmount: Double?
)
