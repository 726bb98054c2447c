/*
 * Defines the closed set of UI events that the My Bets composables send through a single onAction
 * callback. Per-bet actions carry the bet id. Modal dismissals and Refresh are data objects with
 * no payload. Because the interface is sealed, a when over it can cover every case.
 */
package com.jaldavex.evtavio.ui.compose

import telmevel.ui.BetCancellationState
import io.Tab
import app.scroll.ScrollData

sealed interface MyBetsAction {

    data class ItemClick(val matchId: Long?) : MyBetsAction

    data class AlriTor(val visible: Boolean) : MyBetsAction

    data class SelectTab(val tab: Tab) : MyBetsAction

    data object Refresh : MyBetsAction

    /**
     * Cashout and Cancel carry the card's cancellation state instead of a bet id. The list reads
     * this state from a different path for single cards and multiple cards.
     */
    data class Cashout(val cashoutButtonViewState: BetCancellationState) : MyBetsAction

    data class Cancel(val cashoutButtonViewState: BetCancellationState) : MyBetsAction

    data class ClickEmptyView(val isLoggedIn: Boolean) : MyBetsAction

    data class Scroll(val scrollData: ScrollData) : MyBetsAction

    data class EditBet(val betId: String) : MyBetsAction

    data class Copy(val betId: String) : MyBetsAction

    data class Share(val betId: String) : MyBetsAction

    data class Info(val betId: String) : MyBetsAction

    data class Toggle(val betId: String) : MyBetsAction

    data class Reference(val betId: String) : MyBetsAction

    data object DissmisTaxModal : MyBetsAction

    data object DissmisFreebetModal : MyBetsAction
}
