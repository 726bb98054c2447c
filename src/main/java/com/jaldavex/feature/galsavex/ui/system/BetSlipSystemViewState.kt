/*
 * Defaults give an empty card list and a default footer until the presenter sends an update.
 */
package com.jaldavex.feature.galsavex.ui.system

import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterViewState

data class BetSlipSystemViewState(
    val cards: List<BetSlipSystemCardViewState> = emptyList(),
    val footerViewState: BetSlipFooterViewState = BetSlipFooterViewState()
)
