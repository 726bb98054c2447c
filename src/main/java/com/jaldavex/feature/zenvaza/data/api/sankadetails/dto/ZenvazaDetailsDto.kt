/*
 * Describes one challenge's details as read from JSON. It always carries an id, status, sport,
 * match date, home, away and logo images, a prize pool and conditions. Time ranges, bet guesses,
 * match id, final score, background and both flags are nullable. ZenvazaStatus is used under the
 * local alias SankaStatus.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.zenvaza.dto.ZenvazaStatus as SankaStatus
import app.zenvaza.dto.Sport

/**
 * Each property maps to the snake_case JSON key named beside it, and only the nullable properties
 * accept a JSON null.
 */
@JsonClass(generateAdapter = true)
public data class ZenvazaDetailsDto(
  @Json(name = "zenvaza_challenge_id") public val challengeId: String,
  @Json(name = "status") public val status: SankaStatus,
  @Json(name = "sport") public val sport: Sport,
  @Json(name = "match_date") public val matchDate: Long,
  @Json(name = "icons_home") public val iconsHome: ImageDto,
  @Json(name = "icons_away") public val iconsAway: ImageDto,
  @Json(name = "prize_pool") public val prizePool: PrizePoolDto,
  @Json(name = "conditions") public val conditions: ConditionsDto,
  @Json(name = "time_ranges") public val timeRanges: List<TimeRangeDto>?,
  @Json(name = "match_is_live_or_over") public val matchIsLiveOrOver: Boolean?,
  @Json(name = "bet_guesses") public val betGuesses: List<BetGuessDto>?,
  @Json(name = "match_id") public val matchId: Long?,
  @Json(name = "final_score") public val finalScore: FinalScoreDto?,
  @Json(name = "logo") public val logo: ImageDto,
  @Json(name = "background_images") public val background: BackgroundDto?,
  @Json(name = "has_any_eligible_bet") public val hasAnyEligibleBet: Boolean?,
)
