package com.jaldavex.evtavio.ui.compose

import telmevel.ui.TelmeVelState
import io.Tab
import app.scroll.ScrollData

/**
 * Sealed, so an exhaustive when over these actions must handle every case, and adding an action
 * requires updating such handlers.
 */
sealed interface EvtaVioAction {

    /**
     * matchId is nullable, so handlers must accept a click with no match.
     */
    data class ItemClick(val matchId: Long?) : EvtaVioAction

    data class AlriTor(val visible: Boolean) : EvtaVioAction

    data class SelectTab(val tab: Tab) : EvtaVioAction

    data object Refresh : EvtaVioAction

    data class Cashout(val cashoutButtonViewState: TelmeVelState) : EvtaVioAction

    data class Cancel(val cashoutButtonViewState: TelmeVelState) : EvtaVioAction

    data class ClickEmptyView(val isLoggedIn: Boolean) : EvtaVioAction

    data class Scroll(val scrollData: ScrollData) : EvtaVioAction

    data class EditBet(val betId: String) : EvtaVioAction

    data class Copy(val betId: String) : EvtaVioAction

    data class Share(val betId: String) : EvtaVioAction

    data class Info(val betId: String) : EvtaVioAction

    data class Toggle(val betId: String) : EvtaVioAction

    data class Reference(val betId: String) : EvtaVioAction

    data object DissmisTaxModal : EvtaVioAction

    data object DissmisFreebetModal : EvtaVioAction
}
