/*
 * Turns mission reward DTOs into Claimable values, one output per input and in the same order.
 * Each DTO's type string is compared with the typeStr of a RewardType, and the first matching
 * branch of the when picks the variant. Amount-based kinds also need a non-null content amount, or
 * the DTO falls through to None. Gift and Game ignore the amount and build their fields from other
 * content values, with nulls replaced.
 */
package com.jaldavex.mission.model.claimable

import com.jaldavex.core.challenge.data.dto.ChallengeImageUrlsDto
import com.jaldavex.core.challenge.domain.model.ChallengeImageUrls
import com.jaldavex.mission.dto.MissionClaimableDto
import com.jaldavex.sdk.extension.orZero
import rewards.RewardType

object ClaimableMapper {

    /**
     * An empty list yields an empty list. Example: a FREEBET DTO whose content is null gives a
     * null amount, so no Freebet branch matches and the result is None(0.0).
     */
    fun toClaimables(dtos: List<MissionClaimableDto>): List<Claimable> {
        return dtos.map { claimableDto ->
            val amount = claimableDto.content?.amount
            when {
                claimableDto.type == RewardType.FREEBET.typeStr && amount != null -> Claimable.Freebet(amount)
                claimableDto.type == RewardType.FREEBET_SPORT.typeStr && amount != null -> Claimable.FreebetSport(amount)
                claimableDto.type == RewardType.BONUS_MONEY.typeStr && amount != null -> Claimable.BonusMoney(amount)
                // The description falls back to an empty string when content or its label is null.
                claimableDto.type == RewardType.GIFT.typeStr -> Claimable.Gift(
                    imageUrls = claimableDto.content?.image.toChallengeImageUrls(),
                    description = claimableDto.content?.label ?: "",
                )
                claimableDto.type == RewardType.GAME.typeStr -> Claimable.Game(
                    minimumAmount = claimableDto.content?.minimumAmount.orZero(),
                    maximumAmount = claimableDto.content?.maximumAmount.orZero(),
                )
                // The casino game kind maps to the same Game variant, but takes its range from the
                // casino-specific fields.
                claimableDto.type == RewardType.CASINO_REWARD_GAME.typeStr -> Claimable.Game(
                    minimumAmount = claimableDto.content?.casinoMinimumAmount.orZero(),
                    maximumAmount = claimableDto.content?.casinoMaximumAmount.orZero(),
                )
                claimableDto.type == RewardType.FREESPIN.typeStr && amount != null -> Claimable.Freespin(
                    amount = amount,
                    rewardId = claimableDto.rewardId
                )

                claimableDto.type == RewardType.VIRTUAL_MONEY_CASINO.typeStr && amount != null -> Claimable.VirtualMoneyCasino(amount)


                claimableDto.type == RewardType.REAL_MONEY.typeStr && amount != null -> Claimable.RealMoney(amount)
                else -> {
                    // Catches unknown type strings, and amount-based types that arrive without an
                    // amount.
                    Claimable.None()
                }
            }
        }
    }

    /**
     * A null DTO or a null URL field becomes an empty string via orEmpty, so a Gift always gets a
     * ChallengeImageUrls object.
     */
    private fun ChallengeImageUrlsDto?.toChallengeImageUrls(): ChallengeImageUrls {
        return ChallengeImageUrls(
            smallUrl = this?.smallUrl.orEmpty(),
            mediumUrl = this?.mediumUrl.orEmpty(),
            largeUrl = this?.largeUrl.orEmpty(),
        )
    }
}
