/*
 * Maps an eligible mission to the view state of a safe-bet banner. Both mappers cap a reward from
 * the stake with calculateCappedAmount and pass it, with a text template, to formatRewardText. The
 * plain variant takes its template from the betSlip body. The gold variant picks a string resource
 * depending on whether the stake is zero.
 */
package com.jaldavex.galsavex.feature

import android.content.Context
import resources.StringIds
import com.jaldavex.mission.model.MissionEligibility
import com.jaldavex.mission.model.calculateCappedAmount
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState
import com.jaldavex.sdk.extension.replaceNbspEntity
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.helpers.AmountFormat
import com.jaldavex.sdk.helpers.CurrencyFormatter
import config.ResourceIds
import java.math.BigDecimal
import state.ImageSource

/**
 * With a null reward the template is returned unchanged, and with a null template the result is
 * empty. For example, "Get <reward> back" with a reward of 5.0 becomes the formatted amount
 * between "Get " and " back". Non-breaking-space entities are replaced in every case.
 */
internal fun formatRewardText(
    currencyFormatter: CurrencyFormatter,
    rewardText: String?,
    reward: Double?,
): String = (
    reward?.let {
        rewardText?.replace("<reward>", currencyFormatter.formatAmount(AmountFormat.AUTO, it))
    } ?: rewardText ?: ""
    ).replaceNbspEntity()

internal fun MissionEligibility.Eligible.toSafeBetsState(
    currencyFormatter: CurrencyFormatter,
    stake: BigDecimal?,
): SafebetEligibilityViewState {
    // A null betSlip body ends up as empty reward text.
    val rewardText = betSlip?.body
    val reward = calculateCappedAmount(stake)
    return SafebetEligibilityViewState(
        isVisible = true,
        icon = ImageSource.Resource(ResourceIds.SAFEBETS_ICON),
        text = formatRewardText(currencyFormatter, rewardText, reward),
    )
}

internal fun MissionEligibility.Eligible.toSafeBetsStateForStake(
    currencyFormatter: CurrencyFormatter,
    context: Context,
    stake: BigDecimal,
): SafebetEligibilityViewState {
    // The when uses BigDecimal equals, which also compares scale, so only a stake equal to
    // zeroDefault in both value and scale selects the limit text.
    val rewardText = when (stake) {
        // rewardLimit is cut to an Int for the string argument, so 10.9 is shown as 10.
        zeroDefault -> context.getString(
            StringIds.MISSION_REWARD_WITH_LIMIT,
            rewardLimit.toInt()
        )

        else -> context.getString(StringIds.MISSION_REWARD_DEFAULT)
    }
    val reward = calculateCappedAmount(stake)
    return SafebetEligibilityViewState(
        isVisible = true,
        icon = ImageSource.Resource(ResourceIds.SAFEBETS_GOLD_ICON),
        isGold = true,
        text = formatRewardText(currencyFormatter, rewardText, reward),
    )
}
