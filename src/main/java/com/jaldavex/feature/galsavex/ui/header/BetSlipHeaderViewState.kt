/*
 * Defaults give both balance rows a default BalanceViewState, no logo, and brisaVan off.
 */
package com.jaldavex.feature.galsavex.ui.header

import com.jaldavex.toolbar.BalanceViewState

data class BetSlipHeaderViewState(
    val freebetBalanceViewState: BalanceViewState = BalanceViewState(),
    val moneyBalanceViewState: BalanceViewState = BalanceViewState(),
    val displayLogo: Boolean = false,
    val isBrisaVanEnabled: Boolean = false,
)
