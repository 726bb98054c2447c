/*
 * Models a challenge reward as a sealed family of DTOs. The three amount variants carry a double,
 * GiftDto carries a label and nested image URLs, and EmptyRewardDto carries nothing.
 */
package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface ChallengeRewardDto {
    @JsonClass(generateAdapter = true)
    data class FreebetDto(
        @Json(name = "amount") val amount: Double,
    ) : ChallengeRewardDto

    @JsonClass(generateAdapter = true)
    data class CasinoVirtualMoneyDto(
        @Json(name = "amount") val amount: Double,
    ) : ChallengeRewardDto

    @JsonClass(generateAdapter = true)
    data class FreespinDto(
        @Json(name = "amount") val amount: Double,
    ) : ChallengeRewardDto

    @JsonClass(generateAdapter = true)
    data class GiftDto(
        @Json(name = "label") val label: String,
        @Json(name = "images") val image: ChallengeImageUrlsDto,
    ) : ChallengeRewardDto

    /**
     * A field-free singleton with no JSON annotation, so every use shares one instance.
     */
    object EmptyRewardDto : ChallengeRewardDto
}
