package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen pairs this class with EndedCashoutValueDtoJsonAdapter. All four keys are required
 * and none may be null.
 */
@JsonClass(generateAdapter = true)
/**
 * Data class representing the ended cashout value.
 *
 * @param reference The reference ID of the ended cashout.
 * @param dateUtc The UTC date when the cashout ended.
 * @param stakeAmount The amount staked.
 * @param amount The amount of the cashout.
 */
data class EndedCashoutValueDto(
    @Json(name = "reference")
    val reference: Int,
    @Json(name = "date_utc")
    val dateUtc: String,
    @Json(name = "stake_amount")
    val stakeAmount: Int,
    @Json(name = "amount")
    val amount: Int,
)
