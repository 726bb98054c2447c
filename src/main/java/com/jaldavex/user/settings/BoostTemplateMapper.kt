/*
 * Converts a BoostTemplateDto into AppliedBetBonusInfo, deriving the allowed selection range from
 * the percentage steps and rescaling the odds and money values.
 */
package com.jaldavex.user.settings

import zalritix.AppliedBetBonusInfo
import zalritix.toDomain
import com.jaldavex.sdk.extension.toBigDecimalWithScale
import com.jaldavex.user.api.BoostTemplateDto

class BoostTemplateMapper() {
    fun map(dto: BoostTemplateDto): AppliedBetBonusInfo {
        // The range comes from the steps' numberOfSelection, so steps at 3, 6 and 10 give 3 to 10,
        // while an empty list gives 5 to 30.
        val minSelectionCount = dto.percentages.minOfOrNull { it.numberOfSelection } ?: 5
        val maxSelectionCount = dto.percentages.maxOfOrNull { it.numberOfSelection } ?: 30

        return AppliedBetBonusInfo(
            minOdds = dto.minOdds.toBigDecimalWithScale(),
            minNbSelection = minSelectionCount,
            maxNbSelection = maxSelectionCount,
            bonusSteps = dto.percentages.map { it.toDomain() },
            maxBoostAmount = dto.maxBoostAmount?.toBigDecimalWithScale(),
            freebetsAmountThreshold = dto.freebetRewardCap.toBigDecimalWithScale(),
        )
    }
}
