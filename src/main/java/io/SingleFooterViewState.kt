/*
 * Groups a single bet's footer and safebet eligibility states, each defaulting to a freshly built
 * instance.
 */
package io

import betting.viewstate.BetFooterViewState
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState

data class SingleFooterViewState(
    val betFooterViewState: BetFooterViewState = BetFooterViewState(),
    val safebetEligibilityViewState: SafebetEligibilityViewState = SafebetEligibilityViewState(),
)
