/*
 * Holds what RewardCard renders: specs for colour and icon, a label, an amount and a description.
 * Every field defaults, with raw string resources for the texts.
 */
package com.jaldavex.feature.zenvaza.ui.common.rewardcard

import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmountViewState
import state.StringResource

data class RewardCardViewState(
    val specs: RewardCardSpecs = RewardCardSpecs(),
    val label: StringResource = StringResource.Raw(),
    val zenvazaChallengeAmountViewState: ZenvazaChallengeAmountViewState = ZenvazaChallengeAmountViewState("", true),
    val description: StringResource = StringResource.Raw()
)
