/*
 * Groups the report, bet footer and safebet eligibility states for a multiple bet, and each field
 * defaults, so no-argument construction works.
 */
package io

import betting.viewstate.BetFooterViewState
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState

data class MultipleFooterViewState(
    val reportViewState: BetReportViewState = BetReportViewState.MultipleBetReportViewState(),
    val betFooterViewState: BetFooterViewState = BetFooterViewState(),
    val safebetEligibleViewState: SafebetEligibilityViewState = SafebetEligibilityViewState(),
)
