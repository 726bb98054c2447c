package com.jaldavex.feature.galsavex.ui.single

import com.jaldavex.feature.galsavex.ui.footer.GalsaVexFooterViewState
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState

/**
 * Every field has a default, so GalsaVexSingleViewState() is a slip with no cards.
 */
data class GalsaVexSingleViewState(
    val cards: List<GalsaVexSingleCardViewState> = emptyList(),
    val footerViewState: GalsaVexFooterViewState = GalsaVexFooterViewState(),
    val safebetEligibilityViewState: SafebetEligibilityViewState = SafebetEligibilityViewState()
)
