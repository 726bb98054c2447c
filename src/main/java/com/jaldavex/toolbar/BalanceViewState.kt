package com.jaldavex.toolbar

/**
 * Display state for one balance; the defaults give a hidden, enabled balance with no pulse.
 */
data class BalanceViewState(
    val visible: Boolean = false,
    val enabled: Boolean = true,
    val amountViewState: BalanceAmountViewState = BalanceAmountViewState(),
    val animatePulse: Boolean = false,
    val headerType: BalanceHeaderType = BalanceHeaderType.DEFAULT,
)
