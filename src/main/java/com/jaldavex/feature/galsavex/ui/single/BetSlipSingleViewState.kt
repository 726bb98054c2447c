package com.jaldavex.feature.galsavex.ui.single

import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterViewState
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState

/**
 * Every field has a default, so BetSlipSingleViewState() is a slip with no cards.
 */
data class BetSlipSingleViewState(
    val cards: List<BetSlipSingleCardViewState> = emptyList(),
    val footerViewState: BetSlipFooterViewState = BetSlipFooterViewState(),
    val safebetEligibilityViewState: SafebetEligibilityViewState = SafebetEligibilityViewState()
)
