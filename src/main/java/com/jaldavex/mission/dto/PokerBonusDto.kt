/*
 * Holds five required, non-null values read from snake_case JSON keys: an Int amount, a Double max
 * stake, two String ids and a Boolean flag.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PokerBonusDto(

    @Json(name = "freeticket_amount") val freeticketAmount: Int,
    @Json(name = "freeticket_max_stake") val freeticketMaxStake: Double,
    @Json(name = "freeticket_game_id") val freeticketGameId: String,
    @Json(name = "freeticket_reward_id") val freeticketRewardId: String,
    @Json(name = "freeticket_share_liquidity") val freeticketShareLiquidity: Boolean,
)
