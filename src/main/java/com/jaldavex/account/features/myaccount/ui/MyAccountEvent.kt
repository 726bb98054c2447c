/*
 * Lists the user actions the My Account screen can emit as a sealed hierarchy, so an exhaustive
 * when must handle every case.
 */
package com.jaldavex.account.features.myaccount.ui

import menu.MenuItem

sealed interface MyAccountEvent {
    data object CloseClicked : MyAccountEvent
    data object WithdrawalClicked : MyAccountEvent
    data object DepositClicked : MyAccountEvent
    data class MenuItemSelected(val item: MenuItem) : MyAccountEvent
    data object LogoutClicked : MyAccountEvent
    /**
     * A nested sealed subset, and the only type MyAccountModalViewState accepts for its button
     * actions.
     */
    sealed interface ModalAction : MyAccountEvent {
        data object Dismiss : ModalAction
        data object Logout : ModalAction
        data object GoToDocuments : ModalAction
        data object GoToWithdrawals : ModalAction
        data object DismissWithdrawalBonus : ModalAction
        data object None : ModalAction
    }
}
