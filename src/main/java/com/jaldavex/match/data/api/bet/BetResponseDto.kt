/*
 * Holds one bet decoded from JSON by a Moshi-generated adapter, mapping each snake_case key to a
 * property. Besides stake, odds and dates, it nests the selections, any cashout offer or ended
 * cashout value, system details, and tax, bonus and freebet amounts.
 */
package com.jaldavex.match.data.api.bet

import com.jaldavex.feature.cashout.data.model.EndedCashoutValueDto
import com.jaldavex.feature.cashout.data.model.OngoingCashoutOfferDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Kotlin defaults apply only when a key is absent; a key sent as null still gives null, so
 * isEditable may be null as well as false. Non-null properties without defaults, such as id, stake
 * or betSelections, make decoding fail when missing or null. The Date fields need a Date adapter
 * registered with Moshi, which has none built in.
 */
@JsonClass(generateAdapter = true)
data class BetResponseDto(
    @Json(name = "id") val id: Long,
    @Json(name = "bet_reference") val betReference: String,
    @Json(name = "version") val version: Int?,
    @Json(name = "bet_type") val betType: String,
    @Json(name = "placed_date_utc") val placedDateUTC: Date,
    @Json(name = "closed_date_utc") val closedDateUTC: Date?,
    @Json(name = "result") val result: String?,
    @Json(name = "odds") val odds: Double,
    @Json(name = "stake") val stake: Double,
    @Json(name = "tax_on_stake") val taxOnStake: Double?,
    @Json(name = "winnings") val winnings: Double? = null,
    @Json(name = "tax_on_winnings") val taxOnWinnings: Double? = null,
    @Json(name = "mbb_percent") val mbbPercent: Double?,
    @Json(name = "mbb_amount") val mbbAmount: Double? = null,
    @Json(name = "is_freebet") val isFreebet: Boolean,
    @Json(name = "system_info") val systemInfo: SystemInfoDto?,
    @Json(name = "cashout_eligibility") val cashoutEligibility: Boolean?,
    @Json(name = "cancelation_delay") val cancelDelay: Long?,
    @Json(name = "cashout_offer") val cashoutOffer: OngoingCashoutOfferDto?,
    @Json(name = "bet_selections") val betSelections: List<DorroTiaDto>,
    @Json(name = "cashout_value") val cashoutValue: EndedCashoutValueDto?,
    @Json(name = "dalmerix") val dalmerix: BetDalmerixDto?,
    @Json(name = "freebet_mode") val freebetMode: String? = null,
    @Json(name = "mbb_freebet_amount") val mbbFreebetAmount: Double? = null,
    @Json(name = "is_awaiting_payment") val isAwaitingPayment: Boolean? = null,
    @Json(name = "is_editable") val isEditable: Boolean? = false,
    @Json(name = "freebet_winnings") val freebetWinnings: Double? = null,
    @Json(name = "winning_details") val winningDetails: List<WinningDto>? = null,
    @Json(name = "supersub") val supersub: SuperSubBetDto? = null
)
