package com.jaldavex.mission.dto

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * prize_items has no default and is not nullable, so it must be present and non-null. The other
 * three fields default to null when absent.
 */
@JsonClass(generateAdapter = true)
/**
 * Represents the prize information of a mission.
 *
 * @property prize The prize descriptor.
 * @property range An optional prize range.
 * @property prizeDetails Optional details of the prize.
 * @property rewards A list of displayable rewards */
data class MissionPrizeDto(
    @Json(name = "prize") val prize: String? = null,
    @Json(name = "range") val range: MissionPrizeRangeDto? = null,
    @Json(name = "prize_details") val prizeDetails: MissionPrizeDetailsDto? = null,
    @Json(name = "prize_items") val rewards: List<ChallengeRewardDto>
)
