/*
 * Models the toolbar as logged in, with two badges and three balances, or logged out, with flags
 * for the register and login buttons.
 */
package com.jaldavex.toolbar

sealed interface ToolbarViewState {
    data class LoggedIn(
        val myBetsViewState: HeaderBadgeViewState,
        val myAccountViewState: HeaderBadgeViewState,
        val freebetBalanceViewState: BalanceViewState,
        val virtualMoneyCasinoViewState: BalanceViewState,
        val moneyBalanceViewState: BalanceViewState,
    ) : ToolbarViewState

    data class LoggedOut(
        val registerButtonVisible: Boolean = false,
        val loginButtonVisible: Boolean = false,
    ) : ToolbarViewState
}
