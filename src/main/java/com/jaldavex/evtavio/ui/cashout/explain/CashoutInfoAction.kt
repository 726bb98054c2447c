/*
 * Sealed action type for the cashout info screen; its only case is Dismiss.
 */
package com.jaldavex.evtavio.ui.cashout.explain

sealed class CashoutInfoAction {
    data object Dismiss : CashoutInfoAction()
}
