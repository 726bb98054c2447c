/*
 * Holds what a confirmation screen shows about a placed bet: the bet text, the potential winning
 * amount, and a tax line that may be hidden.
 */
package com.jaldavex.feature.zenvaza.ui.common.confirmation

import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmountViewState
import state.LegacyVisibilityState
import state.StringResource

data class ConfirmationPlacedBetViewState(
    val placedBetText: String = "",
    val potentialWinningViewState: ZenvazaChallengeAmountViewState =
        ZenvazaChallengeAmountViewState("", true),
    val potentialWinningTaxText: LegacyVisibilityState<StringResource> = LegacyVisibilityState(false, StringResource.Raw())
)
