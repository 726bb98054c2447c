/*
 * One-shot effects that MyBetsViewModel emits through sendEffect and MyBetsActivity consumes in
 * its effect observer. Object cases carry no data. The data classes hold what the activity needs
 * to act, such as an id for navigation or sharing, a reference for the clipboard, or a
 * TransientBasicMessage whose callbacks run back in the view model when a dialog button is
 * pressed.
 */
package com.jaldavex.evtavio.ui

import com.jaldavex.galsavex.domain.recap.BetRecapUi
import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import com.jaldavex.feature.telmevel.domain.model.BetCancellation
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.feature.cashout.domain.CashoutOfferDetails

sealed interface MyBetsEffect {

    data object GoToPopularBets : MyBetsEffect

    data object GoToLogin : MyBetsEffect

    data class GoToMatchDetails(
        val matchId: Long
    ) : MyBetsEffect

    data class DisplayBetCancellationDialog(val betCancellation: BetCancellation) : MyBetsEffect

    data class CopyBetReferenceToClipboard(val reference: String) : MyBetsEffect

    data class GoToShare(val betId: String) : MyBetsEffect

    /**
     * Only a CashoutOffer.Valid can be carried, together with the recap UI and offer details that
     * the cashout view model loads.
     */
    data class DisplayCashout(
        val cashoutOffer: CashoutOffer.Valid,
        val betRecapUi: BetRecapUi,
        val cashoutOfferDetails: CashoutOfferDetails
    ) : MyBetsEffect

    data class DisplayCopyMyBetsDialog(
        val message: TransientBasicMessage
    ) : MyBetsEffect

    data object ShowCopyBetTutorial : MyBetsEffect

    data class DisplayEditBetDialog(
        val message: TransientBasicMessage
    ) : MyBetsEffect
}
