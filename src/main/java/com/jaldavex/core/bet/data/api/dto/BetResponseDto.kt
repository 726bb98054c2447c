/*
 * Describes one bet as the API returns it, each property read from its snake_case JSON key through
 * @Json. Non-null properties without a default, such as id, betReference and selections, must be
 * present with a non-null value or parsing fails. Nullable properties without a default become
 * null when absent, and properties with a default take it, so a missing is_editable gives false.
 * Nested objects such as the cash-out offer are read by their own adapters.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi's code generator builds this adapter at compile time, but placedDateUTC and closedDateUTC
 * still need a Date adapter registered on the Moshi instance, since Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class BetResponseDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "bet_reference")
    val betReference: String,
    @Json(name = "version")
    val version: Int?,
    @Json(name = "bet_type")
    val betType: String,
    @Json(name = "placed_date_utc")
    val placedDateUTC: Date,
    @Json(name = "closed_date_utc")
    val closedDateUTC: Date?,
    @Json(name = "result")
    val result: String?,
    @Json(name = "odds")
    val odds: Double,
    @Json(name = "stake")
    val stake: Double,
    @Json(name = "tax_on_stake")
    val taxOnStake: Double?,
    @Json(name = "mbb_percent")
    val mbbPercent: Double?,
    @Json(name = "is_freebet")
    val isFreebet: Boolean,
    @Json(name = "system_info")
    val systemInfo: SystemInfoDto?,
    @Json(name = "cashout_eligibility")
    val cashoutEligibility: Boolean?,
    @Json(name = "cancelation_delay")
    val cancelDelay: Long?,
    @Json(name = "cashout_offer")
    val cashoutOffer: OngoingCashoutOfferDto?,
    @Json(name = "bet_selections")
    val selections: List<DorroTiaDto>,
    @Json(name = "cashout_value")
    val cashoutValue: EndedCashoutValueDto?,
    @Json(name = "freebet_mode")
    val freebetMode: String? = null,
    @Json(name = "is_awaiting_payment")
    val isAwaitingPayment: Boolean? = null,
    @Json(name = "is_editable")
    val isEditable: Boolean? = false,
    @Json(name = "freebet_winnings")
    val freebetWinnings: Double? = null,
    @Json(name = "winning_details")
    val winningDetails: List<WinningDto>? = null,
    @Json(name = "dalmerix")
    val dalmerix: BetDalmerixDto?,
    @Json(name = "supersub")
    val supersub: SuperSubBetDto? = null,
)
