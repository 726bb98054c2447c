/*
 * Builds eligible missions from mission DTOs and works out the reward owed for a given stake.
 * Missing display conditions become zero minimums of BigDecimal("0.00"), and a missing reward
 * percentage or limit becomes 0.0.
 */
package com.jaldavex.mission.model

import bonus.BonusTypeMapper
import bonus.toMissionDisplayBetSlip
import bonus.toMissionDisplayMyBets
import com.jaldavex.mission.dto.MissionDto
import com.jaldavex.sdk.extension.toBigDecimalWithScale
import java.math.BigDecimal
import kotlin.math.min

/**
 * Each display and claim-rule field is read with safe calls, so a DTO without display or
 * claimRules still maps; minSelectionsCount, rewardAmount, icon, betSlip and myBets then stay
 * null.
 */
fun MissionDto.toEligible(): MissionEligibility.Eligible {
    return MissionEligibility.Eligible(
        identifier = identifier,
        type = BonusTypeMapper.mapBonusType(display?.type),
        minStake = display?.conditions?.minStake?.toBigDecimalWithScale() ?: BigDecimal("0.00"),
        minOdds = display?.conditions?.minOdds?.toBigDecimalWithScale() ?: BigDecimal("0.00"),
        minSelectionsCount = display?.conditions?.minSelectionsCount,
        rewardAmount = claimRules?.amount,
        rewardPercentage = claimRules?.rewardPercentage ?: 0.0,
        rewardLimit = claimRules?.rewardLimit ?: 0.0,
        icon = display?.icons?.small,
        betSlip = display?.betSlip?.toMissionDisplayBetSlip(),
        myBets = display?.myBets?.toMissionDisplayMyBets()

    )

}

// The fixed reward amount if set, else the stake times the reward percentage, capped at the reward limit.
fun MissionEligibility.Eligible.calculateCappedAmount(totalStake: BigDecimal?): Double? =
    rewardAmount ?: totalStake?.let {
        // Example: stake 20 with percentage 0.1 and limit 1.5 gives min(2.0, 1.5) = 1.5, and a
        // null stake with no fixed amount returns null. With the default limit of 0.0 the result
        // is at most 0.0.
        min(totalStake.multiply(rewardPercentage.toBigDecimalWithScale()).toDouble(), rewardLimit)
    }
